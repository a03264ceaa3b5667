/*
 * Runnable that moves a SketchRenderer by its stored x, y and length when run.
 */
package app.gl;

public final class GlRenderTask implements Runnable {
    public final float offset;
    public final SketchRenderer target;
    public final float x;
    public final float y;
    public final float length;

    public GlRenderTask(SketchRenderer owner, float offset, float x, float y, float length) {
        this.target = owner;
        this.offset = offset;
        this.x = x;
        this.y = y;
        this.length = length;
    }

    @Override
    public final void run() {

        SketchRenderer renderer = this.target;

        // Derives the y argument from the view height: for example, viewHeight 1080 and offset 20
        // give 1059.
        float fitY = renderer.viewHeight - offset - 1;

        renderer.moveBy(x, y, length, fitY);
    }
}
