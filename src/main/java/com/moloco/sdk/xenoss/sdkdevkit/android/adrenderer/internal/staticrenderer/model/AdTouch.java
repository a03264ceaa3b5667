/*
 * Immutable value describing a touch on an ad view: the view's position and size plus the touch
 * coordinates, all plain ints. Equality, hashing and the text form all use the same six fields.
 * copy and copy$default build a new instance instead of changing this one, so an instance can be
 * shared and used as a map key.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import hashing.HashUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AdTouch {

    public static final int stable = 0;
    public final int touchX;
    public final int touchY;

    public final int viewSizeHeight;

    public final int viewSizeWidth;

    public final int viewPositionX;

    public final int viewPositionY;

    /**
     * Arguments run position first, then height before width, then touch. Since all six are ints,
     * swapping height and width still compiles. No value is range-checked, so negatives are stored
     * as given.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX,
            int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    /**
     * component1 to component6 return the fields in constructor order, which is what positional
     * destructuring relies on.
     */
    public final int component1() {
        return this.viewPositionX;
    }

    public final int component2() {
        return this.viewPositionY;
    }

    public final int component3() {
        return this.viewSizeHeight;
    }

    public final int component4() {
        return this.viewSizeWidth;
    }

    public final int component5() {
        return this.touchX;
    }

    public final int component6() {
        return this.touchY;
    }

    public final int getTouchX() {
        return this.touchX;
    }

    public final int getViewSizeHeight() {
        return this.viewSizeHeight;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdTouch)) {
            return false;
        }
        final AdTouch other = (AdTouch) o;
        // Compares all six fields, so adding a field means updating this, hashCode, toString and
        // both copy methods together.
        return this.viewPositionX == other.viewPositionX
                && this.viewPositionY == other.viewPositionY
                && this.viewSizeHeight == other.viewSizeHeight
                && this.viewSizeWidth == other.viewSizeWidth
                && this.touchX == other.touchX
                && this.touchY == other.touchY;
    }

    public final int getTouchY() {
        return this.touchY;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order. The running value starts at viewPositionX's hash
        // times 31, and each HashUtils.mixHash step takes the next field and that value. touchY's
        // hash is added last. The inputs are exactly the fields equals compares.
        return Integer.hashCode(this.touchY)
                + HashUtils.mixHash(
                        this.touchX,
                        HashUtils.mixHash(
                                this.viewSizeWidth,
                                HashUtils.mixHash(
                                        this.viewSizeHeight,
                                        HashUtils.mixHash(
                                                this.viewPositionY,
                                                Integer.hashCode(this.viewPositionX) * 31,
                                                31),
                                        31),
                                31),
                        31);
    }

    public final int getViewPositionX() {
        return this.viewPositionX;
    }

    public final int getViewPositionY() {
        return this.viewPositionY;
    }

    public final int getViewSizeWidth() {
        return this.viewSizeWidth;
    }

    @Override
    @NotNull
    public String toString() {
        // For fields 1 to 6 the text begins "AdTouch(viewPositionX=1, viewPositionY=2,
        // viewSizeHeight=3, viewSizeWidth=4, touchX=5, touchY=". touchY and the closing
        // parenthesis are then handed to HashUtils.finishToString.
        final StringBuilder sb = new StringBuilder("AdTouch(viewPositionX=");
        sb.append(this.viewPositionX);
        sb.append(", viewPositionY=");
        sb.append(this.viewPositionY);
        sb.append(", viewSizeHeight=");
        sb.append(this.viewSizeHeight);
        sb.append(", viewSizeWidth=");
        sb.append(this.viewSizeWidth);
        sb.append(", touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        return HashUtils.finishToString(sb, this.touchY, ')');
    }

    public static AdTouch copy$default(
            AdTouch adTouch, int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth,
            int touchX, int touchY, int mask, Object ignored) {
        // Each set bit in mask keeps the current field instead of the argument: 1 viewPositionX, 2
        // viewPositionY, 4 viewSizeHeight, 8 viewSizeWidth, 16 touchX, 32 touchY. For example,
        // mask 48 keeps touchX and touchY and takes the other four from the arguments, while mask
        // 63 gives a copy equal to adTouch.
        return adTouch.copy(
                (mask & 1) != 0 ? adTouch.viewPositionX : viewPositionX,
                (mask & 2) != 0 ? adTouch.viewPositionY : viewPositionY,
                (mask & 4) != 0 ? adTouch.viewSizeHeight : viewSizeHeight,
                (mask & 8) != 0 ? adTouch.viewSizeWidth : viewSizeWidth,
                (mask & 16) != 0 ? adTouch.touchX : touchX,
                (mask & 32) != 0 ? adTouch.touchY : touchY);
    }

    @NotNull
    public final AdTouch copy(
            final int viewPositionX, final int viewPositionY, final int viewSizeHeight, final int viewSizeWidth,
            final int touchX, final int touchY) {
        return new AdTouch(viewPositionX, viewPositionY, viewSizeHeight, viewSizeWidth, touchX, touchY);
    }
}
