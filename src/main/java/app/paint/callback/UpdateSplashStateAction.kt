/*
 * Paint callback carrying a new splash state, printed as UpdateSplashState.
 */
package app.paint.callback


data class UpdateSplashStateAction(val state: SplashState) : PaintCallbackBase() {
    override fun toString(): String = "UpdateSplashState(state=$state)"
}
