/*
 * Holds a view style in nullable fields where null means unset, so styles can be layered. copyFrom
 * overlays only the non-null fields of another style, and mergeWith builds a fresh combination
 * without changing either input. parseMargins and parsePadding fill the four sides from shorthand
 * strings in raw units. The padding, margin and border getters and apply methods convert those
 * units to pixels with DismissContent.toPixels, using 0 for unset sides. applyAlignment turns the
 * gravity fields into RelativeLayout rules.
 */
package io.bidmachine.iab.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.Serializable;

public final class SubscribeType implements Serializable {
    public Integer maxLines;
    public String fontFamily;
    public String label;
    public Float fontSize;
    public Float lineSpacing;
    public Float letterSpacing;
    public Integer width;
    public Integer height;
    public Boolean autoSize;
    public Boolean visible;
    public Integer horizontalAlign;
    public Integer verticalAlign;
    public Integer paddingTop;
    public Integer paddingLeft;
    public Integer paddingRight;
    public Integer paddingBottom;
    public Integer marginTop;
    public Integer marginLeft;
    public Integer marginRight;
    public Integer marginBottom;
    public Float borderWidth;
    public Float shadowRadius;
    public Float elevation;


    /**
     * Any Number is narrowed to float, and null marks the spacing unset again.
     */
    public void setLineSpacing(Number number) {
        lineSpacing = (number != null ? number.floatValue() : null);
    }

    public void setLetterSpacing(Number number) {
        letterSpacing = (number != null ? number.floatValue() : null);
    }

    /**
     * Unset padding yields 0 pixels rather than null, so the result can go straight into
     * setPadding.
     */
    public Integer getPaddingRight(Context context) {
        return paddingRight != null ? DismissContent.toPixels(context, paddingRight) : 0;
    }


    public void applyPadding(Context context, View view) {

        // Arguments follow View.setPadding order: left, top, right, bottom. Each unset side
        // becomes 0.
        view.setPadding(getPaddingLeft(context), getPaddingTop(context),
                getPaddingRight(context), getPaddingBottom(context));
    }


    public Integer getPaddingLeft(Context context) {
        return paddingLeft != null ? DismissContent.toPixels(context, paddingLeft) : 0;
    }

