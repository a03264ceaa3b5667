package iLllIi1LIi

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * Base of the intents a view model takes from its screen (the hint overlay's show, hide and
 * update, the app-wide toast and screen-size events).
 */
abstract class AdDataMapper {
    /** The same name also turns MAX ads and errors into the event maps the ad listeners and trackers read. */
    companion object {
        @JvmStatic
        fun adToMap(ad: MaxAd): LinkedHashMap<String, Any?> = linkedMapOf(
            "ad_uid" to ad.creativeId,
            "ad_unit" to ad.adUnitId,
            "ad_format" to ad.format.label,
            "net_name" to ad.networkName,
            "net_placement" to ad.networkPlacement,
            "placement" to ad.placement,
            "dsp_name" to ad.dspName,
            "revenue" to ad.revenue,
            "precision" to ad.revenuePrecision,
        )

        /** Without an ad only the error is described. */
        @JvmStatic
        fun errorToMap(ad: MaxAd?, error: MaxError): LinkedHashMap<String, Any?> =
            (ad?.let { adToMap(it) } ?: linkedMapOf()).apply {
                put("error_code", error.code)
                put("error_msg", error.message)
            }
    }
}
