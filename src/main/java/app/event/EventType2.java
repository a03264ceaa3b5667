/*
 * Event type constants whose toString returns a label equal to the constant's name.
 */
package app.event;

public enum EventType2 {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    public final String label;

    EventType2(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
