/*
 * Empty abstract base class with no members.
 */
package serialization2;

public abstract class SerializerBase {
}
