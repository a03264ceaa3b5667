/*
 * Keeps the state of LoaderCallback.loadDrawable while it is suspended: two images, two indices
 * and two intermediate values.
 */
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Element2;

/*
 * Coroutine state machine for drawable loading.
 */
public final class DrawableContinuation extends ContinuationImpl {

    public final LoaderCallback callback;
    public Element2 source;
    public Element2 image;

    public int index;
    public int position;

    public Object first;
    public Object second;

    public Object result;
    public int stateFlags;

    public DrawableContinuation(LoaderCallback frame, ContinuationImpl callback) {
      super(callback);
      this.callback = frame;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // With the sign bit set, loadDrawable treats the call as a resumption and ignores the null
      // arguments.
      this.stateFlags |= Integer.MIN_VALUE;
      return callback.loadDrawable(null, null, this);
    }
  }
