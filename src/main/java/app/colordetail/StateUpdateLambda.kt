package app.colordetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.IntSize

import com.google.android.play.core.review.ReviewManagerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j

import com.melnelia.framework.AppHolder

import java.util.LinkedHashMap

import kotlin.jvm.functions.Function1

import app.analysis.Analytics
import app.coloring.state.ShadowType
import app.ads.actions.EffectDisposer
import events.RatingEvents
import feedback.ReviewCompleteListener
import rate.RateManager
import rate.RateSuccessAction
import app.ui.dialog.RatingPrefs

/**
 * 基于 kotlin.jvm.functions.Function1 的具体实现。
 * 支持多种功能，包括状态更新和事件处理。
 *
 * @property state 需要更新的 MutableState 对象，用于存储和更新状态值。
 * @property caseIndex 用于区分不同更新逻辑的索引，通过 `when` 分支执行相应操作。
 */
class StateUpdateLambda(
    val state: MutableState<Any?>, val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 or state.value to the type its case expects, so pairing a caseIndex
     * with the wrong argument throws ClassCastException. Cases 9 and 10 return the delegate's
     * result, case 11 returns an EffectDisposer, and all other cases return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex not listed, including negative values, reaches the else branch and is
        // treated as a LayoutCoordinates callback.
        return when (caseIndex) {
            // 0: 传入 true 时将状态置为 true
            0 -> {
                // 强制类型转换为 Boolean
                val value = p1 as Boolean
                // Only true is written. False leaves the state unchanged, so this case can set the
                // flag but never clear it.
                if (value) {
                    // 更新状态
                    state.value = true
                }
                // 返回 Unit 表示无返回值
                Unit
            }

            // 1: 尺寸仍为零时记录布局尺寸
            1 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // 获取当前状态中的值
                val currentState = state.value
                // 判断当前尺寸是否仍为零
                val isSameSize = currentState == IntSize.Zero
                // Only the first non-zero size is stored. Later layout passes see a non-zero state
                // and leave it alone, while a measured zero size keeps the slot open.
                if (isSameSize) {
                    // 获取新的尺寸值
                    val newSize = coordinates.size
                    // 更新尺寸状态为新尺寸
                    state.value = newSize
                }
                // 返回 Unit 表示无返回值
                Unit
            }

            // 2: 只进行绘制更新，将指定颜色绘制到画布上
            2 -> {
                // 强制类型转换为 DrawScope
                val drawScope = p1 as DrawScope
                // 从状态中获取颜色值
                val color = state.value as Color
                // 其余参数使用默认值
                drawScope.drawRect(color)
                // 返回 Unit 表示无返回值
                Unit
            }

            // 3: 用于切换状态的逻辑，例如切换布尔状态
            3 -> {
                // 获取当前状态值并将其取反
                state.value = !(state.value as Boolean)
                // 返回 Unit 表示无返回值
                Unit
            }

            // 4: 同样的切换逻辑
            4 -> {
                // 获取当前状态值并将其取反
                state.value = !(state.value as Boolean)
                // 返回 Unit 表示无返回值
                Unit
            }

            // 5: 更新状态为字符串，用于更新某个字符串字段
            5 -> {
                // 强制类型转换为 String
                val name = p1 as String
                // 将状态更新为新的字符串
                state.value = name
                // 返回 Unit 表示无返回值
                Unit
            }

            // 6: 类似于上面的更新字符串操作
            6 -> {
                // 强制类型转换为 String
                val id = p1 as String
                // 将状态更新为新的字符串
                state.value = id
                // 返回 Unit 表示无返回值
                Unit
            }

            // 7: 更新状态为阴影类型对象
            7 -> {
                // 强制类型转换为 ShadowType
                val shadowType = p1 as ShadowType
                // 将状态更新为阴影类型
                state.value = shadowType
                // 返回 Unit 表示无返回值
                Unit
            }

            // 8: 更新状态为 LayoutCoordinates，用于存储或获取布局坐标信息
            8 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // 更新状态
                state.value = coordinates
                // 返回 Unit 表示无返回值
                Unit
            }

            // 9: 将状态与新尺寸交由 b.a 处理
            9 -> {
                // 强制类型转换为 IntSize
                val rootSize = p1 as IntSize
                // 返回处理结果
                b.a(state, rootSize)
            }

            // 10: 将状态与布尔值交由 j.a 处理
            10 -> {
                // 强制类型转换为 Boolean
                val selectedFilterBarContent = p1 as Boolean
                // 返回处理结果
                j.a(state, selectedFilterBarContent)
            }

            // 11: DisposableEffect 的效果体，返回对应的释放对象
            11 -> {
                // 创建新的 EffectDisposer 实例
                EffectDisposer(state, 2)
            }

            // 12: 处理 Rect 对象更新
            12 -> {
                // 强制类型转换为 Rect
                val rect = p1 as Rect
                // 更新状态为 Rect 对象
                state.value = rect
                // 返回 Unit 表示无返回值
                Unit
            }

            // 13: 更新状态为由布局坐标计算出的值
            13 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // 将状态更新为计算结果
                state.value = coordinates.boundsInRoot()
                // 返回 Unit 表示无返回值
                Unit
            }

            // 14: 同上，更新状态为由布局坐标计算出的值
            14 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // 将状态更新为计算结果
                state.value = coordinates.boundsInRoot()
                // 返回 Unit 表示无返回值
                Unit
            }

            // 15: 处理事件的布尔值更新，控制布尔状态的开关
            15 -> {
                // 强制类型转换为 Boolean
                val value = p1 as Boolean
                // 更新状态为布尔值
                state.value = value
                // 返回 Unit 表示无返回值
                Unit
            }

            // 16: 更新布尔值状态
            16 -> {
                // 强制类型转换为 Boolean
                val value = p1 as Boolean
                // 更新布尔状态
                state.value = value
                // 返回 Unit 表示无返回值
                Unit
            }

            // 17: 将状态更新为 Rect 对象
            17 -> {
                // 强制类型转换为 Rect
                val rect = p1 as Rect
                // 更新状态为 Rect 对象
                state.value = rect
                // 返回 Unit 表示无返回值
                Unit
            }

            // 18: 评分为 5 时请求应用内评价，否则记录评分事件
            18 -> {
                // 强制类型转换为 Int 类型的评分
                val gradingScore = p1 as Int
                // Only a score of exactly 5 starts the review flow. Every other value, including
                // out-of-range ones, goes to analytics instead.
                if (gradingScore == 5) {
                    // 评分为 5 时，请求应用内评价
                    // 获取状态中的布尔值
                    val showRatingView = state.value as Boolean
                    // 获取首次评分时间的存储委托
                    val pref = RatingPrefs.firstRatingTimePref
                    // 获取所有委托属性
                    val properties = RatingPrefs.properties
                    // 读取已记录的首次评分时间
                    val currentTime = pref.getLongValue(properties[0])
                    // A stored value of zero or below counts as not yet recorded. The first
                    // five-star time is written once, and later five-star ratings keep it.
                    if (currentTime <= 0L) {
                        // 尚未记录时，写入当前时间
                        val timeNow = System.currentTimeMillis()
                        pref.setLongValue(properties[0], timeNow)
                    }
                    val rateSuccess = RateSuccessAction(26)
                    // The callback gets the flag as read here, before the asynchronous review
                    // request starts.
                    val callback = RatingCallback(showRatingView, 1)
                    // 访问评分管理器实例，触发其初始化
                    RateManager.instance
                    // 仅在当前活动仍可用时请求评价
                    val activity = AppHolder.mainActivity
                    // A finishing or destroyed activity is treated as absent. No review is
                    // requested then, and neither the callback nor the success action is handed
                    // on.
                    val context: Context? =
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                    if (context != null) {
                        // The activity itself is used if the application context is null. The
                        // listener still receives the activity.
                        val reviewContext = context.applicationContext ?: context
                        val manager = ReviewManagerFactory.create(reviewContext)
                        val task = manager.requestReviewFlow()
                        // The outcome is handled later by the listener, and this branch returns
                        // Unit before the flow completes.
                        task.addOnCompleteListener(
                            ReviewCompleteListener(2, manager, context, callback, rateSuccess)
                        )
                    }
                } else {
                    // 处理评分不为 5 的情况
                    RatingEvents.reporter
                    val showRatingView = state.value as Boolean
                    // The state flag selects the entry label: true gives "setting_feedback", false
                    // gives "score_guide". For example, grade 3 with false logs grade_assignment=3
                    // and style_preference="score_guide".
                    val analyticsParams = LinkedHashMap<String, Any>().apply {
                        put("button_interaction", "click")
                        put("save_action", 2)
                        put("grade_assignment", gradingScore)
                        put("style_preference", if (showRatingView) "setting_feedback" else "score_guide")
                    }
                    // 记录评分事件
                    Analytics.logEvent("assistance_rating_popup", analyticsParams)
                }
                // 返回 Unit 表示无返回值
                Unit
            }

            // 19: 更新状态为 String 类型
            19 -> {
                // 强制类型转换为 String
                val label = p1 as String
                // 更新状态为字符串
                state.value = label
                // 返回 Unit 表示无返回值
                Unit
            }

            // 20: 更新状态为新的名称，默认值为 "获取失败"
            20 -> {
                // 获取名称或使用默认值 "获取失败"
                val name = p1 as String? ?: "获取失败"
                // 更新状态为名称
                state.value = name
                // 返回 Unit 表示无返回值
                Unit
            }

            // 21: 更新状态为名称，默认值为 "获取失败"
            21 -> {
                // 获取名称或使用默认值 "获取失败"
                val name = p1 as String? ?: "获取失败"
                // 更新状态为名称
                state.value = name
                // 返回 Unit 表示无返回值
                Unit
            }

            // 22: 更新状态为偏移量，基于 LayoutCoordinates 计算并存储偏移量
            22 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // If reading the position or size throws, the previous Offset stays in state.
                try {
                    // 获取当前坐标系统的偏移量
                    val position = coordinates.localToRoot(Offset.Zero)
                    // 获取当前的尺寸
                    val size = coordinates.size
                    // 计算中心点
                    val x = position.x + size.width / 2
                    // The halving is integer division on the size, so odd sizes round down. A
                    // position of (10, 20) with size 101x40 stores Offset(60, 40).
                    val y = position.y + size.height / 2
                    // 更新状态为计算得到的中心点
                    state.value = Offset(x, y)
                } catch (e: Exception) {
                    // 如果捕获到异常，忽略异常
                }
                // 返回 Unit 表示无返回值
                Unit
            }

            // 23: 更新状态为偏移量，基于 LayoutCoordinates 计算并存储偏移量
            23 -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // This uses the same centre computation and failure handling as case 22.
                try {
                    // 获取当前坐标系统的偏移量
                    val position = coordinates.localToRoot(Offset.Zero)
                    // 获取当前的尺寸
                    val size = coordinates.size
                    // 计算中心点
                    val x = position.x + size.width / 2
                    val y = position.y + size.height / 2
                    // 更新状态为计算得到的中心点
                    state.value = Offset(x, y)
                } catch (e: Exception) {
                    // 如果捕获到异常，忽略异常
                }
                // 返回 Unit 表示无返回值
                Unit
            }

            // 默认 else 分支：处理其他布局坐标的变化
            else -> {
                // 强制类型转换为 LayoutCoordinates
                val coordinates = p1 as LayoutCoordinates
                // This uses the same centre computation as case 22. A failure keeps the previous
                // value.
                try {
                    // 获取当前坐标系统的偏移量
                    val position = coordinates.localToRoot(Offset.Zero)
                    // 获取当前的尺寸
                    val size = coordinates.size
                    // 计算中心点
                    val x = position.x + size.width / 2
                    val y = position.y + size.height / 2
                    // 更新状态为计算得到的中心点
                    state.value = Offset(x, y)
                } catch (e: Exception) {
                    // 如果捕获到异常，忽略异常
                }
                // 返回 Unit 表示无返回值
                Unit
            }
        }
    }
}
