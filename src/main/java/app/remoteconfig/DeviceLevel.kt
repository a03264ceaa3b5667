package app.remoteconfig

/** "low_device_value": the device score below which the device counts as low-end. */
object DeviceLevel {
    @JvmField
    var lowDeviceValue = 0
}
