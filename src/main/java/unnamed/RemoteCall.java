package unnamed;

import java.io.IOException;

public interface RemoteCall {
    /**
     * A factory for remote calls
     */
    interface CallFactory {
        RemoteCall newCall(Call2 request);
    }
    /**
     * execute returns the response directly or throws IOException. enqueue reports through the
     * callback instead.
     */
    HttpResponse execute() throws IOException;
    void enqueue(Callback responseCallback);
    void cancel();
}
