/*
 * Lists launch image file names bundled in the app's assets, getting the Application lazily from
 * AppHolder on first use.
 */
package app.cache

import android.app.Application

/**
 * 初始化启动图加载器
 */
internal object InitImageLoader {

    val appLazy: Lazy<Application> = lazy { com.melnelia.framework.AppHolder.application }

    /**
     * 加载启动图文件名列表
     */
    fun loadImageNames(): Set<String> {
        // Any exception or null listing gives an empty set, and empty names are dropped.
        return runCatching {
            val context = appLazy.value
            context.assets.list("composeResources/com.melnelia.shared.resources/files/init_data/images")
                ?.filter { !it.isNullOrEmpty() }
                ?.toSet()
        }.getOrElse { emptySet() } ?: emptySet()
    }
}
