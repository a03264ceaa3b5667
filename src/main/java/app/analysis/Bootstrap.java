package app.analysis;

import CallbackUtils.LazyFactory;

import app.ads.actions.DebugActionsLambda;

public abstract class Bootstrap {
    public static final int initialValue;

    static {
        // Both steps run once, when this class is first initialised.
        initialValue = 0;
        LazyFactory.create(new DebugActionsLambda(26));
    }
}
