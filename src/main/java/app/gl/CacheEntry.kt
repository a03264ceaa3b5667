/*
 * Runs one of several SplashViewModel callbacks, chosen by caseId, so the view model can post a
 * single Runnable type to its mainHandler for each event. Cases 0 and 1 forward color start and
 * stop to the callback's colorListener, and the fallback branch forwards color reset. Cases 2 and
 * 4 forward texture-ready and redraw to the view model's listener. Case 3 finishes a load by
 * wiring the texture IDs into the loader, shadow renderer, pipeline and viewState.
 */
package app.gl

import app.coloring.state.ColorMode
import app.coloring.state.ColorType

class CacheEntry(@JvmField val target: SplashViewModel, @JvmField val caseId: Int) : Runnable {
    override fun run() {
        // Any caseId other than 0 to 4 falls to the reset branch, and case 3 relies on this when
        // it posts caseId 5.
        when (caseId) {
            0 -> {
                val listener = target.callback.colorListener
                listener?.onColorStart()
                Unit
            }
            1 -> {
                val listener = target.callback.colorListener
                listener?.onColorStop()
                Unit
            }
            2 -> {
                target.listener?.onTextureReady()
                Unit
            }
            3 -> {
                val vm = target
                // Upload the loaded textures and mark the request as loaded
                vm.textureLoader.allocate(vm.sourceWidth, vm.sourceHeight)
                // A zero colorTextureId means no colored bitmap was loaded. The shadow renderer
                // then gets two textures instead of three, and the loader and renderer switch to
                // the Normal color type.
                if (vm.colorTextureId != 0) {
                    vm.textureLoader.attach(vm.textureId, vm.colorTextureId)
                    val textures = intArrayOf(vm.textureId, vm.maskTextureId, vm.colorTextureId)
                    vm.glPipeline.shadowRenderer.setTextures(textures)
                } else {
                    val normal = ColorType.Normal
                    vm.textureLoader.colorType = normal
                    vm.textureLoader.bind(vm.textureId)
                    vm.glPipeline.shadowRenderer.colorMode = normal
                    val gradientOnly = intArrayOf(vm.textureId, vm.maskTextureId)
                    vm.glPipeline.shadowRenderer.setTextures(gradientOnly)
                }
                val textureId = vm.textureLoader.textureId
                // A non-positive ID from the loader counts as a failed upload. loadState returns
                // to NONE so a later loadTextures call is not blocked, and the reset callback is
                // posted.
                if (textureId <= 0) {
                    vm.resetLoadState()
                    vm.mainHandler.post(CacheEntry(vm, 5))
                    Unit
                } else {
                    if (vm.colorTextureId == 0) {
                        val mono = ColorMode.Mono
                        vm.glPipeline.colorType = mono
                        vm.viewState.colorMode = mono
                    }
                    vm.glPipeline.setViewSize(vm.viewWidth, vm.viewHeight)
                    vm.glPipeline.resize(vm.sourceWidth, vm.sourceHeight)
                    val colorTextureId = vm.colorTextureId
                    if (colorTextureId != 0) {
                        vm.glPipeline.setViewport(vm.textureId, textureId, vm.maskTextureId, colorTextureId)
                        vm.viewState.bindTextures(textureId, vm.maskTextureId, colorTextureId)
                    } else {
                        vm.glPipeline.setViewport(vm.textureId, textureId, vm.maskTextureId, 0)
                        vm.viewState.bindTextures(textureId, vm.maskTextureId)
                    }
                    vm.loadState.set(CategoryState.LOADED)
                    Unit
                }
            }
            4 -> {
                target.listener?.postRedraw()
                Unit
            }
            else -> {
                val listener = target.callback.colorListener
                listener?.onColorReset()
                Unit
            }
        }
    }
}
