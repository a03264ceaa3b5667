/*
 * Wraps one SubscribeType in a public final field set by the constructor.
 */
package app.crashlog;

import events.SubscribeType;

public final class CrashLogHolder {
    public final SubscribeType connector;

    public CrashLogHolder(SubscribeType connector) {
        this.connector = connector;
    }
}
