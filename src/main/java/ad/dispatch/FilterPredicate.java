/*
 * Wraps one of two e8.a tests as an fk predicate, with kind deciding whether the tested object is
 * a String or a Map.Entry.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.e8;
import com.vallania.sdk.video.guava.fk;

import java.util.Map;

public final class FilterPredicate implements fk {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override // com.vallania.sdk.video.guava.fk
    public final boolean a(Object obj) {
        // Kind 0 casts to String and every other kind to Map.Entry; an input of the other type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return e8.a((String) obj);
            default:
                return e8.a((Map.Entry) obj);
        }
    }
}
