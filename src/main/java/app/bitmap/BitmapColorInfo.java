/*
 * An immutable value describing one color item: its group and index, its box edges (left, right,
 * top, bottom), its text size and its center point, exposed through ColorItem. equals, hashCode
 * and toString all use exactly these nine constructor values. The lazy bitmap field is built from
 * this instance but plays no part in equality or hashing. Two items with the same numbers
 * therefore compare equal even though each holds its own lazy value.
 */
package app.bitmap;

import kotlin.LazyKt;
import kotlin.Lazy;

import util.HashUtils;

import androidx.compose.foundation.shape.i1lLLiILI_2;

import app.coloring.state.ColorItem;
import app.config.ImageWorker;

public final class BitmapColorInfo implements ColorItem {
    public final float bottom;
    public final float centerX;
    public final float centerY;
    public final int groupIndex;
    public final int index;
    public final float left;

    /**
     * Holds a Lazy whose value is computed only on its first access. It is left out of equals,
     * hashCode and toString.
     */
    public final Lazy lazyBitmap;
    public final float right;
    public final float textSize;
    public final float top;

    public BitmapColorInfo(int groupIndex, int index, float left, float right, float top, float bottom, float textSize, float centerX, float centerY) {
        this.groupIndex = groupIndex;
        this.index = index;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.textSize = textSize;
        this.centerX = centerX;
        this.centerY = centerY;
        // This is created last, after every other field is assigned, so the instance handed to
        // ImageWorker already holds its final values.
        this.lazyBitmap = LazyKt.lazy(new ImageWorker(this, 17));
    }

    @Override
    public final int getGroupIndex() {
        return this.groupIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final float getTextSize() {
        return this.textSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapColorInfo)) {
            return false;
        }
        BitmapColorInfo bitmapColorInfo = (BitmapColorInfo) obj;
        // Float.compare is used rather than ==, so NaN matches NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with Float.hashCode in hashCode.
        if (this.groupIndex != bitmapColorInfo.groupIndex || this.index != bitmapColorInfo.index || Float.compare(this.left, bitmapColorInfo.left) != 0 || Float.compare(this.right, bitmapColorInfo.right) != 0 || Float.compare(this.top, bitmapColorInfo.top) != 0 || Float.compare(this.bottom, bitmapColorInfo.bottom) != 0 || Float.compare(this.textSize, bitmapColorInfo.textSize) != 0 || Float.compare(this.centerX, bitmapColorInfo.centerX) != 0 || Float.compare(this.centerY, bitmapColorInfo.centerY) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields from the inside out: groupIndex's hash times 31, then index, then left,
        // right, top, bottom, textSize and centerX in turn, each with multiplier 31. centerY's
        // hash is added last. These are the same fields equals compares, so equal objects hash
        // alike.
        return Float.hashCode(this.centerY) + HashUtils.mixFloat(this.centerX, HashUtils.mixFloat(this.textSize, HashUtils.mixFloat(this.bottom, HashUtils.mixFloat(this.top, HashUtils.mixFloat(this.right, HashUtils.mixFloat(this.left, HashUtils.mixInt(this.index, Integer.hashCode(this.groupIndex) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The helper seeds the builder with groupIndex and index and their labels. The appends
        // that follow add the remaining seven values in field order.
        StringBuilder startToString = HashUtils.startToString(this.groupIndex, this.index, "BitmapColorInfo(groupIndex=", ", index=", ", left=");
        startToString.append(this.left);
        startToString.append(", right=");
        startToString.append(this.right);
        startToString.append(", top=");
        startToString.append(this.top);
        startToString.append(", bottom=");
        startToString.append(this.bottom);
        startToString.append(", textSize=");
        startToString.append(this.textSize);
        startToString.append(", centerX=");
        startToString.append(this.centerX);
        startToString.append(", centerY=");
        // The last call receives centerY, the closing ")" text and the builder, and its result is
        // the returned string.
        return i1lLLiILI_2.iLIIIIilI1ilI(this.centerY, ")", startToString);
    }
}
