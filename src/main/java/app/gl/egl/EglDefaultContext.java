/*
 * Adds nothing of its own; all behaviour comes from AdPlaybackAdapter.
 */
package app.gl.egl;

import app.ads.AdPlaybackAdapter;

public final class EglDefaultContext extends AdPlaybackAdapter {
}
