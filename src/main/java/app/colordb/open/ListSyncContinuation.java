/*
 * Suspended state of ColorAttributeManager.syncAllColorAttributes: the item list, its iterator and
 * the index, size, count and total counters are kept here, so the sync loop resumes at the element
 * where it paused.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

public final class ListSyncContinuation extends ContinuationImpl {
  public int index;
  public int size;
  public int count;
  public List items;
  public Object result;
  public int total;
  public Iterator iterator;
  public int label;
  public final ColorAttributeManager manager;
  
  public ListSyncContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.syncAllColorAttributes(this);
  }
}
