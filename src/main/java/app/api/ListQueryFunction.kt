/*
 * Fills a UrlBuilder with the list endpoint path and query parameters: app id, locale, region, the
 * current time in whole seconds, the time zone id, the paging values num and start, and fixed type
 * and back values. Only the first argument is used, and the second is never read.
 */
package app.api

import http.UrlBuilder
import app.io.channels.AppIdProvider
import app.startup.tasks.RegionProvider
import time.TimeSource
import timezone.TimeZoneInfo
import util.applyPath

class ListQueryFunction(val num:Int, val start:Int): (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(base: UrlBuilder, url: UrlBuilder) {
        base.applyPath("api/client/24242424gown/")
        base.params.putValue("app_id",AppIdProvider.getAppId().toString())
        base.params.putValue("lang", ColorRepository.getLocaleCode())
        base.params.putValue("c_region", RegionProvider.getRegion())
        base.params.putValue("t_stamp", (TimeSource.now().currentMillis()/1000).toString())
        base.params.putValue("t_zone",TimeZoneInfo.Companion.getTimeZone().id)

        base.params.putValue("num", num.toString())
        base.params.putValue("start", start.toString())

        base.params.putValue("type", "four")
        base.params.putValue("back", "four")
    }
}
