/*
 * Holds an AdRepository together with the application context taken from the given Context.
 */
package io.bidmachine.rendering.internal.adform

import android.content.Context
import io.bidmachine.rendering.AdRepository

internal class AdformRepositoryHolder @JvmOverloads constructor(
    context: Context,
    val repository: AdRepository,
) {

    val applicationContext = context.applicationContext

}
