/*
 * Builds a MainUiState update that sets the banner list from initBean and the articles from
 * banners, and switchingId chooses how much splash and migrate state is reset as well.
 */
package app.splash2

import com.melnelia.shared.bean.InitBean
import app.paint.callback.MainUiState
import app.paint.callback.MigrateState
import app.paint.callback.SplashState

class BannerListUpdater(val initBean: InitBean, val banners: List<*>, val switchingId: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as MainUiState
        // Id 0 also sets splash to SplashScroll and migrate to Idle, 1 resets only migrate, and
        // any other id changes neither; a null bannerList becomes an empty list.
        return when (switchingId) {
            0 -> {
                    it.copy(splashState = SplashState.SplashScroll, migrateState = MigrateState.Idle, bannerList = initBean.bannerList ?: emptyList(), articles = banners)
            }

            1 -> {
                    it.copy(migrateState = MigrateState.Idle, bannerList = initBean.bannerList ?: emptyList(), articles = banners)
            }

            else -> {
                    it.copy(bannerList = initBean.bannerList ?: emptyList(), articles = banners)
            }
        }
    }
}
