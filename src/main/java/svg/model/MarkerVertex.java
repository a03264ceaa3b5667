package svg.model;

/**
 * This class represents the coordinates and orientation of a vertex point in a path used by a marker-start, marker-mid or marker-end
 */
public final class MarkerVertex {
    /**
     * x and y are fixed once built; dirX, dirY and reversed change as directions are added.
     */
    public final float x, y;  // Position of the vertex
    public float dirX = 0f, dirY = 0f; // Tangent direction at the vertex
    public boolean reversed = false;

    public MarkerVertex(float x, float y, float dx, float dy) {
        this.x = x;
        this.y = y;

        // A zero-length (dx, dy) leaves the direction at (0, 0) instead of dividing by zero.
        double len = Math.sqrt(dx * dx + dy * dy);
        if (len != 0) {
            dirX = (float) (dx / len);
            dirY = (float) (dy / len);
        }
    }

    public final void addDirection(MarkerVertex next) {
        // Exactly opposite tangents would sum to zero, so the direction is instead set
        // perpendicular to next's direction and flagged as reversed.
        if (next.dirX == -dirX && next.dirY == -dirY) {
            reversed = true;
            dirX = -next.dirY;
            dirY = next.dirX;
        } else {
            // The sum is not normalised: (1,0) plus (0,1) gives (1,1), length about 1.41.
            dirX += next.dirX;
            dirY += next.dirY;
        }
    }

    public final void lookAt(float x, float y) {
        // The target becomes a unit vector from this vertex; a target equal to the vertex stays
        // (0, 0).
        x = x - this.x;
        y = y - this.y;
        double len = Math.sqrt(x * x + y * y);
        if (len != 0) {
            x /= len;
            y /= len;
        }
        if (x == -dirX && y == -dirY) {
            reversed = true;
            dirX = -y;
            dirY = x;
        } else {
            dirX += x;
            dirY += y;
        }
    }

    @Override
    public String toString() {
        return "(" + x + "," + y
                + " " + dirX + "," + dirY + ")";
    }
}
