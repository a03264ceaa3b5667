/*
 * Builds an ordinal-indexed table for switches over SourceType, giving ordinals 0 and 1 the case
 * numbers 1 and 2. Any other entry stays 0, which matches no case.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.SourceType;

// Ordinal-to-case mapping for switches over SourceType
public abstract class ClearSuspendContinuation {
    public static final int[] $SwitchMap$io$bidmachine$rendering$model$SourceType;

    static {
        int[] mapping = new int[SourceType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$bidmachine$rendering$model$SourceType = mapping;
    }
}
