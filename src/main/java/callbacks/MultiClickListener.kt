/*
 * Routes a view click to one of thirty handlers selected by clickType, casting target to the type
 * that handler expects. Most types are a single delegating call, while types 12, 15 to 20 and 22
 * carry their logic inline. The cast happens on each click, so a target that does not match its
 * clickType only throws ClassCastException when the view is clicked. Any clickType outside 0 to 28
 * falls to the last branch, which treats target as u.
 */
package callbacks

import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.g9
import com.chartboost.sdk.impl.ql
import com.facebook.illliIIl_2
import com.facebook.appevents.Ill1L1lILi1_2
import com.facebook.internal.i1i1ilL_2
import com.five_corp.ad.internal.layouter.f
import com.five_corp.ad.internal.view.G
import com.five_corp.ad.internal.view.c
import com.google.android.exoplayer2.ui.IiLlLiL_2
import com.google.android.exoplayer2.ui.Il1iIlL1L_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Util
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.moloco.sdk.internal.w
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.u
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

import analytics.crash.CrashReporter

import yads.da0
import yads.j51
import yads.ma

/** Click listener that forwards the click to the handler selected by [clickType]. */
class MultiClickListener(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {
    override fun onClick(clickView: View) {
        when (clickType) {
            0 -> g9.a(target as g9, clickView)
            1 -> ql.a(target as ql, clickView)
            2 -> (target as G).a(clickView)
            3 -> c.a(target as Pair<*, *>, clickView)
            4 -> (target as c).a(clickView)
            5 -> (target as f).a(clickView)
            6 -> ComponentWebView.i1lLLiILI(target as ComponentWebView, clickView)
            7 -> IntegrationInspectorActivity.i1lLLiILI(target as IntegrationInspectorActivity, clickView)
            8 -> da0.a(target as Function1<*, *>, clickView)
            9 -> j51.a(target as j51, clickView)
            10 -> ma.a(target as ma, clickView)
            11 -> MaxNativeAdView.i1lLLiILI(target as MaxNativeAd, clickView)
            12 -> {
                val adView = target as com.facebook.ILIi1L11I1l_2
                // Two CrashReporter checks guard this case: the whole handler is skipped once the
                // class has been reported, and only the logging step is skipped once this adView
                // instance has been reported.
                if (!CrashReporter.isReported(com.facebook.ILIi1L11I1l_2::class.java)) {
                    try {
                        val context = adView.context
                        if (!CrashReporter.isReported(adView)) {
                            try {
                                val logger = Ill1L1lILi1_2(context, null)
                                val eventName = adView.iIlIi1LIli
                                if (illliIIl_2.IIILLlIi1IilI()) {
                                    logger.iLlll1lIIL(null, eventName)
                                }
                            } catch (e: Throwable) {
                                // A logging failure is caught here, so forwarding the click below
                                // still runs.
                                CrashReporter.report(adView, e)
                            }
                        }
                        // I1IIilIii1l_2 takes precedence; I1iIIilLII1ii_2 gets the click only when
                        // the first is null, and if both are null the click goes nowhere.
                        val viewListener = adView.I1IIilIii1l_2
                        if (viewListener != null) {
                            viewListener.onClick(clickView)
                        } else {
                            val listener = adView.I1iIIilLII1ii_2
                            listener?.onClick(clickView)
                        }
                    } catch (e: Throwable) {
                        // Other failures are reported against the class, which is what the outer
                        // isReported check reads.
                        CrashReporter.report(com.facebook.ILIi1L11I1l_2::class.java, e)
                    }
                }
            }
            13 -> (target as i1i1ilL_2).cancel()
            14 -> StyledPlayerControlView.i1iL1ILlll1lL(target as StyledPlayerControlView, clickView)
            15 -> {
                val view = target as com.google.android.exoplayer2.ui.IlLL1ILilL_2
                val player = view.I1iIIilLII1ii.player
                // Without a player nothing changes and the settings window stays open.
                if (player != null) {
                    val params = player.trackSelectionParameters
                    // Overrides for track type 1 are cleared and that type is re-enabled, built on
                    // top of the player's current parameters so all other settings are kept.
                    Util.castNonNull(view.I1iIIilLII1ii.player)
                        .setTrackSelectionParameters(params.buildUpon()
                            .clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false)
                            .build())
                    // Entry 1 of the adapter's text array is overwritten with the auto label,
                    // which keeps the settings list in line with the new selection.
                    view.I1iIIilLII1ii.settingsAdapter.iIlIi1LIli[1] = view.I1iIIilLII1ii.resources.getString(R.string.exo_track_selection_auto)
                    view.I1iIIilLII1ii.settingsWindow.dismiss()
                }
            }
            16 -> {
                val holder = target as com.google.android.exoplayer2.ui.ILIi1L11I1l_2
                holder.iilLiILi.onSettingViewClicked(holder.adapterPosition)
            }
            17 -> {
                val view = target as IiLlLiL_2
                val player = view.I1iIIilLII1ii.player
                if (player != null) {
                    val params = player.trackSelectionParameters
                    // Clears overrides of track type 3 and passes -3 as the ignored text selection
                    // flags. Unlike case 15, no adapter text is updated before the window is
                    // dismissed.
                    view.I1iIIilLII1ii.player.setTrackSelectionParameters(params.buildUpon()
                        .clearOverridesOfType(3)
                        .setIgnoredTextSelectionFlags(-3)
                        .build())
                    view.I1iIIilLII1ii.settingsWindow.dismiss()
                }
            }
            18 -> {
                val view = target as Il1iIlL1L_2
                // ILill1111LIIi() runs on every click before the id check. I11iLlLIiIi1l starts
                // only for exo_overflow_show, IliiL1LliI1i only for exo_overflow_hide, and any
                // other id starts neither.
                view.ILill1111LIIi()
                if (clickView.id == R.id.exo_overflow_show) {
                    view.I11iLlLIiIi1l.start()
                } else if (clickView.id == R.id.exo_overflow_hide) {
                    view.IliiL1LliI1i.start()
                }
            }
            19 -> {
                val picker = target as com.google.android.material.datepicker.I1IIilIii1l
                // The enabled state of iIll1i11 is recomputed before the toggle, so it reflects
                // IIILLlIi1IilI().IiLlLiL() at click time.
                picker.iIll1i11.isEnabled = picker.IIILLlIi1IilI().IiLlLiL()
                picker.iIiLlilIi.toggle()
                // A value of 1 becomes 0, and any other value, for example 0 or 2, becomes 1.
                picker.ILILilI1l1ll =
                    if (picker.ILILilI1l1ll != 1) 1 else 0
                picker.ILill1111LIIi(picker.iIiLlilIi)
                picker.II1IlLi1iL()
            }
            20 -> {
                val layout = target as com.google.android.material.textfield.IIILLlIi1IilI_2
                val editText = layout.iLIIIIilI1ilI
                // With no edit text the click does nothing. Otherwise a null Editable skips the
                // clear, but IILiiIiLIi1i() still runs.
                if (editText != null) {
                    val text = editText.getText()
                    text?.clear()
                    layout.IILiiIiLIi1i()
                }
            }
            21 -> (target as com.google.android.material.textfield.iLlll1lIIL_2).IiiiiI1li()
            22 -> {
                val layout = target as com.google.android.material.textfield.ILIi1L11I1l_2
                val editText = layout.II1IlLi1iL
                if (editText != null) {
                    // The caret position is saved before the transformation method is swapped so
                    // it can be put back afterwards. A negative value, meaning no selection, skips
                    // the restore.
                    val selectionEnd = editText.getSelectionEnd()
                    // Toggle between hidden and visible password text
                    if (layout.II1IlLi1iL != null && layout.II1IlLi1iL.getTransformationMethod() is PasswordTransformationMethod) {
                        layout.II1IlLi1iL.setTransformationMethod(null)
                    } else {
                        layout.II1IlLi1iL.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        layout.II1IlLi1iL.setSelection(selectionEnd)
                    }
                    // IILiiIiLIi1i() runs after every toggle, whichever way the text was switched.
                    layout.IILiiIiLIi1i()
                }
            }
            23 -> MoreOfferContainerView.IIILLlIi1IilI(target as MoreOfferContainerView, clickView)
            24 -> SoundImageView.i1iL1ILlll1lL(target as SoundImageView, clickView)
            25 -> w.a(target as w, clickView)
            26 -> b.a(target as b, clickView)
            27 -> q.a(target as q, clickView)
            28 -> s.a(target as s, clickView)
            else -> u.a(target as u, clickView)
        }
    }
}
