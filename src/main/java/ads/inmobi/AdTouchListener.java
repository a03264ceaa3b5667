/*
 * Routes touch events on a view to one of four static InMobiAdActivity handlers, chosen by the
 * opcode fixed at construction, and returns that handler's flag for whether the event was
 * consumed.
 */
package ads.inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int $opcode;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int opcode) {
        this.$opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Opcodes 0, 1 and 2 each select their own handler; any other value, negatives included,
        // falls through to d.
        switch (this.$opcode) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
