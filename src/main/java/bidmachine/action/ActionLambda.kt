/*
 * Dispatches one single-argument callback to one of eight branches, chosen by caseIndex. Each
 * branch casts both the stored owner and the argument p1 to the types it expects, so a mismatched
 * pairing fails with ClassCastException when invoked. Some branches change state on owner: they
 * set an error flag, record a show event or count files. Others compute a value: a form-encoded
 * pair, a cache lookup pair or a boolean. The rest forward work to other objects: click
 * verification, detector evaluation, or opening or copying an action string. Side-effect branches
 * return Unit; the others return their computed value.
 */
package bidmachine.action

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.IIL11IILi_2
import io.bidmachine.TrackEventType
import io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
import io.bidmachine.rendering.internal.detector.brokencreative.IlLL11iiiIlLL_2
import io.bidmachine.rendering.model.I11iLlLIiIi1l_2
import io.bidmachine.rendering.model.II1LlIll1lL_2
import io.bidmachine.rendering.model.IiIiiiIlLIiLl_2
import io.bidmachine.rendering.model.IiiiiI1li
import io.bidmachine.rendering.model.iLiLlLLIl1_2
import io.bidmachine.rendering.view.i1iL1ILlll1lL_2
import io.bidmachine.util.IIiLLLI1IIi11
import io.bidmachine.util.IlLL1ILilL_2
import io.bidmachine.util.cache.ilLLiIilIIl
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * caseIndex is fixed at construction. Any value outside 0 to 6 falls through to the file-counting
 * branch.
 */
