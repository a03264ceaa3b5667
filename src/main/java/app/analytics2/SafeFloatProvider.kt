/*
 * Reads DeviceInfo2's totalStorageGb, returning 0 if reading it throws.
 */
package app.analytics2

object SafeFloatProvider : () -> Float {
    override fun invoke(): Float = DeviceInfo2.runCatching { totalStorageGb }.getOrDefault(0f)
}
