/*
 * Reports an OkHttp call's outcome: either the request with its IOException, or the response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Callback {
    void onFailure(Request call, IOException exception);
    void onResponse(Response response) throws IOException;
}