class ActionLambda(
    val owner: Any,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        // Only the clipboard branch uses these. o1 holds the same reference as manager and gates
        // the copy.
        var manager: ClipboardManager? = null
        var o1: Any? = null
        return when(caseIndex) {
            0 -> {
                val e = p1 as IOException
                (owner as IoErrorState).hasIoError = true

                Unit
            }
            // Encodes a JSON key and its value as key=value with UTF-8 form encoding. For example,
            // key "a b" with value 5 gives "a+b=5". The result is null when opt finds nothing for
            // the key or encoding throws.
            1 -> {
                val s = p1 as String
                val o2 = (owner as JSONObject).opt(s)
                if (o2 != null) try {
                    URLEncoder.encode(s, "UTF-8") + "=" + URLEncoder.encode(o2.toString(), "UTF-8")
                } catch (e: Exception) {
                    null
                } else null
            }
            2 -> {
                val callback = p1 as AdProcessCallback

                callback.processClickVerified(owner as IIiLLLI1IIi11)

                Unit
            }
            3 -> {
                val response = p1 as AdResponse

                // The show event is finished only when add reports that Show was newly added.
                // Repeated invocations on the same owner therefore do not finish it again.
                if ((owner as AdResponseAdProcessCallback).trackedEvents.add(TrackEventType.Show)) {
                    response.eventFinish(TrackEventType.Show, true)
                }

                Unit
            }
            4 -> {
                val list = p1 as List<*>
                val detector = owner as IlLL11iiiIlLL_2
                // Computes a weighted visible share. Every entry adds its float to the total, and
                // flagged entries also add it to the visible sum. For example, weights 2 and 3
                // with only the first flagged give 2/5 = 0.4. An empty list or a zero total gives
                // 0.0 instead of 0/0.
                if (detector.i1lLLiILI()) {
                    var targetVisible = 0.0
                    var targetAll = 0.0
                    var result: Double

                    for (i in list) {
                        val entry = i as I11iLlLIiIi1l_2
                        val floatValue = entry.i1iL1ILlll1lL.IIILLlIi1IilI
                        if (entry.i1lLLiILI) {
                            targetVisible += floatValue
                        }
                        targetAll += floatValue
                    }

                    result = when {
                        targetAll == 0.0 -> 0.0
                        else -> targetVisible / targetAll
                    }

                    val config = detector.IIILLlIi1IilI
                    // The threshold comparison is inclusive, so a ratio exactly equal to
                    // config.II1IlLi1iL counts as valid.
                    val valid = result >= config.II1IlLi1iL

                    if (!config.IIILLlIi1IilI || valid) {
                        // The event carries 1.0 or 0.0 depending on validity, plus the
                        // milliseconds elapsed since detector.IIiLLLI1IIi11 and the raw list. It
                        // is built when config.IIILLlIi1IilI is false or the result is valid.
                        val event = IiiiiI1li(
                            if (valid) 1.0 else 0.0,
                            detector.i1lLLiILI,
                            detector.i1iL1ILlll1lL,
                            System.currentTimeMillis() - detector.IIiLLLI1IIi11,
                            list
                        )

                        // An event equal to one already stored is skipped unless IlLL11iiiIlLL is
                        // set. The i1lLLiILI check is repeated before logging and notifying.
                        if (detector.IIILLlIi1IilI.IlLL11iiiIlLL || !detector.II1IlLi1iL.contains(event)) {
                            detector.II1IlLi1iL.add(event)
                            if (detector.i1lLLiILI()) {
                                IIL11IILi_2.i1iL1ILlll1lL(
                                    "BrokenCreativeDetector",
                                    "Notify detector result: %s",
                                    event
                                )
                                val listener = detector.IlLL11iiiIlLL

                                val controller = listener.iIlIi1LIli as i1i1I11iii1_2
                                // The controller's callback is notified only while its
                                // AtomicBoolean reads false, and ?. skips notification when the
                                // callback is null.
                                if (!(controller.IIILLlIi1IilI.iilLiILi as java.util.concurrent.atomic.AtomicBoolean).get()) {
                                    controller.iLIIIIilI1ilI?.i1iL1ILlll1lL(event)
                                }
                            }
                        }
                    }

                    // detector.i1iL1ILlll1lL() is called in three cases: mode ValidCreative with a
                    // valid result, BrokenCreative with an invalid one, or Never. Every other
                    // combination sets iLIIIIilI1ilI to true instead.
                    val mode = detector.IIILLlIi1IilI.iilLiILi
                    if (mode == iLiLlLLIl1_2.ValidCreative && valid ||
                        mode == iLiLlLLIl1_2.BrokenCreative && !valid ||
                        mode == iLiLlLLIl1_2.Never
                    ) {
                        detector.i1iL1ILlll1lL()
                    } else {
                        detector.iLIIIIilI1ilI.set(true)
                    }
                }

                Unit
            }
            5 -> {
                val action = p1 as II1LlIll1lL_2
                val dialog: Dialog = owner as i1iL1ILlll1lL_2

                val s = action.IIILLlIi1IilI
                // For Browser, the string is passed with the dialog's context to
                // IlLL1ILilL_2.IiLlLiL. For Clipboard, it is copied as plain text under an empty
                // label. runCatching absorbs failures in both, so invoke does not throw from here;
                // other kinds do nothing.
                when (action.i1lLLiILI) {
                    IiIiiiIlLIiLl_2.Browser -> {
                        runCatching {
                            IlLL1ILilL_2.IiLlLiL(dialog.context, s)
                        }
                    }
                    IiIiiiIlLIiLl_2.Clipboard -> {
                        runCatching {
                            try {
                                manager = dialog.context.getSystemService("clipboard") as? ClipboardManager
                                o1 = manager
                            } catch (e: Throwable) {
                                null
                            }
                            if (o1 != null) {
                                manager?.setPrimaryClip(ClipData.newPlainText("", s))
                            }
                        }
                    }
                    else -> {
                        Unit
                    }
                }

                Unit
            }
            6 -> {
                val s = p1 as String
                val cache = owner as ilLLiIilIIl
                // Returns the pair (s, found value) when II1IlLi1iL returns non-null for s, and
                // null otherwise.
                cache.II1IlLi1iL(s)?.let {
                    Pair(s, it)
                }
            }
            else -> {
                val file = p1 as File

                // Regular files increment the owner's counter and yield true. Directories and
                // missing paths yield false and leave the count unchanged.
                when {
                    file.isFile -> {
                        (owner as Ref.IntRef).element++
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
