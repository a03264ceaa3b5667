/*
 * A SharingStartedPolicy whose command builds a flow from the subscription count, and whose
 * instances all compare equal and share one hash.
 */
package app.flow;

import app.channels.OverflowPolicy;
import app.collections.ItemListBuilder;
import app.coroutines.BufferedFlow;
import app.coroutines.SubscriptionCount;

import kotlin.collections.CollectionsKt;

public final class SharingStartedWhileSubscribed implements SharingStartedPolicy {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharingStartedWhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(Long.MAX_VALUE) XORs high word 0x7FFFFFFF into low word 0xFFFFFFFF, giving
        // 0x80000000, and the second term is zero, so every instance hashes to Integer.MIN_VALUE.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override // app.flow.SharingStartedPolicy
    public final RequestItem command(SubscriptionCount subscriptionCount) {
        FlowLambda flowLambda = new FlowLambda(this, null);
        int i = ExtrasProvider.DEFAULT;
        // The subscription count feeds a BufferedFlow with SUSPEND overflow, which is then wrapped
        // with a FlowStepLambda in an ActionButton and passed through distinctUntilChanged.
        BufferedFlow bufferedFlow = new BufferedFlow(flowLambda, subscriptionCount, kotlin.coroutines.ILill1111LIIi.ILIlLiLl1I, -2, OverflowPolicy.SUSPEND);
        FlowStepLambda flowStepLambda = new FlowStepLambda(2, null, 0);
        return FlowKt.distinctUntilChanged(new ActionButton(bufferedFlow, flowStepLambda));
    }

    @Override
    public final String toString() {
        ItemListBuilder itemListBuilder = kotlin.collections.Il1iIlL1L_2.i1lLLiILI(new ItemListBuilder(2));
        // The text starts with "SharingStarted.WhileSubscribed(" and ends with ')', with the
        // middle taken from the list built on the line above.
        return androidx.compose.foundation.shape.i1lLLiILI_2.IiiiiI1li(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionsKt.II11I1iI(itemListBuilder, null, null, null, null, 63), ')');
    }
}
