package app.config;

import lazyinit.LazyFactory;
import lazyinit.LazyValue;

public abstract class LazyChannel {

    /**
     * Wraps AppValueFactory with selector 5 behind a LazyValue.
     */
    public static final LazyValue lazyChannel =
            LazyFactory.lazy(new AppValueFactory(5));
}
