package app.config;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.data.prefs.KeyValueStore;
import app.data.prefs.TimedLongPreference;

import app.data.prefs.StringPreference;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

/**
 * Static fields initialize top to bottom, so prefsStore must stay declared above both preference
 * fields that read it.
 */
public final class InstallPrefs {

    public static final InstallPrefs instance = new InstallPrefs();

    /**
     * Property descriptors in field order: installTime at index 0, lastVersion at index 1.
     */
    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(
                    InstallPrefs.class, "installTime", "getInstallTime()J", 0),
            new MutablePropertyReference1Impl(
                    InstallPrefs.class, "lastVersion", "getLastVersion()Ljava/lang/String;", 0),
    };

    public static final Lazy prefsStore =
            LazyKt.lazy(new AppValueFactory(0));

    public static final Lazy channelStore =
            LazyKt.lazy(new AppValueFactory(1));

    /**
     * Built during class initialization, so first touching InstallPrefs already resolves
     * prefsStore.
     */
    public static final TimedLongPreference installTimePref =
            new TimedLongPreference(
                    (KeyValueStore) InstallPrefs.prefsStore.getValue(),
                    "install_time",
                    -1L);

    public static final StringPreference lastVersionPref =
            new StringPreference(
                    (KeyValueStore) prefsStore.getValue(),
                    "last_version",
                    null);

    public static final Lazy saveStateLazy =
            LazyKt.lazy(new AppValueFactory(3));

    public static final Lazy saveListLazy =
            LazyKt.lazy(new AppValueFactory(2));

    public static final LifecycleDispatcher lifecycleDispatcher =
            new LifecycleDispatcher(0);

    /**
     * Only resolves channelStore; getClass() throws NullPointerException if the value is null. The
     * next two methods do the same.
     */
    public final long getInstallTime() {
        return installTimePref.getValue(this, properties[0]);
    }

    public final void setInstallTime(long value) {
        installTimePref.setValue(this, properties[0], value);
    }

    public final String getLastVersion() {
        return lastVersionPref.getValue(this, properties[1]);
    }

    public final void setLastVersion(String value) {
        lastVersionPref.setValue(this, properties[1], value);
    }

    public static void ensureInstalled() {
        ((ChannelInfo) channelStore.getValue()).getClass();
    }

    public static void ensureChannelLoaded() {
        ((ChannelInfo) channelStore.getValue()).getClass();
    }

    public static void ensureSaveLoaded() {
        ((ChannelInfo) channelStore.getValue()).getClass();
    }

    /**
     * The held value is cast to AppInfo, and a mismatching type throws ClassCastException.
     */
    public static AppInfo getCacheStore() {
        return (AppInfo) saveListLazy.getValue();
    }

    public static RunningInfo getStateStore() {
        return (RunningInfo) saveStateLazy.getValue();
    }
}
