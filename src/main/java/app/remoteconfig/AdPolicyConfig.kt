package app.remoteconfig

/** The ad policy JSON of "aro_gg_policy", kept as text. */
object AdPolicyConfig {
    @JvmField
    var policyJson: String? = null
}
