package app.coroutine2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds no members; it only ties ColoredInfoItem to the CoroutineScope interface.
 */
public abstract class BaseSuspendable extends ColoredInfoItem implements CoroutineScope {

    public BaseSuspendable() {
    }
}
