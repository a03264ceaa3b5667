package com.melnelia.color.model

import kotlinx.serialization.Serializable

/**
 * One filled region: its index, the colour it was filled with and where the fill started.
 */
@Serializable
data class ColoredInfo(
    val index: Int,
    val color: Int,
    val x: Int = 0,
    val y: Int = 0
)
