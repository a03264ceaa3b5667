package com.melnelia.framework

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity

/**
 * Process-wide holder of the Application (set first by ApplicationBase.onCreate) and of the
 * MainActivity that was created last (typed by its base class, so the holder does not pull the
 * whole activity into every caller's build).
 */
object AppHolder {

    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    var mainActivity: ComponentActivity? = null

    @JvmStatic
    val appContext: Context
        get() = application
}
