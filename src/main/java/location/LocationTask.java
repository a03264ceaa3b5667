/*
 * Task operation that passes 1 and the completion source to TaskOperation, and whose execute step
 * only calls zza on the delegate.
 */
package location;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.IlLL1ILilL_2;

public final class LocationTask extends TaskOperation {
   public final IlLL1ILilL_2 delegate;

   public LocationTask(TaskCompletionSource source, IlLL1ILilL_2 dispatcher) {
      super(1, source);
      this.delegate = dispatcher;
   }

   @Override
   public final void execute() {
      this.delegate.zza();
   }
}
