/*
 * Receives the outcome of an NsdManager service registration and treats both an outright failure
 * and a registration under a name other than the requested serviceName as failures, passing the
 * stored onFailure string to ColorConfig.handleRegistrationFailure.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceRegistrationListener(
  @JvmField val serviceName: String,
  @JvmField val onFailure: String,
) : NsdManager.RegistrationListener {
  override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    ColorConfig.handleRegistrationFailure(onFailure)
  }

  override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
  }

  override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
    // The service ended up registered under a different name than requested.
    if (serviceName != serviceInfo.serviceName) {
      ColorConfig.handleRegistrationFailure(onFailure)
    }
  }

  override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
  }
}
