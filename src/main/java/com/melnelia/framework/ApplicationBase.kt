package com.melnelia.framework

import android.app.Application

import com.tencent.mmkv.MMKV

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

open class ApplicationBase : Application() {

    override fun onCreate() {
        super.onCreate()

        i1iL1ILlll1lL_2.i1iL1ILlll1lL = this

        MMKV.initialize(this)
    }
}
