package app.config;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class LazyChannel {

    /**
     * Wraps AppValueFactory with selector 5 behind a Lazy.
     */
    public static final Lazy lazyChannel =
            LazyKt.lazy(new AppValueFactory(5));
}
