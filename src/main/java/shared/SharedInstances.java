package shared;

import component.Component;

import lazy.LazyFactory;
import lazy.LazyValue;

import compottie.assets.ProviderFactory;

public abstract class SharedInstances {
    // created on first access
    public static final LazyValue lazyComponent = LazyFactory.lazy(new ProviderFactory(8));

    /**
     * Every call returns the instance held by the lazy value.
     */
    public static Component get() {
        return (Component) lazyComponent.getValue();
    }
}
