/*
 * Bundles many unrelated single-argument callbacks into one Function1 class, where the constructor
 * index picks the behaviour invoke runs. Each branch casts its argument to the type it expects, so
 * a wrong argument type throws ClassCastException. Several branches only set a semantics test tag.
 * Others act as no-op listeners, predicates, factories, error-to-default mappers or builders for
 * HTTP plugin hooks and serializer elements. Side-effect branches return Unit, and the rest return
 * their computed value.
 */
package app.ui.screen

import I1iLIlllI1l.IlLliiiI_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.viewmodel.CreationExtras
import animation.TaskQueue
import app.navigation.navigate
import app.pipeline.UncaughtException
import app.question.QuestionData
import app.question.QuestionManager
import app.remoteconfig.FeatureFlags
import app.tasks4.TaskHolder
import app.ui.effect.DisposeCallbacks
import app.ui.scroll.ScrollPosition
import app.viewmodel.ScreenViewModel
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import iILLIliiilL.I11iLlLIiIi1l_2
import iILLIliiilL.IILiiIiLIi1i
import iILLIliiilL.ILIi1L11I1l_2
import iILLIliiilL.IiLlLiL_2
import iILLIliiilL.IiiiiI1li
import iILLIliiilL.Iililli1lI
import iILLIliiilL.Ill1L1lILi1_2
import iILLIliiilL.ilLLiIilIIl
import compottie.assets.IliiL1LliI1i
import kotlinx.serialization.json.JsonElement
import settings.AdSettings

/**
 * The index is fixed at construction. Values from 0 to 28 select a branch, and any other value
 * falls to the last branch.
 */
