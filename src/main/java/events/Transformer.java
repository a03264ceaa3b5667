/*
 * Single-method contract turning one untyped object into another.
 */
package events;

public interface Transformer {
   Object apply(Object input);
}
