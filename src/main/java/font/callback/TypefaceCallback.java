/*
 * Callback decorator. When a typeface arrives, it first has the listener restyle the stored paint
 * for the stored context, then passes the typeface and flag on to the wrapped delegate. Errors go
 * straight to the delegate, so the delegate must be non-null because both callbacks call it
 * unconditionally.
 */
package font.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallback extends DeepLinkRouter {
    public final TextPaintStyler listener;
    public final Context context;
    public final TextPaint paint;

    public TypefaceCallback(TextPaintStyler listener, Context context, TextPaint paint, DeepLinkRouter delegate) {
        this.listener = listener;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void applyFont(Typeface typeface, boolean fakeStyling) {
        // The paint is updated before the delegate runs, so it is already restyled when the
        // delegate is called.
        listener.updateDrawState(context, paint, typeface);
        delegate.applyFont(typeface, fakeStyling);
    }

    @Override
    public final void onError(int errorCode) {
        delegate.onError(errorCode);
    }

    public final DeepLinkRouter delegate;
}
