/*
 * Publishes the Application to AppHolder and initializes MMKV when the process starts.
 */
package com.melnelia.framework

import android.app.Application

import com.tencent.mmkv.MMKV


open class ApplicationBase : Application() {

    override fun onCreate() {
        super.onCreate()

        AppHolder.application = this

        MMKV.initialize(this)
    }
}
