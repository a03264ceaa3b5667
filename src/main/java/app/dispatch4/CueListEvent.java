/*
 * Holds one list and a variant number so that the same object can be passed to several listener
 * and callback interfaces from different libraries. invoke casts its argument to the listener type
 * that variant selects and hands the list to it. a and getTabs ignore variant and always work on
 * the stored list. Both fields are final, so one instance can be replayed against many listeners.
 */
package app.dispatch4;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.vallania.sdk.video.exo.x;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;

import java.util.List;

import yads.of1;
import yads.un0;
import yads.we2;

public final class CueListEvent
        implements of1,
        ListenerSet.Event,
        BaseDivTabbedCardUi.Input,
        we,
        io.bidmachine.media3.common.util.ILill1111LIIi {

    public final int variant;
    public final List items;

    /**
     * Ignores source and fixes variant at 5, which invoke serves from its default branch. That
     * branch only calls getClass() on the listener, which throws NullPointerException for null,
     * and never delivers the list.
     */
    public CueListEvent(final io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2 source, final List list) {
        this.variant = 5;
        this.items = list;
    }

    @Override
    public void a(final Object obj) {
        x.a(this.items, (z1) obj);
    }

    @Override
    public List getTabs() {
        return DivTabsBinder.i1iL1ILlll1lL(this.items);
    }

    @Override
    public void invoke(final Object obj) {
        // Variants 1 and 4 deliver the list through onCues on two different listener types, and
        // variant 0 hands it to un0.a. Every other value falls to the default branch.
        switch (this.variant) {
            case 1: {
                final List items = this.items;
                ((Player.Listener) obj).onCues(items);
                return;
            }
            case 0: {
                un0.a(this.items, (we2) obj);
                return;
            }
            default: {
                ((io.bidmachine.media3.exoplayer.analytics.i1iL1ILlll1lL_2) obj).getClass();
                return;
            }
            case 4: {
                final List items2 = this.items;
                ((io.bidmachine.media3.common.ILILilI1l1ll_2) obj).onCues(items2);
            }
        }
    }

    /**
     * Variant picks the listener type that invoke casts to, and the list reference is stored as
     * given.
     */
    public CueListEvent(final List list, final int variant) {
        this.variant = variant;
        this.items = list;
    }
}
