/*
 * Runnable that packs one of three deferred calls into shared generic fields: applying a bitmap to
 * an ImageView, starting an OMID session for a target, or setting text on a DisclaimerView. Each
 * constructor fixes kind and fills target, extra and the two ints in the order its call needs.
 * run() casts those fields back to the types that constructor accepted.
 */
package app.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.OmidHelper;
import com.inmobi.media.OmidTarget;
import com.mbridge.msdk.config.dynamic.utils.image.ImageHelper;
import com.vallania.sdk.base.common.view.DisclaimerView;

public final class DisplayTask
implements Runnable {
    // Selects which deferred call run() performs; set by the constructor used.
    public final int kind;
    public final Object target;
    public final int firstValue;
    public final int secondValue;
    /**
     * Holds the ImageView, OmidTarget or disclaimer string, depending on which constructor ran.
     */
    public final Object extra;

    public DisplayTask(Bitmap bitmap, int n, int n2, ImageView imageView) {
        this.kind = 1;
        this.target = bitmap;
        this.firstValue = n;
        this.secondValue = n2;
        this.extra = imageView;
    }

    public DisplayTask(AdConfig.OmidConfig omidConfig, int n, OmidTarget omidTarget, int n2) {
        this.kind = 2;
        this.target = omidConfig;
        this.firstValue = n;
        this.extra = omidTarget;
        this.secondValue = n2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The default branch serves kind 2 from the OMID constructor, so the casts here hold
            // only while kind still matches what was stored.
            default: {
                OmidHelper.startSession((AdConfig.OmidConfig) target, firstValue, (OmidTarget) extra, secondValue);
                return;
            }
            case 1: {
                ImageHelper.applyBitmap((Bitmap) target, firstValue, secondValue, (ImageView) extra);
                return;
            }
            case 0: {
                ((DisclaimerView) target).setDisclaimerText((String) extra, firstValue, secondValue);
                return;
            }
        }
    }

    public DisplayTask(DisclaimerView disclaimerView, String string, int n, int n2) {
        this.kind = 0;
        this.target = disclaimerView;
        this.extra = string;
        this.firstValue = n;
        this.secondValue = n2;
    }
}
