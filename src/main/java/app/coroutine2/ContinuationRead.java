/*
 * Continuation for the static ColoredInfoItem.read. The final helper field is the instance that
 * read is resumed with, while owner is a mutable slot for a second ColoredInfoItem kept across
 * suspension.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationRead extends ContinuationImpl {
    public final ColoredInfoItem helper;

    public Element2 job;
    public ColoredInfoItem owner;
    public Object result;
    public int label;

    public ContinuationRead(ColoredInfoItem instance, ContinuationImpl completion) {
        super(completion);
        helper = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        return ColoredInfoItem.read(helper, null, this);
    }
}
