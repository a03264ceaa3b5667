/*
 * Static composition local that defaults to SplashViewModel.DEFAULT_FACTORY when no value is
 * provided.
 */
package app.ui.layout;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class LocalProvider {
    public static final StaticProvidableCompositionLocal localConfig = new StaticProvidableCompositionLocal(SplashViewModel.DEFAULT_FACTORY);
}
