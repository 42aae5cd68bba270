package unnamed;

/**
 * Defines the format in which a field of the type long or Long is serialized.
 */
public enum LongSerializationPolicy {
    /**
     * The default serialization policy.
     */
    DEFAULT {
    },

    /**
     * Serialize the field as a string.
     */
    STRING {
    };
}
