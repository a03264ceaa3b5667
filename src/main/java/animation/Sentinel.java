package animation;

/**
 * Two distinct marker instances.
 */
public final class Sentinel
{
    /**
     * Neither holds state, so only reference identity tells them apart.
     */
    public static final Sentinel EMPTY = new Sentinel();
    public static final Sentinel UNSET = new Sentinel();
}
