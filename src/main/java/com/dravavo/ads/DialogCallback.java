/*
 * Callback that receives a dialog together with a boolean outcome.
 */
package com.dravavo.ads;

import android.app.Dialog;

public interface DialogCallback {

    void onDialogResult(Dialog dialog, boolean result);
}
