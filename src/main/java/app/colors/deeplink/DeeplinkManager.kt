/*
 * Holds the shared deep-link state and the event flows that link incoming links to Compose
 * navigation. handleDeeplink launches AdViewHolder to fill pendingBean, and openCategory emits
 * Home, Library and the category id. ObserveNavigation collects the flows while it is composed, so
 * NavDestinationCollector can route a destination and then clear it. loadBean turns pendingBean
 * into the item opened on the coloring screen.
 */
package app.colors.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.colordata.PaintItem
import app.colordata.ColorSourceData
import app.colordata.DeepLinkSource
import app.colordb.open.ColorAttributeManager
import launcher.CoroutineLauncher
import app.data.prefs.HintPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.StringPreference
import app.data.prefs.TimedLongPreference
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainDest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * 深链处理
 */
object DeeplinkManager {

    /**
     * Backing store for the three category preferences below, created the first time any of them
     * is read or written.
     */
    private val categoryStore by lazy { KeyValueStore() } // 分类存储
    /** 分类选择时间 */
    private var deeplinkCategoryTime: Long by TimedLongPreference(categoryStore, "deeplink_category_time", 0L)
    /** 分类选择ID */
    private var deeplinkCategoryUid: String? by StringPreference(categoryStore, "deeplink_category_uid", null)
    /** 分类选择天数 */
    private var deeplinkCategoryDay: Int by HintPreference(categoryStore, "deeplink_category_day", 3)

    /** 深链来源 */
    var deeplinkSource = DeepLinkSource.Message
    /** 待加载图片 */
    var pendingBean: ColorBean? = null
    /** 是否有待处理的深链跳转 */
    var isDeeplinkPending = false
    /** 首页标签事件流 */
    val paintFlow = MutableSharedFlow<HomeTab>(replay = 1, extraBufferCapacity = 4, BufferOverflow.DROP_OLDEST)
    /** 目标页面事件流 */
    val destinationEvents = MutableSharedFlow<MainDest?>(replay = 1, extraBufferCapacity = 4, BufferOverflow.DROP_OLDEST)
    /** 分类ID事件流 */
    val resultFlow = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 4, BufferOverflow.DROP_OLDEST)
    /**
     * Like the flows above, replay 1 with DROP_OLDEST means tryEmit never fails or suspends, and a
     * late collector receives only the newest value.
     */
    val stateFlow = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 4, BufferOverflow.DROP_OLDEST)
    /**
     * Collected with DeepLinkEmitter.urlOpener in ObserveNavigation.
     */
    val sharedFlow = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 4, BufferOverflow.DROP_OLDEST)
    /** 图片缓存 */
    val paintCache = SnapshotStateMap<String, ColorBean>()
    /** 加载锁 */
    val loadLock = Mutex()

    /**
     * 处理深链
     */
    fun handleDeeplink(deepLink: String?, immediate: Boolean, source: DeepLinkSource) {
        // A null link is ignored; otherwise the lookup runs through CoroutineLauncher, so this
        // non-suspending caller returns at once.
        if (deepLink == null) return
        CoroutineLauncher.launch {
            AdViewHolder(deepLink, immediate, source)
        }
    }

    /**
     * 处理分类跳转
     */
    fun openCategory(categoryId: String?, source: DeepLinkSource) {
        if (categoryId == null) return
        isDeeplinkPending = true
        // 跳转首页
        destinationEvents.tryEmit(MainDest.Home)
        // 切换到图库标签并传递分类ID
        paintFlow.tryEmit(HomeTab.Library)
        // These are three separate flows, each keeping only its own latest value for collectors
        // that subscribe later.
        resultFlow.tryEmit(categoryId)

        // 开关开启且来源为深链时，记录当前分类uid和时间
        if (deeplinkCategoryDay > 0 && source == DeepLinkSource.Deeplink) {
            // The category is saved only when deeplinkCategoryDay (default 3) is positive and the
            // source is Deeplink; for example, a Message source with day 3 stores nothing.
            deeplinkCategoryUid = categoryId
            deeplinkCategoryTime = System.currentTimeMillis()
        }
    }

    /**
     * 获取数据返回加载后数据
     */
    suspend fun loadBean(): PaintItem? {
        // With no pending bean the result is null; otherwise the attribute for its paintId is
        // found or created, then wrapped with the current deeplinkSource.
        val bean = pendingBean ?: return null
        // 获取属性
        val attr = ColorAttributeManager.findOrCreateColorAttribute(bean.paintId)
        // 组装数据
        return LibraryData(
            bean.paintId,
            bean,
            attr,
            ColorSourceData(
                deeplinkSource
            )
        )
    }

    /**
     * 观察流。
     */
    @Composable
    fun ObserveNavigation(navController: NavController) {
        // Each LaunchedEffect keyed on Unit starts once on composition and is cancelled when
        // ObserveNavigation leaves composition, so collection lasts only while this composable is
        // shown.
        LaunchedEffect(Unit) {
            paintFlow.collect(DeepLinkEmitter.homeOpener)
        }
        LaunchedEffect(Unit) {
            sharedFlow.collect(DeepLinkEmitter.urlOpener)
        }

        LaunchedEffect(Unit) {
            // Because of replay 1, the last destination emitted before collection began is still
            // delivered to this collector.
            destinationEvents.collect(NavDestinationCollector(navController))
        }
    }
}
