/*
 * Abstracts one OkHttp request: run it blocking via execute, queue it via enqueue, or cancel it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RemoteCall {
    /**
     * A factory for remote calls
     */
    interface CallFactory {
        RemoteCall newCall(Request request);
    }
    Response execute() throws IOException;
    void enqueue(Callback responseCallback);
    void cancel();
}
