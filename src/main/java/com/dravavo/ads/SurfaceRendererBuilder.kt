/*
 * Collects renderer, surface, factories, display and EGL configuration as untyped fields, then
 * buildRenderer turns them into a GlRenderThread. It first requires a renderer and either a
 * surface or a surfaceFactory. It then fills in a default EglConfiguration, WindowFactory and
 * SurfaceFactory for any that are unset and writes them back onto the builder. Finally it casts
 * each field to its concrete type for the thread constructor and applies the render mode.
 */
package com.dravavo.ads

import config.EglConfigChooser
import egl.EglConfiguration
import app.gl.egl.EglContextHolder
import egl.EglDisplay
import javax.microedition.khronos.egl.EGL10
import app.gl.render.GlRenderThread
import app.gl.render.ToggleOwner
import surface.SurfaceFactory
import util.Providers
import window.WindowFactory

/**
* Builder that creates and initializes a [GlRenderThread]
*/
class SurfaceRendererBuilder {
    /**
     * The factory fields are typed Any?, but buildRenderer casts them to WindowFactory and
     * SurfaceFactory, so any other type fails there.
     */
    @JvmField
    var windowFactory: Any? = null
    @JvmField
    var surfaceFactory: Any? = null
    @JvmField
    var enableDebug: Boolean = false
    @JvmField
    var surface: Any? = null
    @JvmField
    var renderer: Any? = null
    @JvmField
    var display: Any? = null
    @JvmField
    var eglConfig: Any? = null

    /**
     * The display defaults to EglContextHolder.EMPTY, while the Int constructor leaves it null,
     * which reaches GlRenderThread as a null EglDisplay.
     */
    constructor() {
        display = EglContextHolder.EMPTY
    }

    // leaves every field unset, including the display
    constructor(unused: Int)

    /**
     * finally build the renderer
     * @return the configured renderer thread
     * @throws NullPointerException when no renderer or no surface has been set
     * @see GlRenderThread
     */
    open fun buildRenderer(): GlRenderThread {
        if (this.renderer == null) {
            throw NullPointerException("renderer has not been set")
        }
        // Either surface or surfaceFactory passes this check, and when only surface is set a
        // default SurfaceFactory is still created below.
        if (this.surface == null && this.surfaceFactory == null) {
            throw NullPointerException("surface has not been set")
        }
        if (this.eglConfig == null) {
            // Inside apply, this is the new EglConfiguration handed to the chooser, and the
            // attribute array is key/value pairs terminated by EGL10.EGL_NONE.
            eglConfig = EglConfiguration().apply {
                configChooser = Providers.of(
                    EglConfigChooser(
                        this,
                        intArrayOf(
                            12324, 8, 12323, 8,
                            12322, 8, 12321, 8,
                            12325, 16, 12326, 0,
                            EGL10.EGL_NONE
                        )
                    )
                )
            }

        }
        // Defaults are stored on the builder, so a second buildRenderer call reuses the same
        // EglConfiguration, WindowFactory and SurfaceFactory instances.
        if (this.windowFactory == null) {
            this.windowFactory = WindowFactory()
        }
        if (this.surfaceFactory == null) {
            this.surfaceFactory = SurfaceFactory()
        }

        // The casts throw ClassCastException if a field holds another type, and the renderer must
        // be a ToggleOwner.
        return GlRenderThread(
            eglConfig as EglConfiguration,
            windowFactory as WindowFactory,
            surfaceFactory as SurfaceFactory,
            display as EglDisplay?,
            renderer as ToggleOwner,
            surface,
            enableDebug
        ).apply { setRenderMode(renderMode) }
    }
}
