/*
 * Two shared FlowUtils constants, identical except the second argument, 1 or 0.
 */
package app.io.channels;

public abstract class ByteBufferPolicies {
    public static final FlowUtils DEFAULT_POLICY = new FlowUtils(1000, 1);
    public static final FlowUtils NO_BUFFER_POLICY = new FlowUtils(1000, 0);
}
