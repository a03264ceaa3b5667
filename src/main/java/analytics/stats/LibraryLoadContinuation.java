package analytics.stats;

import app.colordata.PaintItem;

public final class LibraryLoadContinuation extends Continuation2.ContinuationImpl {
    public Object result;
    public int label;
    public PaintItem entry;
    public final ColoredInfoItem owner;

    public LibraryLoadContinuation(ColoredInfoItem coloredInfoItem, Continuation2.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label, so loadLibrary can tell a resumed
        // call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLibrary(null, this);
    }
}
