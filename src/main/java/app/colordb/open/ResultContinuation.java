/*
 * Suspended state of ColorAttributeManager.countColorAttributes, holding only the resume label and
 * the awaited result; invokeSuspend stores the result, marks the label as resumed and re-enters
 * the count with this object.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ColorAttributeManager manager;

  public ResultContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.countColorAttributes(this);
  }
}
