/*
 * Exception that passes its message, null and the fixed string TypeError to PaddingValues2.
 */
package app.pipeline;

/** Represents a TypeError exception. */
public final class TypeErrorException extends PaddingValues2 {
    public TypeErrorException(final Object message) {
        super(message, null, "TypeError");
    }
}
