/*
 * When a dialog is dismissed, hands the stored zb target and that dialog to gi0.a if type is 0, or
 * to yb.a for any other type, so one class serves two dismissal handlers.
 */
package app.dispatch4;

import android.content.DialogInterface;

import yads.gi0;
import yads.yb;
import yads.zb;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public final zb target;

    public DismissListener(zb target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                gi0.a(this.target, dialogInterface);
                return;
            default:
                yb.a(this.target, dialogInterface);
                return;
        }
    }
}
