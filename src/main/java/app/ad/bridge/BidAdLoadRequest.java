/*
 * Keeps six captured values in Object-typed fields so one class can be built from either of two
 * argument sets. The AdLoader constructor supplies what a needs: a casts each field back and
 * passes them, with its s argument, to AdLoader.a. The other constructor stores Compose text-field
 * objects that createInputConnection reads. Which constructor built an instance decides which
 * method can use it, since each method casts the fields to its own types.
 */
package app.ad.bridge;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.BidData;
import com.five_corp.ad.h;
import com.five_corp.ad.i;
import com.five_corp.ad.internal.ad.b;
import com.five_corp.ad.internal.context.f;
import com.five_corp.ad.internal.context.p;
import com.five_corp.ad.internal.context.s;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BidAdLoadRequest implements p, PlatformTextInputMethodRequest {
    /**
     * These fields are typed Object because each one holds a different type depending on the
     * constructor; the names describe only the AdLoader constructor's contents.
     */
    public final Object adCallback;
    public final Object adEventListener;
    public final Object bidData;
    public final Object listener;
    public final Object loadCallback;
    public final Object loader;

    public BidAdLoadRequest(AdLoader adLoader, b bVar, BidData bidData2, f fVar, h hVar, i adRequestCallback) {
        this.loader = adLoader;
        this.adCallback = bVar;
        this.bidData = bidData2;
        this.listener = fVar;
        this.loadCallback = hVar;
        this.adEventListener = adRequestCallback;
    }

    /**
     * Maps the text-field state into loader and five other arguments into the remaining fields, so
     * a on such an instance fails its first cast to AdLoader with ClassCastException.
     */
    public BidAdLoadRequest(TransformedTextFieldState transformedTextFieldState, ImeOptions impeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeInputMethodManager, Function1 function1, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, Function0 function0, ViewConfiguration viewConfiguration, Function1 otherFunction1) {
        this.loader = transformedTextFieldState;
        this.adCallback = composeInputMethodManager;
        this.bidData = function1;
        this.listener = function0;
        this.loadCallback = viewConfiguration;
        this.adEventListener = otherFunction1;
    }

    @Override
    public void a(s sVar) {
        ((AdLoader) this.loader).a((b) this.adCallback, (BidData) this.bidData, (f) this.listener, (h) this.loadCallback, (i) this.adEventListener, sVar);
    }

    @Override
    public InputConnection createInputConnection(EditorInfo editorInfo) {
        // Only the Compose constructor puts a TransformedTextFieldState into loader; an
        // AdLoader-built instance fails this cast.
        TransformedTextFieldState state = (TransformedTextFieldState) this.loader;
        new DefaultImeEditCommandScope(state);
        throw new NullPointerException();
    }
}
