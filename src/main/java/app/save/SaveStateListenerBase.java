package app.save;

import app.callback.Observer;

/**
 * Adds nothing to Observer, which declares no methods either.
 */
public abstract class SaveStateListenerBase implements Observer {
}
