/*
 * Stores the suspended locals of LoaderCallback.loadList: the item and buffer lists, the index and
 * length counters, and the entries list.
 */
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

/*
 * Coroutine state machine for list loading.
 */
public final class ListContinuation extends ContinuationImpl {

    public final LoaderCallback callback;
    public ArrayList items;
    public ArrayList buffer;

    public int startIndex;
    public int length;
    public int position;
    public int offset;

    public Object result;
    public int stateFlags;

    public List entries;

    public ListContinuation(LoaderCallback frame, ContinuationImpl callback) {
      super(callback);
      this.callback = frame;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as a resumption, so loadList restores its state from these fields
      // instead of the null argument.
      this.stateFlags |= Integer.MIN_VALUE;
      return callback.loadList(null, this);
    }
  }
