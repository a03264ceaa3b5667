/*
 * Builds a tagged message whose integer `kind`, fixed at construction, decides how `message` is
 * built, how it is logged and how toString renders it. Through TokenFetcher, `execute` sends
 * `message` to a binder auth service and turns the returned Bundle into either true or an auth
 * exception. Through AdViewHolder, `describe` returns the text as an expectation. The companion
 * holds static helpers for crash-reporting request params and headers, for "tag : text"
 * formatting, and for turning Dolby Vision configuration values into a codec string.
 */
package app.core

import android.content.Intent
import android.os.IBinder
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.snapshots.ILill1111LIIi
import app.auth.TokenFetcher
import net.jalvovia.HttpFetcher
import app.reporting.AdViewHolderParams
import app.request.RequestOptions
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.internal.auth.zzby
import com.google.android.gms.internal.auth.zze
import io.bidmachine.media3.common.util.IlLL1ILilL_2
import sizing.AdViewHolder
import java.util.HashMap
import java.util.IllegalFormatException
import java.util.Locale

class TaggedMessage : TokenFetcher, AdViewHolder {

    val kind: Int
    var message: String? = null

    /**
     * `message` stays null here, so `describe` yields "expected 'null'" and toString with kind 13
     * would throw.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Always kind 10, and a null message is rejected before the field is set.
     */
    constructor(message: String?, options: RequestOptions?) {
        this.kind = 10
        if (message == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        this.message = message
    }

    /**
     * Keeps the text and kind as given, and `fromDolbyVisionCodec` uses it with kind 12.
     */
    constructor(message: String?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.message = message
    }

    /**
     * Kinds 2 and 9 prefix the process identity, for example "UID: [10123]  PID: [4567] text".
     * Kinds 4, 8 and 13 keep the text unchanged, and any other kind stores what the snapshots
     * helper returns for "UnityScar" and the text.
     */
    constructor(message: String, kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> this.message = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + message
            4 -> this.message = message
            8 -> this.message = message
            9 -> this.message = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + message
            13 -> this.message = message
            else -> this.message = ILill1111LIIi.Ill1L1lILi1("UnityScar", message)
        }
    }

    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun execute(binder: IBinder): Any {
        val service = zze.zzb(binder)
        val bundle = service.zzg(message)
        zzl.IlLL11iiiIlLL(bundle)
        val string: String? = bundle.getString("Error")
        val intent: Intent? = bundle.getParcelable("userRecoveryIntent")
        val status: zzby? = zzby.zza(string)
        if (zzby.SUCCESS == status) {
            return true
        }
        if (zzby.zzb(status)) {
            zzl.i1iL1ILlll1lL.w("isUserRecoverableError status: " + status)
            throw UserRecoverableAuthException(string, intent)
        }
        throw GoogleAuthException(string)
    }

    companion object {
        @JvmStatic
        fun buildAppParams(params: AdViewHolderParams): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            hashMap["build_version"] = params.buildVersion
            hashMap["display_version"] = params.displayVersion
            hashMap["source"] = Integer.toString(params.source)
            val str: String? = params.instanceId
            if (!TextUtils.isEmpty(str)) {
                hashMap["instance"] = str
            }
            return hashMap
        }

        @JvmStatic
        fun applyRequestHeaders(httpFetcher: HttpFetcher, params: AdViewHolderParams) {
            val str: String? = params.googleAppId
            if (str != null) {
                httpFetcher.setHeader("X-CRASHLYTICS-GOOGLE-APP-ID", str)
            }
            httpFetcher.setHeader("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            httpFetcher.setHeader("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6")
            httpFetcher.setHeader("Accept", "application/json")
            val str2: String? = params.deviceModel
            if (str2 != null) {
                httpFetcher.setHeader("X-CRASHLYTICS-DEVICE-MODEL", str2)
            }
            val str3: String? = params.osBuildVersion
            if (str3 != null) {
                httpFetcher.setHeader("X-CRASHLYTICS-OS-BUILD-VERSION", str3)
            }
            val str4: String? = params.osDisplayVersion
            if (str4 != null) {
                httpFetcher.setHeader("X-CRASHLYTICS-OS-DISPLAY-VERSION", str4)
            }
            val str5: String? = params.installationIdProvider.currentIds().installationId
            if (str5 != null) {
                httpFetcher.setHeader("X-CRASHLYTICS-INSTALLATION-ID", str5)
            }
        }

        @JvmStatic
        fun formatMessage(str: String?, str2: String, vararg obj: Any?): String {
            var str2 = str2
            if (obj.isNotEmpty()) {
                try {
                    str2 = String.format(Locale.US, str2, *obj)
                } catch (e: IllegalFormatException) {
                    "Unable to format " + str2
                    str2 = str2 + " [" + TextUtils.join(", ", obj) + "]"
                }
            }
            return "$str : $str2"
        }

        @JvmStatic
        fun formatTaggedMessage(str: String?, str2: String, vararg obj: Any?): String {
            var str2 = str2
            if (obj.isNotEmpty()) {
                try {
                    str2 = String.format(Locale.US, str2, *obj)
                } catch (e: IllegalFormatException) {
                    "Unable to format " + str2
                    str2 = str2 + " [" + TextUtils.join(", ", obj) + "]"
                }
            }
            return "$str : $str2"
        }

        // Builds a Dolby Vision codec string ("dvhe.PP.LL" and alike) from the configuration bytes
        @JvmStatic
        fun fromDolbyVisionCodec(data: IlLL1ILilL_2): TaggedMessage? {
            data.IlILI1li(2)
            val firstByte = data.IiiiiI1li()
            val profile = firstByte shr 1
            val level = ((data.IiiiiI1li() shr 3) and 31) or (1 and firstByte shl 5)
            val str: String = when (profile) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            // Values under 10 are zero-padded to two digits, so profile 9 becomes ".09" and
            // profile 10 stays ".10".
            return TaggedMessage(str + (if (profile < 10) ".0" else ".") + profile + (if (level < 10) ".0" else ".") + level, 12, false)
        }
    }

    /**
     * Kind 2 logs at warning priority (5), and every other kind logs at info priority (4). Each
     * log call is guarded by isLoggable, so no formatting happens when the tag is disabled.
     */
    fun logMessage(str: String, vararg obj: Any?) {
        when (kind) {
            2 -> {
                if (Log.isLoggable("PlayCore", 5)) {
                    Log.w("PlayCore", formatMessage(message, str, *obj))
                }
            }

            else -> {
                if (Log.isLoggable("PlayCore", 4)) {
                    Log.i("PlayCore", formatTaggedMessage(message, str, *obj))
                }
            }
        }
    }

    /**
     * Kind 13 requires a non-null message, and kinds without a case here use Object's default
     * rendering.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> "<$message>"
            8 -> "Phase('$message')"
            13 -> message!!
            else -> super.toString()
        }
    }

    override fun describe(): String {
        return "expected '$message'"
    }

    /**
     * Prefixes the formatted text with `message`, the same way `logMessage` does.
     */
    fun logDebug(str: String, vararg obj: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.d("PlayCore", formatMessage(message, str, *obj))
        }
    }
}
