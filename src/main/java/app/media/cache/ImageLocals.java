/*
 * Holds LocalImageLoader, a static composition local whose default value comes from a
 * ServiceFactory constructed with 10.
 */
package app.media.cache;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.category.ui.ServiceFactory;

public abstract class ImageLocals {

	public static final StaticProvidableCompositionLocal LocalImageLoader;

	static {
		ServiceFactory factory;

		factory = new ServiceFactory(10);
		LocalImageLoader = new StaticProvidableCompositionLocal<>(factory);
	}
}
