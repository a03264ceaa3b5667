/*
 * Holds one shared handler, created once at class initialization by AppIdProvider.create with the
 * name ResponseObserver.
 */
package response;

import app.io.channels.AppIdProvider;
import veldaRix.MultiTaskHandler;

public abstract class ResponseObservers {
   public static final MultiTaskHandler responseObserver = AppIdProvider.create("ResponseObserver", BrokenCreativeDetector.DEFAULT, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(28));
}
