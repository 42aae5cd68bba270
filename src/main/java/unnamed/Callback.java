package unnamed;

import java.io.IOException;

/**
 * Receives the outcome of a call. onResponse may throw IOException itself.
 */
public interface Callback {
    void onFailure(Call2 call, IOException exception);
    void onResponse(HttpResponse response) throws IOException;
}
