package constants;

import app.lottie.ProviderFactory;
import CallbackUtils.LazyFactory;
import CallbackUtils.LazyValue;

public abstract class ServiceConstants {

    /**
     * Static final, so every reader shares this one LazyValue instance.
     */
    public static final LazyValue sharedValue = LazyFactory.create(
            new ProviderFactory(27));
}
