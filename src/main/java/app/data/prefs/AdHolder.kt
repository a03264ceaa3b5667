/*
 * Returns one value per index from a single invoke. Case 5 parses the JVM version, case 6 yields
 * the main activity, cases 8 and 9 work from the package name, case 10 lists revenue thresholds,
 * and most remaining cases build serializers or state holders. Cases that call a constructor, such
 * as StateHolder(0) or Fade2(), produce a new object on every invoke, so a caller that needs one
 * shared instance must keep the first result. Any index not matched by a case, including negatives
 * and anything above 28, falls through to the MyGallery destination serializer.
 */
package app.data.prefs

import androidx.compose.foundation.shape.i1lLLiILI_2
import androidx.compose.runtime.snapshots.ILill1111LIIi
import animation.Fade2
import annotations.SerialAnnotation
import app.callbacks2.AdCallbackModel
import app.callbacks2.AdLoadConfig
import app.constants.Constants
import app.download.coroutines.AdRevenueLevels
import appinfo.AppInfo
import com.melnelia.framework.AppHolder
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.home.HomeDestination
import holders.StateHolder2
import runtime.JavaRuntimeVersion
import serialization.ContextualTypeSerializer
import serialization.PolymorphicTypeSerializer
import serialization.SealedTypeSerializer
import serializers.BlurEffect
import serializers.BlurSerializer
import serializers.DropShadowEffect
import serializers.DropShadowSerializer
import serializers.GradientEffect
import serializers.GradientSerializer
import serializers.LayerEffect
import serializers.LazyItemProvider
import serializers.SolidColorEffect
import serializers.SolidColorSerializer
import serializers.StrokeEffect
import serializers.StrokeSerializer
import state.StateHolder

// Factory lambdas, selected by index.
class AdHolder(@JvmField val index: Int) : () -> Any? {
    /**
     * Cases either return directly or assign result, which is returned after the when; only cases
     * 5, 6 and 8 take the second path.
     */
    override fun invoke(): Any? {
        var result: Any? = null
        when (index) {
            0 -> return i1lLLiILI_2.IlLL1ILilL(Constants.adUnitKey, "mmkv/")
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> {
                val version: String = System.getProperty("java.version")
                // Splits the version into a name and a build number, e.g. at '-' or '_'.
                result = try {
                    // For example, "17.0.2" has no '-' or '_', so it stays whole with build -1.
                    // "1.8.0_292" becomes name "1.8.0" and build 292. "11.0.1-ea" splits into two
                    // parts, but toInt throws on "ea", so the catch returns FALLBACK. Three or
                    // more parts also keep the whole string with -1.
                    val parts = version.split('-', '_')
                    if (parts.size == 2) {
                        JavaRuntimeVersion(parts[0], parts[1].toInt())
                    } else {
                        JavaRuntimeVersion(version, -1)
                    }
                } catch (e: Throwable) {
                    JavaRuntimeVersion.FALLBACK
                }
            }
            6 -> {
                val activity: MainActivity? = AppHolder.mainActivity
                // An activity that is finishing or already destroyed is reported as null, so
                // callers only receive an activity that is still usable.
                result = if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
            }
            7 -> {
                val flag = AppInfo.lazyFlag
                return false
            }
            8 -> result = AppHolder.application.packageName
            9 -> return (AppInfo.packageName.value as String).let {
                ILill1111LIIi.Ill1L1lILi1("https://play.google.com/store/apps/details?id=", it)
            }
            // Thresholds ascend 0.01, 0.03, 0.05 and 0.1, each paired with a key whose digits
            // mirror the amount. A new mutable list is built per call, so editing it does not
            // affect later calls.
            10 -> return arrayListOf(
                AdRevenueLevels.create(0.01, "ad_revenue_001"),
                AdRevenueLevels.create(0.03, "ad_revenue_003"),
                AdRevenueLevels.create(0.05, "ad_revenue_005"),
                AdRevenueLevels.create(0.1, "ad_revenue_010")
            )
            // Cases 11, 13, 17, 20 and 21 build the same chain: a contextual AdCallbackModel
            // serializer with a polymorphic fallback and one contextual Any argument, passed to
            // LazyItemProvider and then wrapped in StateHolder2 with 0.
            11 -> return LazyItemProvider.serializer(
                ContextualTypeSerializer(
                    AdCallbackModel::class,
                    PolymorphicTypeSerializer(AdCallbackModel::class, arrayOf()),
                    arrayOf(ContextualTypeSerializer(Any::class, null, arrayOf()))
                )
            ).let { StateHolder2(it, 0) }
            12 -> return StateHolder(0)
            13 -> return LazyItemProvider.serializer(
                ContextualTypeSerializer(
                    AdCallbackModel::class,
                    PolymorphicTypeSerializer(AdCallbackModel::class, arrayOf()),
                    arrayOf(ContextualTypeSerializer(Any::class, null, arrayOf()))
                )
            ).let { StateHolder2(it, 0) }
            14 -> return StateHolder(0)
            // Cases 15 and 16 return the same AdLoadConfig serializer.
            15 -> return AdLoadConfig.serializer()
            16 -> return AdLoadConfig.serializer()
            17 -> return LazyItemProvider.serializer(
                ContextualTypeSerializer(
                    AdCallbackModel::class,
                    PolymorphicTypeSerializer(AdCallbackModel::class, arrayOf()),
                    arrayOf(ContextualTypeSerializer(Any::class, null, arrayOf()))
                )
            ).let { StateHolder2(it, 0) }
            18 -> return StateHolder(0)
            // The subclass array and the serializer array list the same five effects in the same
            // order, SolidColor through Stroke, so both must be edited together to stay aligned.
            // The first string is the serial name given to the sealed serializer.
            19 -> return SealedTypeSerializer(
                "io.github.alexzhirkevich.compottie.internal.effects.LayerEffect",
                LayerEffect::class,
                arrayOf(
                    SolidColorEffect::class,
                    GradientEffect::class,
                    BlurEffect::class,
                    DropShadowEffect::class,
                    StrokeEffect::class
                ),
                arrayOf(
                    SolidColorSerializer.INSTANCE,
                    GradientSerializer.INSTANCE,
                    BlurSerializer.INSTANCE,
                    DropShadowSerializer.INSTANCE,
                    StrokeSerializer.INSTANCE
                ),
                arrayOf(SerialAnnotation(19))
            )
            20 -> return LazyItemProvider.serializer(
                ContextualTypeSerializer(
                    AdCallbackModel::class,
                    PolymorphicTypeSerializer(AdCallbackModel::class, arrayOf()),
                    arrayOf(ContextualTypeSerializer(Any::class, null, arrayOf()))
                )
            ).let { StateHolder2(it, 0) }
            21 -> return LazyItemProvider.serializer(
                ContextualTypeSerializer(
                    AdCallbackModel::class,
                    PolymorphicTypeSerializer(AdCallbackModel::class, arrayOf()),
                    arrayOf(ContextualTypeSerializer(Any::class, null, arrayOf()))
                )
            ).let { StateHolder2(it, 0) }
            22 -> return StateHolder(0)
            23 -> return Fade2()
            // Cases 24 to 28 and the else branch each return a serializer for HomeDestination or
            // one of its nested destinations.
            24 -> return HomeDestination.createSerializer()
            25 -> return HomeDestination.Collections.createSerializer()
            26 -> return HomeDestination.Daily.createSerializer()
            27 -> return HomeDestination.Journey.createSerializer()
            28 -> return HomeDestination.Library.createSerializer()
            else -> return HomeDestination.MyGallery.createSerializer()
        }
        return result
    }
}
