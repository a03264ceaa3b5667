/*
 * Mutable bounds record that matchBlock fills and the search methods read; width and height are
 * right minus left and bottom minus top after clamping.
 */
package app.gfx;

public final class SearchWindow {
    public int centerX;
    public int centerY;
    public int radius;
    public int width;
    public int height;
    public int left;
    public int top;
}
