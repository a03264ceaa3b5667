/*
 * Continuation for ColorPaintViewModel.savePaint, holding its label, last result and a saved
 * string across suspension. invokeSuspend records the result and re-enters savePaint with null
 * arguments so it continues from the stored label.
 */
package app.melnelia.paint;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public String preferences$delegate;
    public Object result;
    public final ColorPaintViewModel viewModel;

    public ContinuationState(ColorPaintViewModel colorPaintViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = colorPaintViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return ColorPaintViewModel.savePaint(this.viewModel, null, null, this);
    }
}
