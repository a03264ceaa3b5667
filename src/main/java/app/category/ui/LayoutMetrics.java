/*
 * Immutable value made of seven floats, the big and small widths, heights and offsets, with
 * field-by-field equality, a matching hash and a text form; bigT is not stored, but it appears as
 * a fixed zero in all three methods.
 */
package app.category.ui;

public final class LayoutMetrics {

    public final float bigW;
    public final float bigH;
    public final float bigL;
    public final float smallW;
    public final float smallH;
    public final float smallL;
    public final float smallT;

    public LayoutMetrics(float bigW, float bigH, float bigL,
                   float smallW, float smallH, float smallL,
                   float smallT) {
        this.bigW = bigW;
        this.bigH = bigH;
        this.bigL = bigL;
        this.smallW = smallW;
        this.smallH = smallH;
        this.smallL = smallL;
        this.smallT = smallT;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutMetrics)) return false;
        LayoutMetrics that = (LayoutMetrics) other;
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, so two instances that
        // differ only in the sign of a zero are unequal; the constant bigT term never changes the
        // outcome.
        return Float.compare(this.bigW, that.bigW) == 0
            && Float.compare(this.bigH, that.bigH) == 0
            && Float.compare(this.bigL, that.bigL) == 0
            && Float.compare(0.0f, 0.0f) == 0  // bigT is always 0.0f
            && Float.compare(this.smallW, that.smallW) == 0
            && Float.compare(this.smallH, that.smallH) == 0
            && Float.compare(this.smallL, that.smallL) == 0
            && Float.compare(this.smallT, that.smallT) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before it adds the next field's hash, in
        // declaration order, and bigT's zero hash is folded in after bigL, so equal instances
        // always hash alike.
        int h = Float.hashCode(bigW) * 31;
        h = (Float.hashCode(bigH) + h) * 31;
        h = (Float.hashCode(0.0f) + (Float.hashCode(bigL) + h) * 31) * 31;  // bigT
        h = (Float.hashCode(smallW) + h) * 31;
        h = (Float.hashCode(smallH) + h) * 31;
        h = (Float.hashCode(smallL) + h) * 31;
        return Float.hashCode(smallT) + h;
    }

    @Override
    public final String toString() {
        return "LayoutMetrics("
            + "bigW=" + bigW
            + ", bigH=" + bigH
            + ", bigL=" + bigL
            + ", bigT=0.0"
            + ", smallW=" + smallW
            + ", smallH=" + smallH
            + ", smallL=" + smallL
            + ", smallT=" + smallT
            + ')';
    }
}
