/*
 * Abstract Observer type with no members of its own, left for subclasses to extend.
 */
package app.paint.callback;

import app.callback.Observer;

public abstract class PaintCallbackBase implements Observer {}
