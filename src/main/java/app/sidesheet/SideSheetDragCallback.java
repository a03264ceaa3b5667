/*
 * Supplies the edge-specific geometry for a side sheet driven by SideSheetBehavior. Every method
 * takes the left-edge branch when side is 0 and the mirrored right-edge branch otherwise. Each
 * call reads the behavior's current fields, so nothing is cached here. getExpandedOffset and
 * getHiddenOffset are the base positions from which calculateSlideOffset,
 * isReleasedCloseToInnerEdge and getMinViewPosition are derived.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import enummap.JsJoiner;

public final class SideSheetDragCallback extends JsJoiner {
    // 0 for a sheet on the left edge, any other value for the right edge
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.max(0, sideSheetBehavior.ILILilI1l1ll + sideSheetBehavior.I1ilLlllLLLL);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                // Right-edge example: with IiIIL11IIlL1l 1080, iL1IlIiI 300 and I1ilLlllLLLL 16,
                // the result is 1080 - 300 - 16 = 764. A negative difference is clamped to 0.
                return Math.max(0, (sideSheetBehavior2.IiIIL11IIlL1l - sideSheetBehavior2.iL1IlIiI) - sideSheetBehavior2.I1ilLlllLLLL);
        }
    }

    @Override
    public final int getSiblingAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Maps a position to a fraction that is 0 at the hidden offset and 1 at the expanded offset.
     * The math is done in float, so equal offsets give NaN or infinity rather than throwing.
     */
    @Override
    public final float calculateSlideOffset(int i) {
        switch (this.side) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // Left example: hidden -316, expanded 16 and i = -150 give 166 / 332 = 0.5.
                return (i - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float hiddenOffset2 = getHiddenOffset();
                // Right example: hidden 1080, expanded 764 and i = 922 give 158 / 316 = 0.5.
                return (hiddenOffset2 - i) / (hiddenOffset2 - getExpandedOffset());
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.iL1IlIiI) - sideSheetBehavior.I1ilLlllLLLL;
            default:
                return this.behavior.IiIIL11IIlL1l;
        }
    }

    /**
     * On either edge, a swipe counts only when the magnitude of f exceeds that of f2 and is above
     * 500, so a value of exactly 500 does not count.
     */
    @Override
    public final boolean isSwipeSignificant(float f, float f2) {
        switch (this.side) {
            case 0:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
        }
    }

    @Override
    public final int getMaxViewPosition() {
        switch (this.side) {
            case 0:
                return this.behavior.I1ilLlllLLLL;
            default:
                return this.behavior.IiIIL11IIlL1l;
        }
    }

    @Override
    public final boolean isExpandingOutwards(float f) {
        switch (this.side) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final void setSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    /**
     * Both thresholds use integer division, so the midpoint rounds toward zero. For the right
     * edge, with IiIIL11IIlL1l 1080 and expanded 764, a left edge beyond 922 counts as close.
     */
    @Override
    public final boolean isReleasedCloseToInnerEdge(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return view.getLeft() > (sideSheetBehavior.IiIIL11IIlL1l + getExpandedOffset()) / 2;
        }
    }

    /**
     * Projects the sheet's edge by f scaled by IlILI1li, and hides when the result lies more than
     * 0.5 from 0 in either direction.
     */
    @Override
    public final boolean shouldHide(View view, float f) {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.abs(((float) view.getLeft()) + (f * sideSheetBehavior.IlILI1li)) > 0.5f;
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                return Math.abs(((float) view.getRight()) + (f * sideSheetBehavior2.IlILI1li)) > 0.5f;
        }
    }

    /**
     * Changes a margin only while i is at most IiIIL11IIlL1l; beyond that, the params are left
     * untouched.
     */
    @Override
    public final void updateSiblingLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                if (i <= sideSheetBehavior.IiIIL11IIlL1l) {
                    // The left edge copies i2 directly and uses i only for the bound check.
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                int i3 = sideSheetBehavior2.IiIIL11IIlL1l;
                if (i <= i3) {
                    // The right edge ignores i2 and uses the distance from i to IiIIL11IIlL1l, for
                    // example 1080 - 900 = 180.
                    marginLayoutParams.rightMargin = i3 - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getSheetEdge() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Pushes the sheet's far edge outward by I1ilLlllLLLL. It is added to the right edge for side
     * 0 and subtracted from the left edge otherwise.
     */
    @Override
    public final int getOuterEdge(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.I1ilLlllLLLL;
            default:
                return view.getLeft() - this.behavior.I1ilLlllLLLL;
        }
    }

    @Override
    public final int getInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * The right edge's lower bound is the computed expanded offset, so it moves with the
     * behavior's fields.
     */
    @Override
    public final int getMinViewPosition() {
        switch (this.side) {
            case 0:
                return -this.behavior.iL1IlIiI;
            default:
                return getExpandedOffset();
        }
    }
}
