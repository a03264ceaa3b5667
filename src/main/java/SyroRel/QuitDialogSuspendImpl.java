package SyroRel;

// Continuation state for ColorDetailViewModel.downloadPaint.
public final class QuitDialogSuspendImpl extends i1IIilIllI11L.IIILLlIi1IilI_2 {
    public final ColorDetailViewModel viewModel;
    public Object result;
    public int label;

    public String tag;

    public QuitDialogSuspendImpl(ColorDetailViewModel colorDetailViewModel, i1IIilIllI11L.IIILLlIi1IilI_2 continuation) {
        super(continuation);
        this.viewModel = colorDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so downloadPaint continues from the
        // state saved here instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ColorDetailViewModel.downloadPaint(this.viewModel, null, null, this);
    }
}
