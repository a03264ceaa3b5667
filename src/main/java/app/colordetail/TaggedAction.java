/*
 * Runs a stored Function0 and shapes its result by tag. Most tags run it for its side effect and
 * return Unit. Tags 3, 5 and 6 return its Rect, and tag 4 passes the Rect through RectKt with 0L
 * as the second argument. Tag 22 and every unlisted tag pass the action itself to helper functions
 * and return what those produce.
 */
package app.colordetail;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

// Each tag selects one of the lambda bodies merged into this class.
public final class TaggedAction implements Function0 {
    public final Function0 action;
    public final int tag;

    public TaggedAction(int tag, Function0 action) {
        this.tag = tag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 4:
                // Tag 4 needs the action to return a Rect. A value read from that Rect is passed
                // to RectKt together with 0L.
                return RectKt.i1iL1ILlll1lL(((Rect) this.action.invoke()).IIILLlIi1IilI(), 0L);
            case 0:
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
                // Twenty-two tags share this branch and drop the action's own return value.
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // In tags 3, 5 and 6 the cast throws ClassCastException if the action returns a
                // non-null value that is not a Rect.
                return (Rect) this.action.invoke();
            case 5:
                return (Rect) this.action.invoke();
            case 6:
                return (Rect) this.action.invoke();
            case 22:
                return b$a.a(this.action);
            default:
                // Negative tags and tags above 26 reach this default.
                return Handshake.i1lLLiILI(this.action);
        }
    }
}
