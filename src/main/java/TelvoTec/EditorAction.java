/*
 * Abstract base that implements Observer and declares no members itself.
 */
package TelvoTec;

import app.callback.Observer;

public abstract class EditorAction implements Observer {
}
