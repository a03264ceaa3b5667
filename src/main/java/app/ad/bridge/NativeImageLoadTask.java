/*
 * Holds one of four static FiveAdNative calls until this Runnable is run, and each call takes the
 * stored image callback. Variant 0 calls a, 1 calls b, 2 calls c and every other value calls d.
 */
package app.ad.bridge;

import com.five_corp.ad.FiveAdNative;

public final class NativeImageLoadTask implements Runnable {
    public final int variant;
    public final FiveAdNative.LoadImageCallback imageCallback;

    public NativeImageLoadTask(FiveAdNative.LoadImageCallback loadImageCallback, int variant2) {
        this.variant = variant2;
        this.imageCallback = loadImageCallback;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                FiveAdNative.a(this.imageCallback);
                return;
            case 1:
                FiveAdNative.b(this.imageCallback);
                return;
            case 2:
                FiveAdNative.c(this.imageCallback);
                return;
            default:
                FiveAdNative.d(this.imageCallback);
                return;
        }
    }
}
