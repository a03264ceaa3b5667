/*
 * Holds three string keys that the static block fills once, on first use of the class, from the
 * values of FilePaths.INSTANCE providers.
 */
package app.constants;

public abstract class Constants {

    public static final String trackingKey;

    public static final String adUnitKey;

    public static final String sessionKey;

    static {
        // Each getValue result is cast to String, so a non-string value makes class initialization
        // fail.
        String sixthProvider = (String) FilePaths.INSTANCE.getSixthProvider().getValue();
        String thirteenthProvider = (String) FilePaths.INSTANCE.getThirteenthProvider().getValue();
        adUnitKey = (String) FilePaths.INSTANCE.getFourteenthProvider().getValue();
        String fifteenthProvider = (String) FilePaths.INSTANCE.getFifteenthProvider().getValue();
        sessionKey = (String) FilePaths.INSTANCE.getSixteenthProvider().getValue();
        trackingKey = (String) FilePaths.INSTANCE.getSeventeenthProvider().getValue();
    }

}
