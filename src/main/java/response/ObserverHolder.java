package response;

import app.ui.screen.LambdaDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObserverHolder {
   /**
    * Both fields are public, mutable and null until assigned.
    */
   public SuspendLambda eventSource;
   public LambdaDispatcher transformer;
}
