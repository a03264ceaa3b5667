package app.ads.actions

import app.api.ColorRepository
import app.api.SuccessResult
import app.cache.ContentRepository
import com.melnelia.shared.bean.InitBean

/** The splash's init load: GET /api/init; a loaded bean is cached for the next start, a failure gives null. */
object DownloadInitCoroutine {
    suspend fun requestInit(source: String): InitBean? {
        val bean = (ColorRepository.fetchInit() as? SuccessResult<InitBean>)?.data ?: return null
        ContentRepository.cacheInitData(bean)
        return bean
    }
}
