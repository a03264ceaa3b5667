/*
 * Runnable that passes one stored long to a target whose type variant selects. Targets include
 * audio event dispatchers, a preload media source, SDK helpers, and an object from the material
 * date picker package that holds a TextInputLayout. Variants 0 to 6 each have a case, and any
 * other value goes to U4.a. All branches except 5 are a single forwarding call, while 5 builds an
 * error message from the long.
 */
package app.dispatch4;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import app.ads.util.BidHelpers;

import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.U4;
import com.ironsource.Ya;
import com.vallania.sdk.video.guava.h2;

import yads.ak;

public final class LongValueRunnable implements Runnable {

    public final Object target;
    public final long value;
    public final int variant;

    /**
     * Nothing ties variant to the target's type; a mismatch shows up as ClassCastException in run.
     */
    public LongValueRunnable(final Object target, final long value, final int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Covers 7 and above and negative values, all treated as a U4 target.
            default:
                U4.a((U4) this.target, this.value);
                return;
            case 6:
                Ya.iLlll1lIIL((Ya) this.target, this.value);
                return;
            // Treats value as a date: it is formatted, set as the layout's error text, and then
            // i1lLLiILI is called on the target after the error is set.
            case 5: {
                final com.google.android.material.datepicker.iLIIIIilI1ilI dateWatcher = (com.google.android.material.datepicker.iLIIIIilI1ilI) this.target;
                // Non-breaking spaces keep the formatted date on one line in the error text.
                final String date = BidHelpers.formatDate(this.value).replace(' ', '\u00a0');
                final TextInputLayout layout = dateWatcher.ILIlLiLl1I;
                // II1LlI1i is the format pattern. A pattern with more than one placeholder throws
                // MissingFormatArgumentException, and one without a placeholder leaves the date
                // out.
                final String format = String.format(dateWatcher.II1LlI1i, date);
                layout.setError(format);
                dateWatcher.i1lLLiILI();
                return;
            }
            case 4: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.i1lLLiILI((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            }
            case 3: {
                PreloadMediaSource.iilLiILi((PreloadMediaSource) this.target, this.value);
                return;
            }
            case 2: {
                AudioRendererEventListener.EventDispatcher.iilLiILi((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            }
            case 1: {
                ((h2) this.target).a(this.value);
                return;
            }
            case 0: {
                ((ak) this.target).a(this.value);
            }
        }
    }
}
