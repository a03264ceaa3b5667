/*
 * Calls Outline.setConvexPath from its own @DoNotInline class, which DrawableUtils reaches only
 * through its SDK_INT branches.
 */
package app.graphics.compat;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineConvexPathApi29 {
    @DoNotInline
    public static void setConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
