/*
 * Unchecked, so JSON failures can propagate without throws clauses; the constructors mirror
 * RuntimeException's message, message-and-cause and cause forms.
 */
package unnamed;

/**
 * Unchecked parent of the JSON errors.
 */
public class JsonException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JsonException(String msg) {
        super(msg);
    }

    public JsonException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
