/*
 * Builds or looks up one of several context-dependent objects each time it is invoked, chosen by
 * the kind given at construction. Kind 0 returns the device's last known location, but only when
 * coarse location permission is granted. Kinds 1 and 2 give the unwrapped context and a repository
 * built from it. Kind 3 gives a privacy info icon with a click listener attached, and any other
 * kind gives a privacy opt-out view. Nothing is cached, so every call queries or constructs
 * afresh.
 */
package io.bidmachine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Process
import android.view.View
import listeners.PrivacyClickListener
import io.bidmachine.internal.ContextUtils
import io.bidmachine.rendering.RepositoryProvider
import io.bidmachine.rendering.internal.view.privacy.PrivacyInfoIconView
import io.bidmachine.rendering.internal.view.privacy.PrivacyOptOutView

/**
 * Lint's missing-permission check is suppressed because kind 0 checks the coarse location
 * permission at runtime before touching the location manager.
 */
@SuppressLint("MissingPermission")
internal class ContextResolver(private val context: Context, private val kind: Int) : () -> Any? {

    @Suppress("DEPRECATION")

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Any exception along this path, including a SecurityException from the location
                // manager, is swallowed by the outer catch, and the result is whatever location
                // holds at that point.
                var location: Location? = null
                try {
                    try {
                        context.checkPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Process.myPid(),
                            Process.myUid()
                        ) == PackageManager.PERMISSION_GRANTED
                    } catch (throwable: Throwable) {
                        // A failed permission check yields null, which skips the let block, so the
                        // result stays null.
                        null
                    }?.let {
                        if (it) {
                            try {
                                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                            } catch (throwable: Throwable) {
                                null
                            }?.let { locationManager ->
                                val provider = if (Build.VERSION.SDK_INT >= 34) {
                                    // From API 34 the fused provider is used directly. Below that,
                                    // getBestProvider with an empty Criteria and enabledOnly set
                                    // to false can name a provider that is currently disabled.
                                    LocationManager.FUSED_PROVIDER
                                } else {
                                    locationManager.getBestProvider(Criteria(), false)
                                }
                                if (provider != null) {
                                    val lastLocation: Location? = locationManager.getLastKnownLocation(provider)
                                    if (lastLocation != null) {
                                        location = lastLocation
                                    } else {
                                        // Fall back to the first other provider that has a cached location
                                        val providers: MutableList<String?> = locationManager.allProviders
                                        if (providers.size > 1) {
                                            val providerIterator: Iterator<*> = providers.iterator()
                                            while (providerIterator.hasNext()) {
                                                val curProvider: String? = providerIterator.next() as String?
                                                if (curProvider != null && curProvider != provider) {
                                                    location = locationManager.getLastKnownLocation(curProvider)
                                                    if (location != null) {
                                                        // Because let is inline, this return leaves invoke
                                                        // itself and hands back the first other provider's
                                                        // cached fix.
                                                        return location
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
                // Reached when the chosen provider had a cached fix, when no fallback provider had
                // one, or when a step failed or was skipped.
                location
            }
            1 -> {
                ContextUtils.unwrapContext(context)
            }
            2 -> {
                RepositoryProvider.createRepository(ContextUtils.unwrapContext(context))
            }
            3 -> {
                PrivacyInfoIconView(context).apply {
                    setOnClickListener(PrivacyClickListener(4))
                }
            }
            else -> {
                // Any kind other than 0 to 3, negatives included, lands here.
                PrivacyOptOutView(context)
            }
        }
    }
}
