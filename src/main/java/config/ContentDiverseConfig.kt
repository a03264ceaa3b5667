/*
 * A singleton that holds descriptors for three Boolean settings and one ConfigEntry. Its init
 * block takes a single SettingsStore from a lazy holder. It then pairs each of three preference
 * keys with that store, a PredicateLambda(17) expiry check and a CallbackLambda(29) expiry
 * callback.
 */
package config

import androidx.compose.runtime.snapshots.ILill1111LIIi
import datastore.SettingsStore
import entries.ConfigEntry
import lambdas.CallbackLambda
import lambdas.PredicateLambda
import providers.ProviderLambda
import kotlin.reflect.KProperty

object ContentDiverseConfig {
    /**
     * Each descriptor names a getter on this object. The trailing Z in the JVM signature marks a
     * boolean return.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        ILill1111LIIi.I1iIIilLII1ii(ContentDiverseConfig::class.java, "enableCache", "getEnableCache()Z", 0),
        ILill1111LIIi.I1iIIilLII1ii(ContentDiverseConfig::class.java, "hadAbTesting", "getHadAbTesting()Z", 0),
        ILill1111LIIi.I1iIIilLII1ii(ContentDiverseConfig::class.java, "hadAATesting", "getHadAATesting()Z", 0),
    )

    @JvmField
    val entry: ConfigEntry

    init {
        // lazy runs ProviderLambda(22) on the first read of value. The three reads below get that
        // same instance, and the cast throws if it is not a SettingsStore.
        val storeHolder = lazy(ProviderLambda(22))

        // Per-key preference arguments: the shared store, an expiry check and an expiry callback.
        val enableStore = storeHolder.value as SettingsStore
        val enableKey = "content_diverse_enable"
        val enableIsOutTime = PredicateLambda(17)
        val enableOutTimeCallback = CallbackLambda(29)

        val hadAbTestingStore = storeHolder.value as SettingsStore
        // This key holds "ad" where the property name holds "Ab", so the stored key and the getter
        // name differ.
        val hadAbTestingKey = "content_diverse_had_ad_testing"
        val hadAbTestingIsOutTime = PredicateLambda(17)
        val hadAbTestingOutTimeCallback = CallbackLambda(29)

        val hadAATestingStore = storeHolder.value as SettingsStore
        val hadAATestingKey = "content_diverse_had_aa_testing"
        val hadAATestingIsOutTime = PredicateLambda(17)
        val hadAATestingOutTimeCallback = CallbackLambda(29)

        entry = ConfigEntry(10)
    }
}
