/*
 * On class load, sets INITIAL_VALUE to 0 and hands HexEncoder.create a new object built with 27.
 */
package app.channel;

public abstract class ModuleInitializer {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        encoding.HexEncoder.create(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(27));
    }
}
