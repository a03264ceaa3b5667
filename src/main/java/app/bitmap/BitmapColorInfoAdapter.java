/*
 * A ColoringState subclass that only forwards its ColorDetail to the parent constructor and adds
 * no behavior.
 */
package app.bitmap;

import app.coloring.state.ColorDetail;
import app.coloring.state.ColoringState;

public final class BitmapColorInfoAdapter extends ColoringState {
    public BitmapColorInfoAdapter(ColorDetail colorDetail) {
        super(colorDetail);
    }
}
