package app.garriria

import app.hints.HintCounters

/**
 * 提示获取数据实体类 / Tips gain data entity class
 *
 * @param fromScene 起始场景，默认为屏幕中央 / Source scene, defaults to screen center
 * @param toScene 目标场景 / Destination scene
 * @param type 提示类型 / Tip type
 * @param delayHideTime 延迟隐藏时间 / Delay hide time
 */
data class GarriRiaData(
    /** 起始场景 / Source scene */
    val fromScene: AdViewHolder = AdViewHolder.ScreenCenter,
    /** 目标场景 / Destination scene */
    val toScene: AdViewHolder,

    /** 提示类型 / Tip type */
    val type: HintCounters,

    /** 延迟隐藏时间 / Delay hide time */
    val delayHideTime: Long = 0
) {

    /**
     * 简化构造函数 / Simplified constructor
     *
     * 仅需指定提示类型，目标场景为 Play / Only the tip type is needed; the destination scene is Play
     *
     * @param type 提示类型 / Tip type
     */
    constructor(
        type: HintCounters
    ) : this(
        fromScene = AdViewHolder.ScreenCenter,
        toScene = AdViewHolder.Play,
        type = type
    )
}
