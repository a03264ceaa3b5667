package app.garriria

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * 提示获取注册表对象 / Tips gain registry object
 *
 * 管理所有场景的参数信息，包括位置和大小 / Manages parameter information for all scenes, including position and size
 */
object GarriRiaRegistry {

    /** 场景参数映射表 / Scene parameters map */
    val scenes = mutableMapOf<AdViewHolder, GarriRiaParam>()


    val sceneParams = hashMapOf<AdViewHolder, GarriRiaParam>()

    /**
     * 更新指定场景的参数 / Update parameters for specified scene
     *
     * @param scene 目标场景 / Target scene
     * @param position 场景位置 / Scene position
     * @param size 场景大小 / Scene size
     */
    fun updateParam(scene: AdViewHolder, position: Offset, size: IntSize) {
        // One entry per scene. The stored entry is reused, but position and size are replaced and
        // flipHorizontal is always reset to false.
        scenes[scene] = (scenes[scene] ?: GarriRiaParam(scene, position, size, false)).copy(
            position = position,
            size = size,
            flipHorizontal = false
        )
    }

    /**
     * 获取指定场景的参数，如果不存在则创建默认参数 / Get parameters for specified scene, create default if not exists
     *
     * @param scene 目标场景 / Target scene
     * @return 场景参数 / Scene parameters
     */
    fun getParam(scene: AdViewHolder): GarriRiaParam {
        // An unknown scene gets a placeholder with zero position and size. It stays in the map
        // until updateParam overwrites it.
        return scenes.getOrPut(scene) {
            GarriRiaParam(scene, position = Offset.Zero, size = IntSize.Zero, flipHorizontal = false)
        }
    }


    /**
     * 四象限角度范围定义（度）/ Quadrant angle range definitions in degrees
     */
    val quadrantRanges = arrayOf(
        intArrayOf(0, 90),
        intArrayOf(90, 180),
        intArrayOf(180, 270),
        intArrayOf(270, 360)
    )
}
