/*
 * Suspended state of DailyDataBuilder.buildDailyData: the daily record, the color bean, a flag,
 * the item and result lists and several counters are kept here, so the build picks up where it
 * paused.
 */
package app.colordata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.bean.ColorBean;

import daily.DailyRecord;

import java.util.List;

public final class ColorSyncContinuation extends ContinuationImpl {
  public DailyRecord record;
  public ColorBean colorBean;
  public boolean flag;
  public List items;
  public int label;
  public int index;
  public int count;
  public Object result;
  public int size;
  public int offset;
  public List results;
  public int total;
  public final DailyDataBuilder builder;

  public ColorSyncContinuation(DailyDataBuilder builder, Continuation completion) {
    super(completion);
    this.builder = builder;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the resumption bit without disturbing the resume point stored in the lower bits.
    this.label |= Integer.MIN_VALUE;
    return this.builder.buildDailyData(null, false, this);
  }
}
