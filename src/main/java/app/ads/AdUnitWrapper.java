package app.ads;

/**
 * Base of the holders around one SDK ad object. A destroyed holder is not loaded or shown again.
 */
public abstract class AdUnitWrapper {
    public volatile boolean isDestroyed;
}
