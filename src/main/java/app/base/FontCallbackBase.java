/*
 * Abstract Observer implementation that adds no members of its own, so subclasses supply whatever
 * Observer requires.
 */
package app.base;

import app.callback.Observer;

public abstract class FontCallbackBase implements Observer {

}
