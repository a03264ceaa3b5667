/*
 * Holds the suspended locals of BidHelpers.interpolateLists between suspensions: the lists, the
 * request queue, the images, the progress and alpha values, and the loop counters.
 */
package continuations;

import coroutine2.TaskQueue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import pipeline.Element2;
import app.ads.util.BidHelpers;

import java.util.ArrayList;

/*
 * Coroutine state machine for bitmap list interpolation.
 */
public final class BitmapContinuation extends ContinuationImpl {

  public ArrayList items;
  public ArrayList frames;
  public TaskQueue request;

  public Element2 source;
  public Element2 image;

  public float progress;
  public float alpha;
  public int index;
  public int count;

  public Object result;
  public int stateFlags;

  public BitmapContinuation(Continuation frame) {
    super(frame);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks a resumption, so interpolateLists restores its state from these
    // fields instead of the null and zero arguments passed here.
    this.stateFlags |= Integer.MIN_VALUE;
    return BidHelpers.interpolateLists(null, null, null, 0.0F, this);
  }
}
