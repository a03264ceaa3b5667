/*
 * Calls Outline.setPath from a separate @DoNotInline class; DrawableUtils calls it only when
 * SDK_INT is at least 30.
 */
package app.graphics.compat;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlinePathApi30 {
    @DoNotInline
    public static void setPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setPath(path);
    }
}
