/*
 * Turns a click into a pager scroll. Calling it launches a PageScrollCoroutine on the stored scope
 * against the stored PagerState, picking coroutine variant 0 or 1 from the variant given at
 * construction.
 */
package app.compose;

import app.compose.CoroutineScopeHolder;
import scopes.Launchers;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageClickLambda implements Function0 {
    public final int variant;
    public final CoroutineScopeHolder scope;
    public final PagerState pagerState;

    public PageClickLambda(int variant, CoroutineScopeHolder scope, PagerState pagerState) {
        this.variant = variant;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 picks PageScrollCoroutine 0. Every other value, negative ones included,
        // falls to the default and picks 1.
        switch (this.variant) {
            case 0:
                Launchers.launchSafely(this.scope, null, null, new PageScrollCoroutine(0, this.pagerState, null), 3);
                break;
            default:
                Launchers.launchSafely(this.scope, null, null, new PageScrollCoroutine(1, this.pagerState, null), 3);
                break;
        }
        // Returns Unit at once and does not wait for the launched scroll to finish.
        return Unit.INSTANCE;
    }
}
