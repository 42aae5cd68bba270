package unnamed;

import java.io.IOException;

public interface ResponseInterceptor {
    /**
     * Given the route and response, returns a Call2 or null. It may throw IOException.
     */
    Call2 intercept(Route route, HttpResponse response) throws IOException;

    /**
     * Default instance that always returns null.
     */
    ResponseInterceptor NULL_INTERCEPTOR = new ResponseInterceptor() {
        @Override
        public Call2 intercept(Route route, HttpResponse response) {
            return null;
        }
    };
}
