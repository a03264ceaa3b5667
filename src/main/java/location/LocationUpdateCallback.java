/*
 * One-shot location listener that completes a task with the newest location of the first result,
 * then unregisters itself from the fused provider.
 */
package location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationUpdateCallback extends LocationCallback {
   public final FusedLocationProviderClient client;
   public final TaskCompletionSource source;

   public LocationUpdateCallback(FusedLocationProviderClient client, TaskCompletionSource source) {
      this.client = client;
      this.source = source;
   }

   /**
    * Availability changes are ignored; only an actual result completes the task.
    */
   @Override
   public final void onLocationAvailability(LocationAvailability availability) {
   }

   @Override
   public final void onLocationResult(LocationResult result) {
      // trySetResult leaves an already completed task unchanged, so a result arriving before
      // removal cannot throw; the value is null if the result holds no locations.
      this.source.trySetResult(result.getLastLocation());
      this.client.removeLocationUpdates(this);
   }
}
