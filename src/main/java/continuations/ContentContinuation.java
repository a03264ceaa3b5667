/*
 * Saves the locals of LoaderCallback.loadContent across suspension points, including the source
 * and target lists, scale, ratio, offset and the current image.
 */
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Element2;

import java.util.List;

/*
 * Coroutine state machine for content loading.
 */
public final class ContentContinuation extends ContinuationImpl {

    public final LoaderCallback callback;
    public List sourceList;
    public List targetList;

    public double scale;
    public float ratio;
    public int offset;

    public Element2 image;

    public Object result;
    public int stateFlags;

    public List entries;

    public ContentContinuation(LoaderCallback frame, ContinuationImpl callback) {
      super(callback);
      this.callback = frame;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption, so loadContent reads its state from this object rather
      // than from the null argument.
      this.stateFlags |= Integer.MIN_VALUE;
      return callback.loadContent(null, this);
    }
  }
