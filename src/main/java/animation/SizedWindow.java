package animation;

import java.util.LinkedHashMap;

import okio.FileMetadata;

/**
 * Base holding an initial size, a stable size and a current size,
 * plus an insertion-ordered map of entries.
 */
public abstract class SizedWindow
{
    /** Size the window was created with. */
    public final long initialSize;

    public long stableSize;   // only updated when requested
    public long size;         // always updated

    public final LinkedHashMap entries;

    /**
     * All three sizes start equal; entries keep insertion order.
     */
    public SizedWindow(long initialSize)
    {
        this.initialSize = initialSize;
        this.stableSize  = initialSize;
        this.size        = initialSize;
        this.entries     = new LinkedHashMap();
    }

    /** Returns the metadata for this window. */
    public abstract FileMetadata metadata();

    /**
     * Sets the current size, and also the stable size when requested.
     */
    public final void updateSize(long newSize, boolean gatherIdle) {
        // Example: a window made with 100, then updateSize(80, false), keeps stableSize at 100;
        // updateSize(60, true) sets both to 60. initialSize stays 100.
        this.size = newSize;
        if (gatherIdle) {
            this.stableSize = newSize;
        }
    }
}
