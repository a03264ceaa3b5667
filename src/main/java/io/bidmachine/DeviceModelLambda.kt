/*
 * Returns Build.MODEL, the device model name, read again on each invocation.
 */
package io.bidmachine

import android.os.Build

object DeviceModelLambda : () -> String {
    override fun invoke(): String = Build.MODEL
}
