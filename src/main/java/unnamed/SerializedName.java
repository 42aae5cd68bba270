package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allows an alternate name to be used on a per-field basis for serialization
 * and deserialization of JSON elements.
 *
 * <pre>
 * &#064;SerializedName("event_title")
 * private final String title;
 * </pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {
    /**
     * @return the desired name of the field when it is serialized or deserialized
     */
    String value();

    /**
     * @return the alternate names of the field when it is deserialized
     */
    String[] alternate() default {};
}