    /**
     * Parameters come in left, top, right, bottom order, which the parse methods rely on when they
     * reorder shorthand tokens.
     */
    public void setMargins(Integer left, Integer top, Integer right, Integer bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setPaddings(Integer left, Integer top, Integer right, Integer bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }


    public Boolean getVisible() {
        // An unset visibility counts as visible.
        return visible != null ? visible : true;
    }


    public Integer getHeight() {

        // Unlike padding and border width, the height is returned as stored, with no pixel
        // conversion, and falls back to AnimationTicker.defaultHeight.
        return height != null ? height :AnimationTicker.defaultHeight;
    }

    public Float getBorderWidth(Context context) {

        // The converted value is cast to float, and an unset border width gives 0.
        return borderWidth != null ? (float) DismissContent.toPixels(context, borderWidth) : 0.0f;
    }


    // One to four space-separated values in CSS shorthand order.
    public void parseMargins(String str) {
        // A null or empty string clears all four margins to unset rather than to zero.
        if (TextUtils.isEmpty(str)) {
            setMargins(null, null, null, null);
            return;
        }
        // Splits on single spaces, so a doubled space yields an empty token and changes the count.
        // More than four tokens match no branch and leave the margins as they were.
        String[] splitted = str.split(" ");
        if (splitted.length == 1) {
            int value = DismissContent.parseDimension(splitted[0]);
            setMargins(value, value, value, value);

        } else if (splitted.length == 2) {
            int horizontal = DismissContent.parseDimension(splitted[0]);
            int vertical = DismissContent.parseDimension(splitted[1]);
            // The first token goes to top and bottom, the second to left and right. For example,
            // "4 8" gives top 4, right 8, bottom 4, left 8.
            setMargins(vertical, horizontal, vertical, horizontal);

        } else if (splitted.length == 3) {
            int top = DismissContent.parseDimension(splitted[0]);
            int horizontal = DismissContent.parseDimension(splitted[1]);
            int bottom = DismissContent.parseDimension(splitted[2]);
            // The first token is top, the third is bottom and the second sets both left and right.
            // For example, "1 2 3" gives top 1, left 2, right 2, bottom 3.
            setMargins(horizontal, top, horizontal, bottom);

        } else if (splitted.length == 4) {
            int top = DismissContent.parseDimension(splitted[0]);
            int right = DismissContent.parseDimension(splitted[1]);
            int bottom = DismissContent.parseDimension(splitted[2]);
            int left = DismissContent.parseDimension(splitted[3]);
            // Tokens run top, right, bottom, left and are reordered here into setMargins' left,
            // top, right, bottom order.
            setMargins(left, top, right, bottom);
        }
    }


    public void applyMargins(Context context, ViewGroup.MarginLayoutParams params) {
        // Every side is written, so an unset margin resets any value the params already held to 0.
        params.leftMargin = marginLeft != null ? DismissContent.toPixels(context, marginLeft) : 0;
        params.topMargin = marginTop != null ? DismissContent.toPixels(context, marginTop) : 0;
        params.rightMargin = marginRight != null ? DismissContent.toPixels(context, marginRight) : 0;
        params.bottomMargin = marginBottom != null ? DismissContent.toPixels(context, marginBottom) : 0;
    }


    /**
     * Fields set in other win over this one, and neither input changes. For example, this with
     * width 100 and other with only height 50 gives width 100 and height 50. A null other yields a
     * copy of this.
     */
    public SubscribeType mergeWith(SubscribeType other) {
        SubscribeType result = new SubscribeType();
        result.copyFrom(this);
        result.copyFrom(other);
        return result;
    }

    public void copyFrom(SubscribeType other) {
        // Every field is checked, and only non-null values overwrite, so an unset field in other
        // never erases a value here. A null other changes nothing.
        if (other != null) {
            if (other.width != null)
                this.width = other.width;
            if (other.height != null)
                this.height = other.height;
            if (other.autoSize != null)
                this.autoSize = other.autoSize;
            if (other.visible != null)
                this.visible = other.visible;
            if (other.horizontalAlign != null)
                this.horizontalAlign = other.horizontalAlign;
            if (other.verticalAlign != null)
                this.verticalAlign = other.verticalAlign;
            if (other.fontFamily != null)
                this.fontFamily = other.fontFamily;
            if (other.fontSize != null)
                this.fontSize = other.fontSize;
            if (other.shadowRadius != null)
                this.shadowRadius = other.shadowRadius;
            if (other.paddingLeft != null)
                this.paddingLeft = other.paddingLeft;
            if (other.paddingRight != null)
                this.paddingRight = other.paddingRight;
            if (other.paddingTop != null)
                this.paddingTop = other.paddingTop;
            if (other.paddingBottom != null)
                this.paddingBottom = other.paddingBottom;
            if (other.marginLeft != null)
                this.marginLeft = other.marginLeft;
            if (other.marginRight != null)
                this.marginRight = other.marginRight;
            if (other.marginTop != null)
                this.marginTop = other.marginTop;
            if (other.marginBottom != null)
                this.marginBottom = other.marginBottom;
            if (other.label != null)
                this.label = other.label;
            if (other.borderWidth != null)
                this.borderWidth = other.borderWidth;
            if (other.lineSpacing != null)
                this.lineSpacing = other.lineSpacing;
            if (other.letterSpacing != null)
                this.letterSpacing = other.letterSpacing;
            if (other.maxLines != null)
                this.maxLines = other.maxLines;
            if (other.elevation != null)
                this.elevation = other.elevation;
        }
    }


    public Integer getPaddingTop(Context context) {
        return paddingTop != null ? DismissContent.toPixels(context, paddingTop) : 0;
    }


    public Integer getPaddingBottom(Context context) {
        return paddingBottom != null ? DismissContent.toPixels(context, paddingBottom) : 0;
    }


    // One to four space-separated values in CSS shorthand order.
    public void parsePadding(String str) {
        // Same shorthand rules as parseMargins, applied to padding: empty clears all sides, one
        // token sets all sides, and more than four tokens leave the padding unchanged.
        if (TextUtils.isEmpty(str)) {
            setPaddings(null, null, null, null);
            return;
        }
        String[] splitted = str.split(" ");
        if (splitted.length == 1) {
            int value = DismissContent.parseDimension(splitted[0]);
            setPaddings(value, value, value, value);

        } else if (splitted.length == 2) {
            int horizontal = DismissContent.parseDimension(splitted[0]);
            int vertical = DismissContent.parseDimension(splitted[1]);
            setPaddings(vertical, horizontal, vertical, horizontal);

        } else if (splitted.length == 3) {
            int top = DismissContent.parseDimension(splitted[0]);
            int horizontal = DismissContent.parseDimension(splitted[1]);
            int bottom = DismissContent.parseDimension(splitted[2]);
            setPaddings(horizontal, top, horizontal, bottom);

        } else if (splitted.length == 4) {
            int top = DismissContent.parseDimension(splitted[0]);
            int right = DismissContent.parseDimension(splitted[1]);
            int bottom = DismissContent.parseDimension(splitted[2]);
            int left = DismissContent.parseDimension(splitted[3]);
            setPaddings(left, top, right, bottom);
        }
    }


    public void applyAlignment(RelativeLayout.LayoutParams params) {
        // Unset alignment defaults to left and top. A gravity value not listed in a switch adds no
        // rule for that axis.
        int horizontal = horizontalAlign != null ? horizontalAlign : Gravity.LEFT;
        switch (horizontal) {
            case Gravity.LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER_HORIZONTAL:
            // Gravity.CENTER appears in both switches, so it centers on both axes.
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }
        int vertical = verticalAlign != null ? verticalAlign : Gravity.TOP;
        switch (vertical) {
            case Gravity.TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;

        }
    }
}
