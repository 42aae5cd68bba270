package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface ResponseInterceptor {
    /**
     * Given the route and response, returns a Request or null. It may throw IOException.
     */
    Request intercept(Route route, Response response) throws IOException;

    /**
     * Default instance that always returns null.
     */
    ResponseInterceptor NULL_INTERCEPTOR = new ResponseInterceptor() {
        @Override
        public Request intercept(Route route, Response response) {
            return null;
        }
    };
}
