/*
 * Combines drawing and path building, and adds a check for an empty shape.
 */
package shapes;

public interface ClippablePathProvider extends ShapeDrawer, PathProvider {
    boolean isEmpty();
}
