/*
 * Receives deep link data, with or without an accompanying URL.
 */
package app.analysis;

import java.util.Map;

public interface DeepLinkListener {
    void onDeepLinkData(Map<String, Object> map);

    void onDeepLinkData(String url, Map<String, Object> map);
}
