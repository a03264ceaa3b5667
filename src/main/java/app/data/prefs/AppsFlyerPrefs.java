/*
 * Named key-value store that reads one stored user id; COMMON is a shared instance opened under
 * the name "common".
 */
package app.data.prefs;

public final class AppsFlyerPrefs extends KeyValueStore {

    public static final AppsFlyerPrefs COMMON = new AppsFlyerPrefs("common");

    public final String getUserId() {
        return getString("af_user_id", null);
    }

    public AppsFlyerPrefs(String name) {
        super(name);
    }
}
