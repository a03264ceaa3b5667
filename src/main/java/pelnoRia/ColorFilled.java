package pelnoRia;

import util.HashUtils;

/**
 * All five fields take part in equals, hashCode and toString, and no value is range-checked.
 */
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
        // Fields fold in order posX, posY, regionIndex, fillColor, then filledAnim is added; any
        // newly compared field must join this chain.
        return Boolean.hashCode(this.filledAnim) +
                HashUtils.accumulateHash(this.fillColor,
                        HashUtils.accumulateHash(this.regionIndex,
                                HashUtils.accumulateHash(this.posY,
                                        Integer.hashCode(this.posX) * 31,
                                        31),
                                31),
                        31);
    }

    @Override
    public final String toString() {
        // Labels come before their values: posX and posY here, then regionIndex and fillColor,
        // then filledAnim.
        StringBuilder builder = HashUtils.startToString(this.posX, this.posY,
                "ColorFilled(posX=", ", posY=", ", regionIndex=");
        androidx.compose.runtime.snapshots.ILill1111LIIi.II1LlI1i(this.regionIndex, this.fillColor, ", fillColor=",
                ", filledAnim=", builder);
        return HashUtils.endToString(builder, this.filledAnim, ")");
    }
}
