/*
 * Replays a BadgeKt.CountBadge call from stored arguments when Compose invokes it with a Composer
 * and an Int. The count, selection and display flags, modifier and four callbacks captured at
 * construction are handed back in the same order. The constructor and the CountBadge parameter
 * list must therefore stay aligned.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsComposable implements Function2 {
    public final boolean bold;
    public final int count;
    public final boolean enabled;
    public final Function0 launchCongrats;
    public final Modifier modifier;
    public final Function1 onBadgeTextColor;
    public final Function1 onBadgeTint;
    public final Function0 onNotify;
    public final boolean selected;
    public final boolean visible;
    /**
     * Changed and default bitmasks from the original call. changed is rewritten on each invoke,
     * while defaults is forwarded as is.
     */
    public final int changed;
    public final int defaults;

    public OptionsComposable(int count, boolean selected, Modifier modifier, boolean enabled, boolean visible, boolean bold, Function0 onNotify, Function0 launchCongrats, Function1 onBadgeTextColor, Function1 onBadgeTint, int changed, int defaults) {
        this.count = count;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.bold = bold;
        this.onNotify = onNotify;
        this.launchCongrats = launchCongrats;
        this.onBadgeTextColor = onBadgeTextColor;
        this.onBadgeTint = onBadgeTint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 marks the call as forced, so CountBadge recomposes instead of skipping on
        // unchanged arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BadgeKt.CountBadge(this.count, this.selected, this.modifier, this.enabled, this.visible, this.bold, this.onNotify, this.launchCongrats, this.onBadgeTextColor, this.onBadgeTint, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
