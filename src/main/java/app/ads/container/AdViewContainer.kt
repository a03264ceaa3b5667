/*
 * Gives implementers a default lambda that forwards to an external static call.
 */
package app.ads.container

import com.facebook.login.Il1iIlL1L_2

interface AdViewContainer {
    val adsProxy: () -> Any?
        get() = {
            Il1iIlL1L_2.iLIIIIilI1ilI_2.i1lLLiILI()
        }
}
