/*
 * Reads DeviceInfo2's isEmulator, returning false if reading it throws.
 */
package app.analytics2

object SafeBooleanProvider : () -> Boolean {
    override fun invoke(): Boolean = DeviceInfo2.runCatching { isEmulator }.getOrDefault(false)
}
