/*
 * Performs one of two actions on the passed value, chosen by kind. Kind 0 notifies a request
 * callback under a String key taken from data. Any other kind writes install referrer details from
 * data into a SharedPreferences editor and returns Unit. Both data and value are cast to the types
 * each branch expects, so a mismatch throws ClassCastException.
 */
package io.bidmachine

import android.content.SharedPreferences
import io.bidmachine.internal.AdRequestCallback
import io.bidmachine.internal.InstallReferrerInfo
import io.bidmachine.util.putOrRemoveLongEdit
import io.bidmachine.util.putOrRemoveStringEdit

internal class InstallPrefsAction(private val data: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The result of notifyCallback is handed straight back to the caller.
            0 -> BidMachine.notifyCallback(data as String, value as AdRequestCallback)
            else -> {
                val installReferrerInfo = data as InstallReferrerInfo
                val editor = value as SharedPreferences.Editor
                // Nothing here calls apply or commit, so these edits take effect only once the
                // caller applies or commits the editor.
                putOrRemoveStringEdit(editor, "install_referrer_url", installReferrerInfo.referrerUrl)
                putOrRemoveStringEdit(editor, "install_version", installReferrerInfo.version)
                putOrRemoveLongEdit(
                    editor,
                    "install_referrer_click_sec",
                    installReferrerInfo.referrerClickSec,
                )
                putOrRemoveLongEdit(editor, "install_begin_sec", installReferrerInfo.beginSec)
                putOrRemoveLongEdit(
                    editor,
                    "install_referrer_click_server_sec",
                    installReferrerInfo.referrerClickServerSec,
                )
                putOrRemoveLongEdit(
                    editor,
                    "install_begin_server_sec",
                    installReferrerInfo.beginServerSec,
                )
                val isGooglePlayInstant = installReferrerInfo.googlePlayInstant
                // The instant flag is stored as an Int: true becomes 1 and false becomes 0, while
                // null removes the key.
                if (isGooglePlayInstant == null) {
                    editor.remove("is_google_play_instant")
                } else {
                    editor.putInt("is_google_play_instant", if (isGooglePlayInstant) 1 else 0)
                }
                Unit
            }
        }
    }
}
