/*
 * Contract for an MRAID creative as the renderer drives it. It exposes its view as a read-only
 * state value and runs scripts. It also starts, pauses, resumes or skips playback, can be removed,
 * and takes viewability updates together with a placement type.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import app.flow.ReadOnlyStateValue;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.PlacementType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface MraidCreative {

    @NotNull
    ReadOnlyStateValue getCreativeView();

    void executeScript(@NotNull String script) throws JSONException;

    void resumePlayback();

    void pausePlayback();

    void skipCreative();

    void startPlayback();

    void remove();

    void updateViewable(boolean isViewable, @NotNull PlacementType type);
}
