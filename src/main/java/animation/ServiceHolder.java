package animation;

/**
 * Holds a single BoundedLinkedCache.
 */
public final class ServiceHolder
{
    /**
     * Each holder creates its own cache once; the final field is never replaced.
     */
    public final BoundedLinkedCache helper = new BoundedLinkedCache();
}
