/*
 * Lists the main navigation targets as serializable subtypes of one sealed Destination class, so a
 * when over them must handle every case.
 */
package com.melnelia.shared.main

import androidx.annotation.Keep
import com.melnelia.shared.navigation.Destination
import kotlinx.serialization.Serializable

@Keep
@Serializable
public sealed class MainDest : Destination() {
    @Keep
    @Serializable
    public data object Home : MainDest()

    @Keep
    @Serializable
    data object Question : MainDest()

    @Keep
    @Serializable
    public data object Completed : MainDest()

    @Keep
    @Serializable
    public data object Setting : MainDest()

    @Keep
    @Serializable
    public data object RelatedRecommend : MainDest()

    @Keep
    @Serializable
    public data object Premium : MainDest()

    @Keep
    @Serializable
    public data object Coloring : MainDest()

    /**
     * Only destination carrying arguments; title and url are serialized with it, so both must be
     * non-null strings.
     */
    @Keep
    @Serializable
    public data class Browser(val title: String, val url: String) : MainDest()

    @Keep
    @Serializable
    public data object Debug : MainDest()


}
