/*
 * Frame for BuiltinObject.invokeCoroutine. It saves the ExecutionContext and a ScriptValue across
 * a suspension, then calls the owner again with itself once resumed.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import interp.ExecutionContext;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ExecutionContext context;
    public ScriptValue value;
    public final BuiltinObject owner;

    public InvokeContinuation(BuiltinObject owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SyntaxErrorException, ReferenceErrorException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeCoroutine(null, null, this);
    }
}
