package app.coroutine2;

/**
 * Adds no members; it only ties ColoredInfoItem to the CoroutineScope2 interface.
 */
public abstract class BaseSuspendable extends ColoredInfoItem implements ContinuationHolder.CoroutineScope2 {

    public BaseSuspendable() {
    }
}
