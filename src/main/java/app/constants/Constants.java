package app.constants;

/**
 * Each key is read once, on first use of this class, from a FilePaths provider, and never changes
 * afterwards.
 */
public abstract class Constants {

    public static final String trackingKey;

    public static final String adUnitKey;

    public static final String sessionKey;

    static {
        String sixthProvider = (String) FilePaths.sixthProvider.getValue();
        String thirteenthProvider = (String) FilePaths.thirteenthProvider.getValue();
        adUnitKey = (String) FilePaths.fourteenthProvider.getValue();
        String fifteenthProvider = (String) FilePaths.fifteenthProvider.getValue();
        sessionKey = (String) FilePaths.sixteenthProvider.getValue();
        trackingKey = (String) FilePaths.seventeenthProvider.getValue();
    }

}
