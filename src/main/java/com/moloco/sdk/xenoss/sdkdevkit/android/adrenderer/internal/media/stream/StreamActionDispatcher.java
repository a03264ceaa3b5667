/*
 * Lets one Function1 class stand in for the file, progress and failure callbacks of a media
 * stream. Each call passes the stored owner along to the matching MediaStream$Handlers method.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import temporal.YearMonthIntermediate;

import java.io.File;

import kotlin.jvm.functions.Function1;

// Forwards the argument to one of the stream handlers, selected by mode.
public final class StreamActionDispatcher implements Function1 {
    public final YearMonthIntermediate owner;
    public final int mode;
    @Override
    public final Object invoke(Object p1) {
        // Mode 0 expects a File and mode 1 a StreamStatus.Progress. Any other value, negative ones
        // included, expects a StreamStatus.Failure, and an argument of the wrong type throws
        // ClassCastException.
        switch (this.mode) {
            default:
                return MediaStream$Handlers.onFailure(this.owner, (StreamStatus.Failure)p1);
            case 1:
                return MediaStream$Handlers.onProgress(this.owner, (StreamStatus.Progress)p1);
            case 0:
                return MediaStream$Handlers.onFile(this.owner, (File)p1);
        }
    }

    public StreamActionDispatcher(final YearMonthIntermediate owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
