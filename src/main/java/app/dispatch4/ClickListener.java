/*
 * Routes a dialog button click to ba0.b when type is 0 and to ba0.a for any other type, passing
 * the dialog and the clicked button index through unchanged.
 */
package app.dispatch4;

import android.content.DialogInterface;

import yads.ba0;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public ClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogInterface dialogInterface = dialog;
        int buttonType = which;
        switch (this.type) {
            case 0:
                ba0.b(dialogInterface, buttonType);
                return;
            default:
                ba0.a(dialogInterface, buttonType);
                return;
        }
    }
}
