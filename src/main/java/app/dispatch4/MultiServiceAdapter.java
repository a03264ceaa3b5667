package app.dispatch4;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.nativead.bridge.NativeAdBridge;

import com.five_corp.ad.internal.fullscreen.c;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.guava.a0;
import com.vallania.sdk.video.guava.a5;
import com.vallania.sdk.video.guava.a8;
import com.vallania.sdk.video.guava.bq;
import com.vallania.sdk.video.guava.c8;
import com.vallania.sdk.video.guava.dt;
import com.vallania.sdk.video.guava.e0;
import com.vallania.sdk.video.guava.eb;
import com.vallania.sdk.video.guava.f0;
import com.vallania.sdk.video.guava.fc;
import com.vallania.sdk.video.guava.gc;
import com.vallania.sdk.video.guava.gj;
import com.vallania.sdk.video.guava.hi;
import com.vallania.sdk.video.guava.j0;
import com.vallania.sdk.video.guava.ji;
import com.vallania.sdk.video.guava.k9;
import com.vallania.sdk.video.guava.m0;
import com.vallania.sdk.video.guava.m8;
import com.vallania.sdk.video.guava.md;
import com.vallania.sdk.video.guava.n5;
import com.vallania.sdk.video.guava.n9;
import com.vallania.sdk.video.guava.nb;
import com.vallania.sdk.video.guava.ng;
import com.vallania.sdk.video.guava.qg;
import com.vallania.sdk.video.guava.sa;
import com.vallania.sdk.video.guava.tp;
import com.vallania.sdk.video.guava.ua;
import com.vallania.sdk.video.guava.vg;
import com.vallania.sdk.video.guava.za;
import com.vallania.sdk.video.guava.zo;

import components.InstanceFactory;
import kotlin.Lazy;

import executors.DefaultExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import yads.mq;
import yads.nq;
import yads.u73;
import yads.yv1;
import yads.yx0;
import yads.zz0;

/**
 * A single class implements fifteen interfaces so that one instance, tagged by an int type, can
 * stand in for many small callbacks and factories. Only five methods read type, and each of them
 * ends in a default branch, so a type meant for one method silently yields another method's
 * default result. For example, type 12 passed to fromBundle builds an AdGroup, and type 2 passed
 * to b() returns nb.a(). The other methods ignore type and always delegate to one fixed static
 * routine.
 */
public final class MultiServiceAdapter implements yx0, mq, Bundleable.Creator, InstanceFactory, OnApplyWindowInsetsListener, eb, k, a8, sa, md, gc, zo, n9, ng, n5 {
    public final int type;

    public MultiServiceAdapter(int type) {
        this.type = type;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ignores type and returns whatever c.a makes of the view and insets.
        return c.a(view, windowInsetsCompat);
    }

    @Override
    public final l a_5(Bundle bundle) {
        // Types 10, 11 and 15 pick a5, bq and e0; any other type, including 0, falls through to
        // f0.
        switch (this.type) {
            case 10:
                return a5.a(bundle);
            case 11:
                return bq.a(bundle);
            case 15:
                return e0.a(bundle);
            default:
                return f0.a(bundle);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to u73, so any other input throws ClassCastException.
        return yv1.a((u73) obj);
    }

    @Override
    public final za[] b() {
        // Seven types have their own za array source; every other type gets nb.a(). Type 19 uses
        // the same hi class as the five-int check further down.
        switch (this.type) {
            case 9:
                return a0.a();
            case 14:
                return dt.a();
            case 18:
                return gj.a();
            case 19:
                return hi.a();
            case 21:
                return j0.a();
            case 23:
                return ji.d();
            case 24:
                return m0.a();
            default:
                return nb.a();
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 2 rebuilds a whole AdPlaybackState; any other type rebuilds a single AdGroup from
        // the bundle.
        switch (this.type) {
            case 2:
                return AdPlaybackState.i1lLLiILI(bundle);
            default:
                return AdPlaybackState.AdGroup.i1lLLiILI(bundle);
        }
    }

    @Override
    public final Object create(NativeAdBridge nativeAdBridge) {
        // Types 4, 5 and 6 each fetch a different executor held in ExecutorsRegistrar through its
        // get() and cast it to ScheduledExecutorService; any other type returns the shared
        // DefaultExecutor.INSTANCE.
        switch (this.type) {
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.i1lLLiILI.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.IIILLlIi1IilI.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.i1iL1ILlll1lL.get();
            default:
                Lazy lazyExecutor = ExecutorsRegistrar.i1lLLiILI;
                return DefaultExecutor.INSTANCE;
        }
    }

    @Override
    public final void release() {
        // Ignores type and always delegates to n9.a().
        n9.a();
    }

    @Override
    public final ua a(UUID uuid) {
        // Ignores type and maps the UUID through fc.a.
        return fc.a(uuid);
    }

    @Override
    public final Object a_6() {
        return m8.a();
    }

    @Override
    public final Object a_7(Object obj) {
        // The argument must be a tp or the cast throws.
        return ji.a((tp) obj);
    }

    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Type 12 uses c8.c and every other type uses c8.d; the checked reflection exceptions
        // those lookups throw reach the caller unchanged.
        switch (this.type) {
            case 12:
                return c8.c();
            default:
                return c8.d();
        }
    }

    @Override
    public final List a(String str, boolean flag, boolean otherFlag) throws qg {
        // The string and both flags pass straight to vg.a, and a qg it throws propagates to the
        // caller.
        return vg.a(str, flag, otherFlag);
    }

    @Override
    public final nq a(Bundle bundle) {
        // Ignores type and builds the nq from the bundle through zz0.b.
        return zz0.b(bundle);
    }

    @Override
    public final void a(Object obj) {
        ((k9) obj).a();
    }

    @Override
    public final boolean a(int first, int second, int third, int fourth, int audio) {
        // All five ints go to hi.a in the same order, and its boolean is returned as is.
        return hi.a(first, second, third, fourth, audio);
    }
}
