/*
 * Runtime-retained annotation whose with element names a class, defaulting to KSerializer itself.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default KSerializer.class;
}
