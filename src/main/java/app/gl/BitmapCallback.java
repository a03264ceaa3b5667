/*
 * Callback interface that receives a Bitmap together with an int value.
 */
package app.gl;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(int i, Bitmap bitmap);
}
