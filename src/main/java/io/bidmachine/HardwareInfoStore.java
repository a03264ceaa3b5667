/*
 * Saves and loads per-device hardware strings in the app preferences. Both methods build the same
 * key, "hw_info_" plus a helper result on the given key with deviceName appended, so a value is
 * only found again under the same key on the same manufacturer and model.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

import io.bidmachine.util.AndroidUtils;
import storage.PreferencesHelper;

public final class HardwareInfoStore {

    /**
     * Manufacturer and model are joined with no separator and computed once, when the class loads.
     */
    public static final String deviceName = Build.MANUFACTURER + Build.MODEL;

    public static void saveHwInfo(Context context, String key, String value) {
        String prefKey = androidx.compose.foundation.shape.i1lLLiILI_2.IiLlLiL(key).append(deviceName).toString();
        AndroidUtils.putOrRemoveString(PreferencesHelper.getPrefs(context), "hw_info_" + prefKey, value);
    }

    public static String loadHwInfo(Context context, String key) {
        String prefKey = androidx.compose.foundation.shape.i1lLLiILI_2.IiLlLiL(key).append(deviceName).toString();
        return AndroidUtils.getStringOrNull(PreferencesHelper.getPrefs(context), "hw_info_" + prefKey);
    }
}
