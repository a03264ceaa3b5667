package constants;

import app.lottie.ProviderFactory;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class ServiceConstants {

    /**
     * Static final, so every reader shares this one Lazy instance.
     */
    public static final Lazy sharedValue = LazyKt.lazy(
            new ProviderFactory(27));
}
