/*
 * Script error thrown with the name "ReferenceError" and the given value.
 */
package pipeline;

public final class ReferenceErrorException extends UncaughtException {
    public ReferenceErrorException(Object obj) {
        super(obj, null, "ReferenceError");
    }
}
