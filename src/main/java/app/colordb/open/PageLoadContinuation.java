/*
 * Suspended state of ColorAttributeManager.loadGalleryList, keeping the offset and limit across a
 * pause; invokeSuspend stores the result, flags the label as resumed and re-enters the method with
 * this object.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PageLoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public int offset;
  public int limit;
  public final ColorAttributeManager manager;

  public PageLoadContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.loadGalleryList(0, 0, this);
  }
}
