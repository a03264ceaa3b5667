/*
 * Contract for deep-link handlers: canHandle tests whether a URI applies, and handle processes it
 * with a context and an ad holder.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.AdHolder;

public interface DeepLinkHandler {

    boolean canHandle(Uri deepLink);

    void handle(Context context, Uri deepLink, AdHolder adHolder);

}
