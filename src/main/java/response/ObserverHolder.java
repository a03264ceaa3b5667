package response;

import app.ui.screen.LambdaDispatcher;
import lambdas.SuspendLambdaBase;

public final class ObserverHolder {
   /**
    * Both fields are public, mutable and null until assigned.
    */
   public SuspendLambdaBase eventSource;
   public LambdaDispatcher transformer;
}
