/*
 * Suspended state of ColorLibraryMapper.toLibraryData: its loop over the source collection
 * (iterator, index, size), the destination being filled and the current color and category beans
 * all survive each pause here.
 */
package app.colordata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.bean.CategoryBean;
import com.melnelia.shared.bean.ColorBean;

import java.util.Collection;
import java.util.Iterator;

public final class CategorySyncContinuation extends ContinuationImpl {
  public ColorBean colorBean;
  public Iterator iterator;
  public Collection destination;
  public CategoryBean categoryBean;
  public Object result;
  public int index;
  public int size;
  public int label;
  public Collection source;
  public final ColorLibraryMapper mapper;

  public CategorySyncContinuation(ColorLibraryMapper mapper, Continuation completion) {
    super(completion);
    this.mapper = mapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit marks this label as a resumption, while the lower bits keep the resume point.
    this.label |= Integer.MIN_VALUE;
    return this.mapper.toLibraryData(null, null, this);
  }
}
