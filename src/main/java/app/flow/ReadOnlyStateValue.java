/*
 * A ContentLambda that also exposes a current value through getValue.
 */
package app.flow;

public interface ReadOnlyStateValue extends ContentLambda {
    Object getValue();
}
