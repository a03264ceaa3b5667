package app.colordb.open;

/**
 * Resume frame for countColorAttributes, which needs no saved values besides the result.
 */
public final class ResultContinuation extends Continuation2.ContinuationImpl {
  public int label;
  public Object result;
  public final ColorAttributeManager manager;

  public ResultContinuation(ColorAttributeManager manager, Continuation2.ContinuationImpl completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR sets only the sign bit and keeps the other label bits.
    this.label |= Integer.MIN_VALUE;
    return this.manager.countColorAttributes(this);
  }
}
