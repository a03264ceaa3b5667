/*
 * Turns an in-memory image source into a fetch result, with kind choosing the path: 0 wraps a
 * Bitmap as a drawable, 1 copies a ByteBuffer into an Okio buffer paired with the cache directory,
 * and any other value wraps a Drawable, swapping vector drawables for a bitmap first. Results
 * return without suspending.
 */
package image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.coroutines.Continuation;

import imageloading.ImageUtils;

import io.bidmachine.IIL11IILi_2;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

import request.ImageOptions;

import app.image.decode.FileCacheEntry;

public final class ImageFetcher implements Fetcher {
    /**
     * Selects the branch in fetch; arg must match it as a Bitmap, ByteBuffer or Drawable, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object arg;
    public final ImageOptions state;

    public ImageFetcher(Object arg, ImageOptions state, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.state = state;
    }

    @Override
    public Object fetch(Continuation fetchcontinuation) {
        try {
            switch (kind) {
                case 0: {
                    Bitmap data = (Bitmap) arg;
                    ImageOptions options = state;
                    Resources resources = options.context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, data);
                    // false matches the default branch's flag for input that is not a vector
                    // drawable.
                    return new AdViewContainer(drawable, false, 2);
                }
                case 1: {
                    ByteBuffer data = (ByteBuffer) arg;
                    Buffer save = new Buffer();
                    try {
                        // Okio's Buffer.write(ByteBuffer) consumes the remaining bytes and
                        // advances the position.
                        save.write(data);
                    } finally {
                        // Runs even when the copy throws; the position ends at 0 whatever it
                        // started at, e.g. a 100-byte buffer read to 100 is rewound to 0.
                        data.position(0);
                    }
                    Context context = state.context;
                    Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                    File cacheDir = context.getCacheDir();
                    // Creates the cache directory if it is absent; the boolean result of mkdirs is
                    // ignored.
                    cacheDir.mkdirs();
                    FileCacheEntry source = new FileCacheEntry(save, cacheDir, null);
                    return new CategoryState(source, null, 2);
                }
                default: {
                    Drawable data = (Drawable) arg;
                    ImageOptions options = state;
                    Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;

                    // rasterize vector drawables
                    boolean isVectorDrawable = data instanceof VectorDrawable || data instanceof VectorDrawableCompat;
                    if (isVectorDrawable) {
                        // Vector drawables go through IIL11IILi_2.II1IlLi1iL with the options'
                        // config, width, height and allowHardware, and the Bitmap it returns is
                        // wrapped with the context's resources.
                        Bitmap bitmap = IIL11IILi_2.II1IlLi1iL(data, options.config, options.width, options.height, options.allowHardware);
                        Resources resources = options.context.getResources();
                        data = new BitmapDrawable(resources, bitmap);
                    }

                    return new AdViewContainer(data, isVectorDrawable, 2);
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves fetch unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time; the RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
