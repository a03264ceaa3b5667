/*
 * Reports an unrecognised field index in its message, as a SerializationArgumentException.
 */
package serialization;

public final class UnknownFieldException
        extends SerializationArgumentException {
    public UnknownFieldException(int i) {
        super("An unknown field for index " + i);
    }
}
