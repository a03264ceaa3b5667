/*
 * Holds LocalPainterCache, a static composition local whose default value comes from a
 * ServiceFactory constructed with 11.
 */
package app.media.cache;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.category.ui.ServiceFactory;

public abstract class PainterLocals {

	public static final StaticProvidableCompositionLocal LocalPainterCache;

	static {
		ServiceFactory factory;

		factory = new ServiceFactory(11);
		LocalPainterCache = new StaticProvidableCompositionLocal<>(factory);
	}
}
