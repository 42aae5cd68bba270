package unnamed;

/**
 * The value a PayloadHolder carries.
 */
public class Payload {
}
