/*
 * Bundles many small adapter behaviours into one final class, and its single constructor argument,
 * mode, decides on every call which helper an interface method forwards to. One instance satisfies
 * all the interfaces it implements. Each switch recognises only a few mode values and sends every
 * other value to its default branch, so no mode is ever rejected. Several methods ignore mode
 * entirely, and the static helpers unwrap Android window types by reading Insets edges, casting to
 * back-callback types and setting the display-cutout mode on layout parameters.
 */
package ad.dispatch;

import android.graphics.Insets;
import android.os.Bundle;
import android.view.WindowManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

import com.vungle.ads.internal.util.m;
import com.vungle.ads.internal.util.n;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.guava.eb;
import com.vallania.sdk.video.guava.ig;
import com.vallania.sdk.video.guava.k9;
import com.vallania.sdk.video.guava.md;
import com.vallania.sdk.video.guava.n5;
import com.vallania.sdk.video.guava.o7;
import com.vallania.sdk.video.guava.od;
import com.vallania.sdk.video.guava.oq;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.ql;
import com.vallania.sdk.video.guava.rl;
import com.vallania.sdk.video.guava.s8;
import com.vallania.sdk.video.guava.ug;
import com.vallania.sdk.video.guava.vf;
import com.vallania.sdk.video.guava.vg;
import com.vallania.sdk.video.guava.wp;
import com.vallania.sdk.video.guava.x;
import com.vallania.sdk.video.guava.x5;
import com.vallania.sdk.video.guava.xb;
import com.vallania.sdk.video.guava.xe;
import com.vallania.sdk.video.guava.xp;
import com.vallania.sdk.video.guava.yb;
import com.vallania.sdk.video.guava.yk;
import com.vallania.sdk.video.guava.za;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class AdSettings implements n5, md, eb, xe, k, ug, m, Easing {
    /**
     * Fixed at construction and read by every switch below; for example, mode 27 makes transform
     * an overshooting curve, while the same instance's a(Object) falls to its default rl.a branch.
     */
    public final int mode;

    public AdSettings(int i) {
        this.mode = i;
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    /**
     * Plain cast with no check, so an object of any other type throws ClassCastException here
     * rather than at a later use.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    public static int insetsLeft(Insets insets) {
        return insets.left;
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Mutates the given params in place and returns nothing, so callers keep working with the same
     * object.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    @Override
    public final void a(Object obj) {
        // Modes 0 and 1 expect a k9 and any other mode expects a ql, so the cast throws
        // ClassCastException when the object does not match this instance's mode.
        switch (this.mode) {
            case 0:
                o7.a(3, (k9) obj);
                return;
            case 1:
                ((k9) obj).b();
                return;
            default:
                rl.a((ql) obj);
                return;
        }
    }

    @Override
    public final l a_5(Bundle bundle) {
        // Only modes 6, 10 and 12 have their own factory; every other mode, including 0, builds
        // its result with xp.a.
        switch (this.mode) {
            case 6:
                return s8.a(bundle);
            case 10:
                return wp.a(bundle);
            case 12:
                return x5.a(bundle);
            default:
                return xp.a(bundle);
        }
    }

    @Override
    public final int a_6(Object obj) {
        // Mode 8 uses vg.a and every other mode uses vg.b; both receive the object cast to ig.
        switch (this.mode) {
            case 8:
                return vg.a((ig) obj);
            default:
                return vg.b((ig) obj);
        }
    }

    @Override
    public final za[] b() {
        // Modes 3, 7, 11 and 14 each pick their own array supplier, and any other value falls back
        // to yk.a.
        switch (this.mode) {
            case 3:
                return oq.a();
            case 7:
                return vf.a();
            case 11:
                return x.a();
            case 14:
                return yb.a();
            default:
                return yk.a();
        }
    }

    @Override
    public final void a(Object obj, xb xbVar) {
        // Unlike the methods above, this one and the next two ignore mode and behave the same for
        // every instance.
        q6.a((p0) obj, xbVar);
    }

    @Override
    public final ObjectInputStream a(InputStream inputStream) throws IOException {
        return n.a(inputStream);
    }

    @Override
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        return od.b(i, i2, i3, i4, i5);
    }

    @Override
    public final float transform(float f) {
        switch (this.mode) {
            case 27: {
                CubicBezierEasing easing = EasingFunctionsKt.i1lLLiILI;
                // Endpoints are returned exactly because the formula alone is slightly off at 1:
                // there the sine term is 0.5 and the scale is 2^-10, giving about 1.000488.
                if (f == 0.0f) {
                    return 0.0f;
                }
                if (f == 1.0f) {
                    return 1.0f;
                }
                // A decaying scale times a sine gives an overshoot that settles on 1; for f = 0.5
                // the scale is 0.03125 and the sine is 0.5, so the result is 1.015625.
                double scale = (float) Math.pow(2.0f, (-10.0f) * f);
                return (float) (Math.sin(((f * 10.0f) - 0.75f) * 2.0943951023931953) * scale + 1.0f);
            }
            case 28: {
                CubicBezierEasing easing = EasingFunctionsKt.i1lLLiILI;
                // Four parabolas with the same coefficient each touch 1.0 at their band edges and
                // give rebounds of shrinking height; for f = 0.5 the second band gives 7.5625
                // times about 0.002066 plus 0.75, which is 0.765625.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    float f2 = f - 0.54545456f;
                    return (7.5625f * f2 * f2) + 0.75f;
                }
                if (f < 0.90909094f) {
                    float f3 = f - 0.8181818f;
                    return (7.5625f * f3 * f3) + 0.9375f;
                }
                // The last band covers the rest of the range up to 1, where f4 is about 0.04545
                // and the result comes out at 1.0.
                float f4 = f - 0.95454544f;
                return (7.5625f * f4 * f4) + 0.984375f;
            }
            default: {
                CubicBezierEasing easing = EasingKt.i1lLLiILI;
                // Any other mode is linear, so the fraction comes back unchanged.
                return f;
            }
        }
    }
}
