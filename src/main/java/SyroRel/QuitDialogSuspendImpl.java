/*
 * On resume this continuation stores the result, sets the top bit of label and calls downloadPaint
 * again with itself, passing null for the two other arguments. The view model is kept so each
 * resumption reaches the same instance.
 */
package SyroRel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for ColorDetailViewModel.downloadPaint.
public final class QuitDialogSuspendImpl extends ContinuationImpl {
    public final ColorDetailViewModel viewModel;
    public Object result;
    public int label;

    public String tag;

    public QuitDialogSuspendImpl(ColorDetailViewModel colorDetailViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = colorDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ColorDetailViewModel.downloadPaint(this.viewModel, null, null, this);
    }
}
