/*
 * Frame for ColorSwatchDrawer.loadAndRender. It keeps two intermediate objects while loading
 * suspends and calls loadAndRender again with itself once resumed.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import swatch.ColorSwatchDrawer;

public final class LoadAndRenderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object first;
    public Object second;

    @Override
    public final Object invokeSuspend(Object obj) throws SyntaxErrorException, ReferenceErrorException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ColorSwatchDrawer.loadAndRender(null, null, this);
    }

    public LoadAndRenderContinuation(Continuation completion) {
        super(completion);
    }
}
