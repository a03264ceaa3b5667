package app.paint.callback

import app.util.interop.CommonUtils

data class UpdateSplashStateAction(val state: SplashState) : CommonUtils() {
    /**
     * Overrides the data-class default, dropping the Action suffix from the printed name.
     */
    override fun toString(): String = "UpdateSplashState(state=$state)"
}
