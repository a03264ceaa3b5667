package io.bidmachine.media3.common.audio

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity

/**
 * Process-wide holder of the Application (set first by ApplicationBase.onCreate) and of the
 * MainActivity that was created last (typed by its base class, so the holder does not pull the
 * whole activity into every caller's build).
 */
object i1iL1ILlll1lL_2 {

    @JvmStatic
    lateinit var i1iL1ILlll1lL: Application

    @JvmStatic
    var IIILLlIi1IilI: ComponentActivity? = null

    @JvmStatic
    val appContext: Context
        get() = i1iL1ILlll1lL
}
