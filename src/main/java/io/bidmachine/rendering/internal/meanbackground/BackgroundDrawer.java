/*
 * Declares drawBackground for a view in a coroutine context; the caller's continuation is passed
 * explicitly and the result comes back as a plain Object.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

public interface BackgroundDrawer {

    Object drawBackground(
            CoroutineContext context,
            View view,
            ContinuationImpl continuation
    );

}
