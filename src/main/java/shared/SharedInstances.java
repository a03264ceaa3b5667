/*
 * Keeps one Component, built by ProviderFactory(8) through Kotlin's synchronized lazy, and get()
 * returns that same instance on every call.
 */
package shared;

import component.Component;

import kotlin.LazyKt;
import kotlin.Lazy;

import compottie.assets.ProviderFactory;

public abstract class SharedInstances {
    // created on first access
    public static final Lazy lazyComponent = LazyKt.lazy(new ProviderFactory(8));

    public static Component get() {
        return (Component) lazyComponent.getValue();
    }
}
