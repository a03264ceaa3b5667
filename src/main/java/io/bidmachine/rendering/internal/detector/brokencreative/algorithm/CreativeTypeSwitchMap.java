/*
 * Builds an ordinal-indexed table for switch statements over CreativeType, giving the first three
 * constants the case numbers 1, 2 and 3.
 */
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import io.bidmachine.rendering.model.CreativeType;

// Ordinal-to-case mapping for switches over CreativeType
public abstract class CreativeTypeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$rendering$model$CreativeType;

    static {
        // The array is sized by the enum's constant count, so any entry past index 2 keeps the
        // value 0, which matches no case.
        int[] mapping = new int[CreativeType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$bidmachine$rendering$model$CreativeType = mapping;
    }
}
