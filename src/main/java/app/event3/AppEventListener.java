/*
 * Abstract Observer implementation with no members of its own; subclasses supply the behaviour.
 */
package app.event3;

import app.callback.Observer;

public abstract class AppEventListener implements Observer {

}
