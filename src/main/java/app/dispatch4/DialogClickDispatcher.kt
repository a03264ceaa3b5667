/*
 * Turns a dialog button click into one of three actions chosen by kind. Kinds 0 and 1 pass target,
 * dialog and button to ba0.a or w.a. Any other kind runs four calls in order and ends by storing
 * false under express_login_allowed.
 */
package app.dispatch4

import android.content.DialogInterface
import app.pipeline.AccessibilitySerializer
import ciphertext.domain.CrashGuard
import com.facebook.login.Il1iIlL1L_2
import com.vungle.ads.internal.presenter.w
import kotlin.jvm.functions.Function0
import logindialog.LogoutDialog
import yads.ba0

/**
 * kind fixes the cast applied to target, so a mismatched pair throws ClassCastException only when
 * the button is clicked.
 */
class DialogClickDispatcher(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                ba0.a(target as Function0<*>, dialog, which)
            }
            1 -> {
                w.a(target as w, dialog, which)
            }
            else -> {
                val d = target as Il1iIlL1L_2
                // Once CrashGuard holds a report for LogoutDialog, later clicks skip the whole
                // sequence. A throw from any step is reported there and skips the steps after it.
                if (!CrashGuard.isReported(LogoutDialog::class.java)) {
                    try {
                        com.facebook.IIiLLLI1IIi11.II1IlLi1iL.Ill1L1lILi1()
                            .IIILLlIi1IilI(null, true)
                        AccessibilitySerializer.setCurrent(
                            null)
                        com.facebook.ilLLiIilIIl.II1IlLi1iL.iLIIL1IiL1i()
                            .i1lLLiILI(null, true)
                        // apply() stores the flag without waiting for the write to finish.
                        d.IIILLlIi1IilI.edit().putBoolean("express_login_allowed", false).apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(LogoutDialog::class.java, e)
                    }
                }
            }
        }
    }
}
