/*
 * Common base for the load states; it implements Observer and adds no members of its own.
 */
package app.loadstate;

import app.callback.Observer;

public abstract class LoadState implements Observer {}