class LambdaDispatcher(val index: Int) : Function1<Any?, Any?> {
    /**
     * The holder argument is not stored; this constructor always yields index 19, which maps a
     * corruption error to empty preferences.
     */
    constructor(warmupHolder: TaskHolder) : this(19)

    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                (p as SemanticsPropertyReceiver).testTag = "watermark_vip_button"
                Unit
            }

            1 -> {
                (p as SemanticsPropertyReceiver).testTag = "restart_dialog_title"
                Unit
            }

            2 -> {
                // client plugin setup: registers the four hooks, then the response observer if enabled
                val pluginBuilder = p as veldaRix.i1iL1ILlll1lL_2<IILiiIiLIi1i>
                // A logger set on the config wins; only a null one is replaced by the index-18
                // default.
                var logger: ilLLiIilIIl? = pluginBuilder.i1iL1ILlll1lL.IIILLlIi1IilI
                if (logger == null) {
                    logger = IlillLi1ililL.iLlll1lIIL_2(18)
                }
                val config = pluginBuilder.i1iL1ILlll1lL
                val level = config.iilLiILi
                val filters = config.i1lLLiILI
                val sanitizedHeaders = config.i1iL1ILlll1lL
                // One flag derived here drives the format choice in all four hooks and gates the
                // observer below.
                val okHttpFormat = config.IlLL11iiiIlLL == I11iLlLIiIi1l_2.OkHttp
                val loggingOptions = config.II1IlLi1iL
                // All four hooks share okHttpFormat and level. Only this first hook also gets the
                // filters and the plugin builder itself.
                pluginBuilder.i1lLLiILI(
                    Ill1L1lILi1_2.i1i1I11iii1,
                    ILIi1L11I1l_2(okHttpFormat, logger, filters, sanitizedHeaders, level, pluginBuilder, loggingOptions, null)
                )
                pluginBuilder.i1lLLiILI(
                    Ill1L1lILi1_2.I1IIilIii1l,
                    IiiiiI1li(okHttpFormat, logger, sanitizedHeaders, level, loggingOptions, null)
                )
                pluginBuilder.i1lLLiILI(Ill1L1lILi1_2.II1LlI1i, Iililli1lI(okHttpFormat, level, sanitizedHeaders, null))
                pluginBuilder.i1lLLiILI(Ill1L1lILi1_2.I1iIIilLII1ii, IiLlLiL_2(okHttpFormat, level, logger, null))
                // the response observer is installed only outside the OkHttp format and when the level flag is set
                if (!okHttpFormat && level.I1iIIilLII1ii) {
                    val responseObserver = i1IliiL1l.iLlll1lIIL_2.i1lLLiILI
                    responseObserver.iilLiILi(
                        responseObserver.ILill1111LIIi(garraRix.i1iL1ILlll1lL_2(level, 2)),
                        pluginBuilder.i1lLLiILI
                    )
                }
                Unit
            }

            3 -> {
                // Returns a Boolean, the negation of the check applied to the argument's
                // IlLL11iiiIlLL() value.
                !ILi1iLii111.ILIi1L11I1l_2.i1iL1ILlll1lL((p as IiI1Ii1Ll1l1I.II1IlLi1iL_2).IlLL11iiiIlLL())
            }

            4 -> {
                // The boolean is only cast and then discarded, so this listener does nothing.
                p as Boolean
                Unit
            }

            5 -> {
                p as Placeable.PlacementScope
                Unit
            }

            6 -> {
                val args = p as List<*>
                // Needs at least two numeric elements, or it throws IndexOutOfBoundsException.
                // toInt truncates fractions, so [3.9, 10] gives ScrollPosition(3, 10).
                ScrollPosition(
                    (args[0] as Number).toInt(),
                    (args[1] as Number).toInt()
                )
            }

            7 -> {
                p as iIlLiILI1I1i.i1lLLiILI_2
                Unit
            }

            8 -> {
                p as iIlLiILI1I1i.i1lLLiILI_2
                Unit
            }

            9 -> {
                p as CorruptionException
                // Every corruption error maps to the same AdSettings.DEFAULT value.
                AdSettings.DEFAULT
            }

            10 -> {
                val questionData = p as QuestionData
                // The detail reference is set before navigating, so it is already in place when
                // the Question destination is reached.
                MainNavigator.detailRef = questionData
                MainNavigator.navigate(MainDest.Question)
                Unit
            }

            11 -> {
                (p as SemanticsPropertyReceiver).testTag = "premium_screen_btn_privacy_policy"
                Unit
            }

            12 -> {
                (p as SemanticsPropertyReceiver).testTag = "premium_screen_btn_terms_of_service"
                Unit
            }

            13 -> {
                p as Boolean
                // The boolean argument is ignored; the flag value is copied at call time, not
                // tracked later.
                QuestionManager.showEnabled = FeatureFlags.newUserSafeEnabled
                Unit
            }

            14 -> {
                (p as iLLlI11iLI1L.iLlll1lIIL_2).run {
                    IlLL11iiiIlLL = true
                    IIILLlIi1IilI = true
                    iLIIL1IiL1i = true
                }
                Unit
            }

            15 -> {
                p as TaskQueue
                // A predicate that accepts every task queue.
                true
            }

            16 -> {
                p as CreationExtras
                // The creation extras are ignored, and each call builds a new ScreenViewModel.
                ScreenViewModel()
            }

            17 -> {
                val builder = p as iIlLiILI1I1i.i1lLLiILI_2
                // Registers five named elements, each with a descriptor built from IliiL1LliI1i
                // indexes 19 to 23, all sharing one empty annotation list.
                val primitiveDescriptor = iLLlI11iLI1L.IlLL1ILilL_2(IliiL1LliI1i(19))
                val annotations = emptyList<Annotation>()
                builder.i1lLLiILI("JsonPrimitive", primitiveDescriptor, annotations)
                builder.i1lLLiILI("JsonNull", iLLlI11iLI1L.IlLL1ILilL_2(IliiL1LliI1i(20)), annotations)
                builder.i1lLLiILI("JsonLiteral", iLLlI11iLI1L.IlLL1ILilL_2(IliiL1LliI1i(21)), annotations)
                builder.i1lLLiILI("JsonObject", iLLlI11iLI1L.IlLL1ILilL_2(IliiL1LliI1i(22)), annotations)
                builder.i1lLLiILI("JsonArray", iLLlI11iLI1L.IlLL1ILilL_2(IliiL1LliI1i(23)), annotations)
                Unit
            }

            18 -> {
                val entry = p as Map.Entry<*, *>
                // A non-String key or non-JsonElement value throws on these casts.
                val key = entry.key as String
                val element = entry.value as JsonElement
                val builder = StringBuilder()
                // The key is written into the builder by IlLliiiI_2.i1lLLiILI and followed by ':'
                // and the element's toString form.
                IlLliiiI_2.i1lLLiILI(key, builder)
                builder.append(':').append(element).toString()
            }

            19 -> {
                p as CorruptionException
                val simpleName = TaskHolder::class.simpleName
                val pid = android.os.Process.myPid()
                // Corrupted preferences are replaced by an empty Preferences instance.
                emptyPreferences()
            }

            20 -> {
                // Wraps any argument, including null, in an UncaughtException.
                UncaughtException(p)
            }

            21 -> {
                // query process-text activities
                val context = p as Context
                val flags = 0
                // Zero flags means no extra match options. The result is a list of resolved
                // activities that accept plain text for the process-text action.
                context.packageManager.queryIntentActivities(
                    Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                    flags
                ).filter { info ->
                    // include if same package OR (exported and not permission-protected)
                    context.packageName == info.activityInfo.packageName ||
                            run {
                                val activityInfo = info.activityInfo
                                // The permission check runs only when the activity declares a
                                // permission; a non-exported activity from another package is
                                // always dropped.
                                activityInfo.exported &&
                                (activityInfo.permission == null ||
                                        context.checkSelfPermission(activityInfo.permission) == PackageManager.PERMISSION_GRANTED)
                            }
                }
            }

            22 -> {
                (p as SemanticsPropertyReceiver).testTag = "picture_classification"
                Unit
            }

            23 -> {
                (p as SemanticsPropertyReceiver).testTag = "picture_corner_mark"
                Unit
            }

            24 -> {
                p as DisposableEffectScope
                // The scope is not used; the returned DisposeCallbacks is built with index 4.
                DisposeCallbacks(4)
            }

            25 -> {
                (p as SemanticsPropertyReceiver).testTag = "picture_img"
                Unit
            }

            26 -> {
                (p as SemanticsPropertyReceiver).testTag = "picture_corner_mark"
                Unit
            }

            27 -> {
                (p as SemanticsPropertyReceiver).testTag = "picture_corner_mark"
                Unit
            }

            28 -> {
                (p as SemanticsPropertyReceiver).testTag = "library_title"
                Unit
            }

            else -> {
                (p as SemanticsPropertyReceiver).testTag = "library_images"
                Unit
            }
        }
    }
}
