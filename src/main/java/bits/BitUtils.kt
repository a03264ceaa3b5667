package bits

object BitUtils {
    /** Whether bit [position] (0 = lowest) of [value] is set. */
    @JvmStatic
    fun isBitSet(value: Byte, position: Int): Boolean = (value.toInt() shr position) and 1 != 0
}
