/*
 * Suspended state of ColorAttributeManager.queryColorPage, keeping pageIndex and pageSize across a
 * pause; on resume the awaited result is stored, the label's top bit is set and the query is
 * re-entered with this object.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PaintQueryContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public int pageIndex;
  public int pageSize;
  public final ColorAttributeManager manager;

  public PaintQueryContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.queryColorPage(0, 0, this);
  }
}
