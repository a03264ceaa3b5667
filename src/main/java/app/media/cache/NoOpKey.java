/*
 * Memberless AnimationTicker implementation; ImageLoaderSingletonKt keeps one shared instance of
 * it.
 */
package app.media.cache;

import markers.AnimationTicker;

public final class NoOpKey implements AnimationTicker {}
