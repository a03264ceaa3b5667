/*
 * Drives loading of init data and restores a cached init response. The constructor ties a load
 * listener to the current session id and registers for session changes. start replaces any running
 * loader with a fresh one, links it to that listener, records the tracking start and runs it on a
 * background thread. loadInitResponse separately reads the stored response and session id from
 * preferences and passes them on only when parsing succeeds.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.bridge.CallbackDispatcher;
import io.bidmachine.core.ThreadHelper;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.AndroidUtils;
import storage.PreferencesHelper;

public final class InitManager {

    public final InitLoadListener sessionTracker;
    public final Context context;
    public final String key;
    public final CallbackDispatcher listener;
    public InitLoader currentSession = null;
    /**
     * Guards currentSession and the swap of loaders in start and detachSession.
     */
    public final Object lock = new Object();

    public InitManager(Context context,
                       String sellerId,
                       CallbackDispatcher listener) {

        // The observer is created before the fields are set, but registration happens last, so any
        // callback after addObserver finds every field assigned.
        SessionChangeObserver callback = new SessionChangeObserver(this);

        SessionManager manager = SessionManager.get();

        this.context = context;
        this.key = sellerId;
        this.listener = listener;

        // The listener captures the session id current at construction time.
        this.sessionTracker = new InitLoadListener(this, manager.getSessionId());
        manager.addObserver(callback);
    }

    public final void start() {
        synchronized (lock) {
            // Java monitors are reentrant, so calling detachSession while holding lock does not
            // block; the old loader loses its listener before the new one replaces it.
            detachSession();

            InitLoader session = new InitLoader(context, key,
                    UrlProvider.getInitUrlQueue());
            currentSession = session;
            session.listener = sessionTracker;
            // The start event is recorded before the background task is queued, so tracking begins
            // before any load work runs.
            session.tracker.eventStart(TrackEventType.InitLoading, null);

            ThreadHelper.runOnBackground(new InitLoadTask(session));
        }
    }

    public final void detachSession() {
        synchronized (lock) {
            InitLoader session = currentSession;
            if (session != null) {
                // Nulling the listener unlinks the old loader from sessionTracker without stopping
                // its work.
                session.listener = null;
                currentSession = null;
            }
        }
    }

    public final void loadInitResponse(Executable executable) {
        InitResponse response = null;
        SharedPreferences prefs = PreferencesHelper.getPrefs(context);
        String data = prefs.getString("initData", null);
        // Any exception from decoding or parsing, such as bad Base64 or protobuf bytes, leaves
        // response null and deletes the stored entry.
        try {
            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            response = InitResponse.parseFrom(decode);
        } catch (Exception ignore) {
            // Unreadable cached data is dropped
            AndroidUtils.removeKey(prefs, "initData");
        }

        String sessionId = AndroidUtils.getStringOrNull(PreferencesHelper.getPrefs(context),
                "init_data_session_id");

        // A missing session id becomes an empty string, so StoredInitResponse never receives null
        // here.
        if (sessionId == null) {
            sessionId = "";
        }

        // The executable runs synchronously on the caller's thread, and not at all when no
        // response was parsed.
        if (response != null) {
            executable.execute(new StoredInitResponse(response, sessionId));
        }
    }
}
