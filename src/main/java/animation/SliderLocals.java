/*
 * Declares a composition local compared by structural equality, whose default value comes from
 * ProviderFactory(12) when no provider supplies one.
 */
package animation;

import compottie.assets.ProviderFactory;

public abstract class SliderLocals {
   public static final androidx.compose.runtime.DynamicProvidableCompositionLocal sliderLocal = (androidx.compose.runtime.DynamicProvidableCompositionLocal) androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new ProviderFactory(12));
}
