/*
 * Signals a JSON parsing error, built from a message, a cause, or both, each passed straight to
 * JsonException.
 */
package unnamed;

public final class JsonParseException extends JsonException {

    private static final long serialVersionUID = 1L;

    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
