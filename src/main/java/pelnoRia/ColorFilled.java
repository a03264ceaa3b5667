/*
 * Immutable coloring event holding a fill position, a region index, a fill color and an animation
 * flag; equals compares all five fields, and hashCode mixes the same five, so equal events always
 * hash alike.
 */
package pelnoRia;


public final class ColorFilled extends MuteEvent {
    public final int fillColor;
    public final boolean filledAnim;
    public final int posX;
    public final int posY;
    public final int regionIndex;

    public ColorFilled(int posX, int posY, int regionIndex, int fillColor, boolean filledAnim) {
        this.posX = posX;
        this.posY = posY;
        this.regionIndex = regionIndex;
        this.fillColor = fillColor;
        this.filledAnim = filledAnim;
    }

    @Override
    public final boolean equals(Object obj) {
        ColorFilled colorFilled;
        return this == obj ? true : (obj instanceof ColorFilled) &&
                this.posX == (colorFilled = (ColorFilled) obj).posX &&
                this.posY == colorFilled.posY &&
                this.regionIndex == colorFilled.regionIndex &&
                this.fillColor == colorFilled.fillColor &&
                this.filledAnim == colorFilled.filledAnim;
    }

    @Override
    public final int hashCode() {
        // Folds the four ints with multiplier 31, then adds the flag's hash; for example posX=1,
        // posY=2, regionIndex=3, fillColor=4, filledAnim=true gives ((1*31+2)*31+3)*31+4=31810,
        // times 31 is 986110, plus 1231 is 987341, and overflow wraps without error.
        return Boolean.hashCode(this.filledAnim) +
                ((((Integer.hashCode(this.posX) * 31 + this.posY) * 31 + this.regionIndex) * 31 + this.fillColor) * 31);
    }

    @Override
    public final String toString() {
        return "ColorFilled(posX=" + this.posX + ", posY=" + this.posY + ", regionIndex=" + this.regionIndex
                + ", fillColor=" + this.fillColor + ", filledAnim=" + this.filledAnim + ")";
    }
}
