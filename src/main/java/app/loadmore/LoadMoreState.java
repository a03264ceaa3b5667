/*
 * Concrete ScopedState that only passes its JsScope on to the superclass constructor.
 */
package app.loadmore;

import app.http.bodysaver.JsScope;

public final class LoadMoreState extends ScopedState {

    public LoadMoreState(JsScope instance) {
        super(instance);
    }

}
