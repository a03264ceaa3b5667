package app.analysis;

import java.util.Map;

public interface DeepLinkListener {
    /**
     * The two overloads differ only by the leading url string.
     */
    void onDeepLinkData(Map map);

    void onDeepLinkData(String url, Map map);
}
