/*
 * Argument checks that throw NullPointerException for a null object or IllegalArgumentException
 * for a false condition, without messages.
 */
package unnamed;

public final class TypeCanonicalizer {

    /**
     * Returns obj unchanged, so the check can wrap an assignment.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
