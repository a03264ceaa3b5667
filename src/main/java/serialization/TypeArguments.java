/*
 * A no-argument callback over a list whose meaning depends on variant. Variant 0 returns the
 * classifier of the first KType in items, so items must not be empty. Any other variant treats
 * items as CharSequence entries and returns a subList view of them.
 */
package serialization;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IIL11iiiI1_2;
import kotlin.collections.Il1LL1lLLIl_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeArguments
        implements Function0 {
    public final int variant;
    public final ArrayList items;

    public TypeArguments(ArrayList items, int i) {
        this.variant = i;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        if (variant != 0) {
            ArrayList list = this.items;
            // An empty list returns IIL11iiiI1_2.ILIlLiLl1I before any entry is cast or inspected.
            if (list.isEmpty()) {
                return IIL11iiiI1_2.ILIlLiLl1I;
            }
            // Skip an empty first entry and an empty last entry
            int fromIndex;
            // The first entry is skipped only when the list has more than one entry, so a lone
            // empty entry is not dropped here.
            if (((CharSequence) CollectionsKt.iIll1i11(list)).length() == 0 && list.size() > 1) {
                fromIndex = 1;
            } else {
                fromIndex = 0;
            }
            int extra;
            if (((CharSequence) CollectionsKt.ii11Iii1LII1l(list)).length() == 0) {
                extra = 0;
            } else {
                extra = 1;
            }
            // The end bound is the value from iLIIIIilI1ilI plus one when the checked end entry is
            // non-empty, and plus zero when it is empty.
            return list.subList(fromIndex, extra + Il1LL1lLLIl_2.iLIIIIilI1ilI(list));
        }
        return ((KType) this.items.get(0)).getClassifier();
    }
}
