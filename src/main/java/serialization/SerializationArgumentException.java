/*
 * An IllegalArgumentException subtype, so catches of IllegalArgumentException also catch it; it
 * takes a message and an optional cause.
 */
package serialization;

public class SerializationArgumentException extends IllegalArgumentException {
    public SerializationArgumentException(String str) {
        super(str);
    }

    public SerializationArgumentException(String str, Throwable th) {
        super(str, th);
    }
}
