/*
 * Forwards each system UI visibility change to AdReportDialogActivity.a, together with the stored
 * window and the fixed value 2822.
 */
package app.ad.bridge;

import android.view.View;
import android.view.Window;

import com.five_corp.ad.AdReportDialogActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public SystemUiVisibilityListener(Window window2) {
        this.window = window2;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        AdReportDialogActivity.a(this.window, 2822, i);
    }
}
