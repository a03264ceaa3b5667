/*
 * Completion handler that applies one of four reactions to a channel when called with a Throwable
 * or null, and always returns Unit.
 */
package io.ktor.client.engine.cio;

import io.ktor.utils.io.IIiLLLI1IIi11;
import io.ktor.utils.io.iIl11IIllIli_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ilLLiIilIIl implements Function1 {
    // selects which action runs on the channel when invoked
    public final int variant;
    public final IIiLLLI1IIi11 channel;

    public ilLLiIilIIl(IIiLLLI1IIi11 channel, int variant) {
        this.variant = variant;
        this.channel = channel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 closes whatever the cause. Variant 1 cancels on any non-null cause. Variant 2
        // cancels unless the channel is already closed for write. Any other value, such as 3,
        // cancels unless it is closed for read.
        switch (this.variant) {
            case 0:
                iIl11IIllIli_2.closeSilently(this.channel, (Throwable) obj);
                break;
            case 1:
                Throwable th = (Throwable) obj;
                if (th != null) {
                    this.channel.cancel(th);
                }
                break;
            case 2:
                Throwable th2 = (Throwable) obj;
                if (th2 != null) {
                    IIiLLLI1IIi11 target = this.channel;
                    // Checking first means a channel whose write side has already finished is left
                    // as it is instead of being cancelled again.
                    if (!target.isClosedForWrite()) {
                        target.cancel(th2);
                    }
                }
                break;
            default:
                Throwable th3 = (Throwable) obj;
                if (th3 != null) {
                    IIiLLLI1IIi11 target2 = this.channel;
                    if (!target2.isClosedForRead()) {
                        target2.cancel(th3);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
