/*
 * Suspended state of ColorAttributeManager.deleteColorDetail, keeping the paint item across a
 * pause; invokeSuspend stores the awaited result, sets the label's top bit to mark a resumption
 * and re-enters that method.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.colordata.PaintItem;

public final class PaintItemSaveContinuation extends ContinuationImpl {
  public int label;
  public PaintItem paintItem;
  public Object result;
  public final ColorAttributeManager manager;

  public PaintItemSaveContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.deleteColorDetail(null, this);
  }
}
