/*
 * Runnable that defers one call on a DisclaimerView, passing the stored anchor view, position,
 * text and flags through unchanged. The kind value decides whether run() attaches or updates the
 * disclaimer.
 */
package app.display;

import android.view.View;

import com.vallania.sdk.base.common.view.DisclaimerView;

public final class DisclaimerTask
implements Runnable {
    public final DisclaimerView disclaimerView;
    public final View anchor;
    public final int position;
    public final String text;
    public final int flags;
    // 0 attaches the disclaimer, any other value updates it.
    public final int kind;

    public DisclaimerTask(DisclaimerView disclaimerView, View view, int n, String string, int n2, int kind) {
        this.kind = kind;
        this.disclaimerView = disclaimerView;
        this.anchor = view;
        this.position = n;
        this.text = string;
        this.flags = n2;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                this.disclaimerView.updateDisclaimer(this.anchor, this.position, this.text, this.flags);
                return;
            }
            // Case 0 has no body and falls out of the switch to the attach call below, while a
            // kind such as 3 takes the default branch and returns after updating.
            case 0: 
        }
        this.disclaimerView.attachDisclaimer(this.anchor, this.position, this.text, this.flags);
    }
}
