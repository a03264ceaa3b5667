/*
 * A no-argument function over one captured boolean: classId 0 returns it boxed, and any other id
 * returns k.a applied to it.
 */
package app.ui.content;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final int classId;
    public final boolean $value;

    public FlagSupplier(boolean z, int i) {
        this.classId = i;
        this.$value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(this.$value);
            default:
                return k.a(this.$value);
        }
    }
}
