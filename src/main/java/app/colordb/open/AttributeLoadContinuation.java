/*
 * Suspended state of ColorAttributeManager.removeColorAttribute, holding the attribute entity
 * across a pause; invokeSuspend records the awaited result, flags the label as resumed and
 * re-enters that method with this object.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.data.db.entity.ColorAttributeEntity;

public final class AttributeLoadContinuation extends ContinuationImpl {
  public int label;
  public ColorAttributeEntity attribute;
  public Object result;
  public final ColorAttributeManager manager;

  public AttributeLoadContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.removeColorAttribute(null, this);
  }
}
