/*
 * Suspended state of ColorAttributeManager.findOrCreateColorAttribute, keeping the id and the
 * attribute entity across a pause; on resume the result is stored, the label's top bit is set and
 * the method is re-entered with this object.
 */
package app.colordb.open;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.data.db.entity.ColorAttributeEntity;

public final class AttributeSaveContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public String id;
  public ColorAttributeEntity attribute;
  public final ColorAttributeManager manager;

  public AttributeSaveContinuation(ColorAttributeManager manager, Continuation completion) {
    super(completion);
    this.manager = manager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.findOrCreateColorAttribute(null, this);
  }
}
