/*
 * Transparent, non-clickable frame that follows window attachment: on attach it registers the
 * banner listener and loads the callback's held ad view after a delay; on detach it removes the
 * tracker listener and stops auto refresh. The callback's config must be set before the view is
 * attached.
 */
package ads.banner

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads.AdsUnitIdConfig
import ads.events.BannerTracker

@SuppressLint("ViewConstructor")
class BannerAdView(val callback: AmazonAdCallback, context: ComponentActivity) : FrameLayout(context) {

    init {
        this.isClickable = false
        this.isFocusable = false
        this.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Visibile (foi para a tela, inicia o carregamento)
     **/
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Any exception from registration is ignored so attaching continues.
            AdsUnitIdConfig.adsManager?.addBannerListener()
        } catch (e: Exception) {
        }
        // Re-checking attachment inside the delayed task skips the load if the view was detached
        // within those 500 ms.
        callback.config.adView?.let { view ->
            // carrega o anuncio com um pequeno atraso
            postDelayed({ if (isAttachedToWindow) view.loadAd() }, 500)
        }
    }

    /**
     * Invisibile (nao esta mais na tela, pausa a atualizacao automatica)
     **/
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            AdsUnitIdConfig.adsManager?.let { manager ->
                val forwarder = manager.bannerListeners
                // Locking on the list itself serializes removal with other code synchronizing on
                // it.
                synchronized(forwarder.listeners) {
                    forwarder.listeners.remove(BannerTracker.instance)
                }
            }
        } catch (e: Exception) {
        }
        callback.config.adView?.let {
            // Set before stopAutoRefresh so that call may pause refresh at once.
            it.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            it.stopAutoRefresh()
            it.visibility = INVISIBLE
        }
    }

}
