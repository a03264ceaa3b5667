/*
 * Static debug logger gated by a global switch and an optional level filter. logDebug, logError
 * and logInfo first check isLoggable, then hand the tag and message to AdUtils.writeLog with the
 * shared logTag and a one-letter level marker. logException skips the level filter and writes the
 * exception's stack trace instead. checkDebugMarker sets the switch when a file with a fixed name
 * exists in the app's internal directory.
 */
package com.dravavo.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rixengine.base.AlxLogLevel;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdLogger {

    /**
     * Master switch; while it is false the level-based log calls and logException write nothing.
     */
    public static boolean debugEnabled = false;
    public static Context appContext;
    public static String logTag = null;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns false when debugging is off or the message is null or empty. When both level and
     * LogConfig.levelFilter are set, the level's value as text must occur inside the filter
     * string, so a filter "13" admits values printing as 1, 3 or 13. A null filter or a null level
     * admits every message.
     */
    public static boolean isLoggable(String msg, AlxLogLevel level) {
        boolean canLog = false;
        if (AdLogger.debugEnabled && !TextUtils.isEmpty(msg)) {
            canLog = true;
            String levelFilter = LogConfig.levelFilter;
            if (level != null && levelFilter != null) {
                canLog = levelFilter.contains("" + level.getValue());
            }
        }
        return canLog;
    }

    public static void logDebug(AlxLogLevel level, String tag, String msg) {
        if (isLoggable(msg, level)) {
            String tagPrefix = LogConfig.tagPrefix;
            if (msg.length() > 3000) {
                for (int i = 0; i < msg.length(); i += 3000) {
                    if (i + 3000 < msg.length()) {
                        msg.substring(i, i + 3000);
                    } else {
                        msg.substring(i, msg.length());
                    }
                }

            }

            {
                // Passes "d" as the level marker; logError and logInfo differ only in passing "e"
                // and "i".
                AdUtils.writeLog(logTag, "d", tag, msg);
            }

        }

    }

    public static void logError(AlxLogLevel level, String tag, String msg) {
        if (isLoggable(msg, level)) {
            String tagPrefix = LogConfig.tagPrefix;
            if (msg.length() > 3000) {
                for (int i = 0; i < msg.length(); i += 3000) {
                    if (i + 3000 < msg.length()) {
                        msg.substring(i, i + 3000);
                    } else {
                        msg.substring(i, msg.length());
                    }
                }

            }

            {
                AdUtils.writeLog(logTag, "e", tag, msg);
            }

        }

    }

    public static void logInfo(AlxLogLevel level, String tag, String msg) {
        if (isLoggable(msg, level)) {
            String tagPrefix = LogConfig.tagPrefix;
            if (msg.length() > 3000) {
                for (int i = 0; i < msg.length(); i += 3000) {
                    if (i + 3000 < msg.length()) {
                        msg.substring(i, i + 3000);
                    } else {
                        msg.substring(i, msg.length());
                    }
                }

            }

            {
                AdUtils.writeLog(logTag, "i", tag, msg);
            }

        }

    }

    /**
     * Checks only debugEnabled, so exceptions are written even when the level filter would block
     * other messages.
     */
    public static void logException(String tag, Exception e) {
        if (!debugEnabled) return;
        String tagPrefix = LogConfig.tagPrefix;

        {
            String str = Log.getStackTraceString(e);
            AdUtils.writeLog(logTag, "e", tag, str);
        }


    }

    // A marker file in the internal directory switches debug logging on for all levels.
    public static void checkDebugMarker(Context ctx) {
        // A null context, a missing internal path or any exception leaves the current settings
        // unchanged.
        if (ctx == null) return;
        try {
            String internalPath = AdUtils.getInternalPath(ctx);
            if (internalPath == null) return;
            String path = internalPath + "/" + "00000000";
            File f = new File(path);
            if (f.exists()) {
                debugEnabled = true;
                // A null filter makes isLoggable skip the level check entirely.
                LogConfig.levelFilter = null;
            }
        } catch (Exception ignore) {
        }
    }
}
