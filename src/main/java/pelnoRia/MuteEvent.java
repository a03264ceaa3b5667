package pelnoRia;

import app.callback.Observer;

/* Base type of the events sent while coloring. */
public abstract class MuteEvent implements Observer {
    /**
     * Subclasses shown here are final and compare by field values.
     */
    public MuteEvent() {
    }
}
