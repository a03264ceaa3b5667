/*
 * Adapts a Play services location-settings callback to a TaskCompletionSource, completing the task
 * with a LocationSettingsResponse on success or with an exception on failure.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder {
   public final TaskCompletionSource source;

   public LocationSettingsResultHolder(TaskCompletionSource source) {
      this.source = source;
   }

    @Override  // com.google.android.gms.common.api.internal.BaseImplementation$ResultHolder
    public final void setFailedResult(Status status) {
        // A failed call completes the task with an ApiException carrying the status.
        ApiException exception = new ApiException(status);
        TaskCompletionSource source = this.source;
        source.setException(exception);
    }

   @Override
   public final void setResult(Object value) {
      // The cast expects a LocationSettingsResult; any other value throws ClassCastException
      // before the task is touched.
      LocationSettingsResult locationResult = (LocationSettingsResult)value;
      Status locationStatus = locationResult.getStatus();
      boolean success = locationStatus.isSuccess();
      TaskCompletionSource source = this.source;
      if (success) {
         source.setResult(new LocationSettingsResponse(locationResult));
      } else if (locationStatus.hasResolution()) {
         source.setException(new ResolvableApiException(locationStatus));
      } else {
         source.setException(new ApiException(locationStatus));
      }
   }
}
