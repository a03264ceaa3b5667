/*
 * Implements many single-method callback interfaces in one class. The int chosen at construction
 * decides which static helper each callback calls. Only some methods consult it: a_6, a_7, the
 * database check, the Throwable check and the frame call ignore it. Every switch sends unlisted
 * values to its default branch. As a result, an instance built for one callback still answers the
 * others through their default helpers.
 */
package media.dispatch;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.UserManager;
import android.telephony.SubscriptionManager;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.IlLL1ILilL_2;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.m0;
import com.vallania.sdk.video.exo.m2;
import com.vallania.sdk.video.exo.n2;
import com.vallania.sdk.video.exo.o;
import com.vallania.sdk.video.exo.o0;
import com.vallania.sdk.video.exo.p2;
import com.vallania.sdk.video.exo.r0;
import com.vallania.sdk.video.exo.r2;
import com.vallania.sdk.video.exo.s1;
import com.vallania.sdk.video.exo.t2;
import com.vallania.sdk.video.exo.u0;
import com.vallania.sdk.video.exo.x0;
import com.vallania.sdk.video.exo.z0;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.gc;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;
import com.vallania.sdk.video.guava.x4;
import com.vallania.sdk.video.guava.zo;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.H2;
import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.Il;
import io.appmetrica.analytics.impl.Jk;
import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Po;
import io.appmetrica.analytics.impl.Ro;
import io.appmetrica.analytics.impl.ce;
import io.appmetrica.analytics.impl.f8;
import io.appmetrica.analytics.impl.me;
import io.appmetrica.analytics.impl.po;
import io.appmetrica.analytics.impl.s2;
import io.appmetrica.analytics.impl.ul;
import io.appmetrica.analytics.impl.y6;
import io.appmetrica.analytics.impl.zn;

import org.json.JSONObject;

public final class MultiAdapter implements k, zo, gc, we, Id3Decoder.FramePredicate, ActivityResultCallback, FunctionWithThrowable, zn, Ro, me, y6 {
    // Picks the behaviour of each callback.
    public final int i;

    public MultiAdapter(int i) {
        this.i = i;
    }

    /**
     * Example: i = 0 routes to m0.a and i = 13 to x0.a. The values 10, 11 and 12, and any value
     * outside 0 to 13 such as 20, land on z0.a.
     */
    @Override
    public l a_5(Bundle bundle) {
        switch (i) {
            case 0:
                return m0.a(bundle);
            case 1:
                return m2.b(bundle);
            case 2:
                return n2.b(bundle);
            case 3:
                return o0.b(bundle);
            case 4:
                return p2.a(bundle);
            case 5:
                return r0.a(bundle);
            case 6:
                return r2.a(bundle);
            case 7:
                return s1.b(bundle);
            case 8:
                return t2.a(bundle);
            case 9:
                return u0.a(bundle);
            case 10:
            case 11:
            case 12:
            default:
                return z0.a(bundle);
            case 13:
                return x0.a(bundle);
        }
    }

    /**
     * The argument is cast to the manager type of the chosen branch. 20 expects ActivityManager,
     * 21 SubscriptionManager and 27 UiModeManager. The values 22, 24 and 25, and any other value,
     * expect UserManager. A mismatched argument throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (i) {
            case 20:
                return H2.i1lLLiILI((ActivityManager) obj);
            case 21:
                return Il.i1lLLiILI((SubscriptionManager) obj);
            case 22:
            case 24:
            case 25:
            default:
                return po.a((UserManager) obj);
            case 27:
                return f8.a((UiModeManager) obj);
        }
    }

    /**
     * The parameter i shadows the field, so the selector is read as this.i. Selector 16 uses
     * Id3Decoder's helper and any other value uses Mp3Extractor's. All five ints are passed
     * through in the same order.
     */
    @Override
    public boolean evaluate(int i, int j, int s, int height, int justification) {
        switch (this.i) {
            case 16:
                return Id3Decoder.i1lLLiILI(i, j, s, height, justification);
            default:
                return Mp3Extractor.i1iL1ILlll1lL(i, j, s, height, justification);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        IlLL1ILilL_2 result = (IlLL1ILilL_2) obj;
        int loginButton = LoginButton.iiill11iILl;
    }

    /**
     * Only 25 takes ce.a. Every other value, including 23, which the JSON method treats specially,
     * takes ce.b.
     */
    @Override
    public ul a(I0 source) {
        switch (i) {
            case 25:
                return ce.a(source);
            default:
                return ce.b(source);
        }
    }

    /**
     * Returns a new o on each call, whatever the selector.
     */
    @Override
    public Object a_6() {
        return new o();
    }

    /**
     * Wraps the argument, cast to x4, in a new q6; an argument of the wrong type throws
     * ClassCastException.
     */
    @Override
    public Object a_7(Object obj) {
        return new q6((x4) obj);
    }

    /**
     * Selector 23 hands both objects to Oo.a and every other value hands them to Po.a. The
     * helper's result is returned directly.
     */
    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        switch (i) {
            case 23:
                return Oo.a(first, second);
            default:
                return Po.a(first, second);
        }
    }

    /**
     * Ignores the selector and calls onRenderedFirstFrame on the argument cast to z1.
     */
    @Override
    public void a(Object obj) {
        ((z1) obj).onRenderedFirstFrame();
    }

    /**
     * Delegates the database check to Jk.a regardless of the selector.
     */
    @Override
    public boolean a(SQLiteDatabase database) {
        return Jk.a(database);
    }

    /**
     * Delegates to s2.a regardless of the selector and returns its answer unchanged.
     */
    @Override
    public boolean a(Throwable throwable) {
        return s2.a(throwable);
    }
}
