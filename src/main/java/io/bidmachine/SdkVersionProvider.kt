/*
 * Function object that returns the device's Build.VERSION.SDK_INT API level as a decimal string.
 */
package io.bidmachine

import android.os.Build

internal object SdkVersionProvider : () -> String {

    override fun invoke(): String = Build.VERSION.SDK_INT.toString()

}
