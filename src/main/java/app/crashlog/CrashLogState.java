/*
 * Holds the handler, sink and event buffer that CrashLogListener reads and swaps. It starts with
 * an initial handler and a placeholder sink, and registers a CrashLogListener on the given
 * ProviderHolder during construction.
 */
package app.crashlog;

import com.google.android.gms.measurement.internal.ILIi1L11I1l_2;

import eventlog.InitialLogEntryHandler;
import eventlog.LogEntryHandler;

import provider.ProviderHolder;

import sink.BundleSink;

import java.util.ArrayList;

public final class CrashLogState {
    public volatile LogEntryHandler crashListener;
    /**
     * Raw list of AdEventSource, read and written only while holding this object's monitor.
     */
    public final ArrayList pendingEvents;
    public volatile BundleSink logSink;

    public CrashLogState(ProviderHolder providerHolder) {
        this.crashListener = new InitialLogEntryHandler();
        this.pendingEvents = new ArrayList();
        this.logSink = new ILIi1L11I1l_2(16);
        providerHolder.addCallback(new CrashLogListener(this));
    }
}
