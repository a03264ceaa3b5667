/*
 * Names the four sides of a rectangle, each with a weight.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Side {
    Left(1),
    Top(2),
    Right(1),
    Bottom(2);

    /**
     * Left and Right have weight 1, and Top and Bottom have weight 2.
     */
    public final int weight;

    Side(int weight) {
        this.weight = weight;
    }
}
