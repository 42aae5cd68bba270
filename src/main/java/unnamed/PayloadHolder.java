/*
 * Wraps a single Payload in a field visible within the package.
 */
package unnamed;

public final class PayloadHolder {
    Payload payload;
}
