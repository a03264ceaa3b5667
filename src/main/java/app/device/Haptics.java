/*
 * Vibrates briefly using the vibrator held by a lazily built provider, and skips the vibration
 * when that vibrator is null.
 */
package app.device;

import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.LazyKt;
import kotlin.Lazy;

import compottie.assets.ProviderFactory;

public final class Haptics {
    public static final Lazy vibratorProvider = LazyKt.lazy(new ProviderFactory(7));

    public static void vibrate() {
        Vibrator vibrator = ((VibratorProvider) vibratorProvider.getValue()).vibrator;
        if (vibrator != null) {
            // One 40 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
            vibrator.vibrate(VibrationEffect.createOneShot(40, -1));
        }
    }
}
