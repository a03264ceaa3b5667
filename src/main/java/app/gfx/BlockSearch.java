/*
 * Searches a pixel grid for an accepted position around a start point, widening ring by ring until
 * a SearchEvaluator accepts a result. matchBlock derives a search radius from the zoom scale and
 * nudges an out-of-range start toward the grid. It then builds a SearchWindow clamped to the data,
 * tests the center, copies the window's rows into the shared offsets array, and hands off to
 * searchRadius. searchRadius probes the four sides of each square ring through searchAlongY and
 * searchAlongX, and the first accepted result ends every level.
 */
package app.gfx;

import kotlin.collections.iIlIi1LIli;

public final class BlockSearch {
    public static Integer matchBlock(BlockSearch blockSearch, int offX, int offY, float scale,
                                    float proportion, int[] data, int dataWidth, int dataHeight, SearchEvaluator evaluator) {
        // Clamps scale into [1, proportion]; if proportion is below 1 the result is 1.
        if (scale < 1.0f) {
            scale = 1.0f;
        } else if (scale > proportion) {
            scale = proportion;
        }
        // the search radius shrinks as the scale grows
        float baseRadius = 50;
        // Tier example: scale 2.5 gives 50 * 0.7 = 35, while scale 1.5 or less keeps 50.
        if (scale > 1.5f && scale <= 2.0f) {
            baseRadius = 50 * 0.8f;
        } else if (scale > 2.0f && scale <= 3.0f) {
            baseRadius = 50 * 0.7f;
        } else if (scale > 3.0f && scale <= 4.0f) {
            baseRadius = 50 * 0.6f;
        } else if (scale > 4.0f && scale <= 10.0f) {
            baseRadius = 50 * 0.5f;
        } else if (scale > 10.0f && scale <= 15.0f) {
            baseRadius = 50 * 0.3f;
        } else if (scale > 15.0f) {
            baseRadius = 50 * 0.2f;
        }
        // With these tiers the smallest value is already 50 * 0.2 = 10, so this floor holds it at
        // 10.
        if (baseRadius < 10) {
            baseRadius = 10;
        }
        // progress runs from 0 at scale 1 to 1 at scale == proportion; when proportion is 1 the
        // division is 0/0, giving NaN, which is forced to 1.
        float progress = (scale - 1) / (proportion - 1);
        if (progress > 1.0f || Float.isNaN(progress)) {
            progress = 1.0f;
        }
        // Interpolates from baseRadius down to 10. Example: proportion 5 and scale 3 give base 35
        // and progress 0.5, so the radius is 35 - 25 * 0.5 = 22.5, truncated to 22.
        int radius = (int) (baseRadius - ((baseRadius - 10) * progress));
        // A start left of the grid moves right by radius and stops at 0. With radius 22, offX -5
        // becomes 0, while -30 becomes -8 and later fails isInBounds.
        if (offX < 0) {
            offX += radius;
            if (offX > 0) {
                offX = 0;
            }
        } else if (offX >= dataWidth) {
            // A start at or past the right edge moves left by radius but is held at dataWidth, so
            // it stays outside the grid.
            offX -= radius;
            if (offX < dataWidth) {
                offX = dataWidth;
            }
        }
        // The same adjustment on the vertical axis, against dataHeight.
        if (offY < 0) {
            offY += radius;
            if (offY > 0) {
                offY = 0;
            }
        } else if (offY >= dataHeight) {
            offY -= radius;
            if (offY < dataHeight) {
                offY = dataHeight;
            }
        }
        SearchWindow searchWindow = new SearchWindow();

        searchWindow.centerX = offX;
        searchWindow.centerY = offY;
        searchWindow.radius = radius;

        // Bounds are clamped to 0..dataWidth-1 and 0..dataHeight-1, and width and height are right
        // - left and bottom - top. Example: offX 5, radius 22 and dataWidth 100 give left 0, right
        // 27 and width 27.
        int maxX = dataWidth - 1;
        int maxY = dataHeight - 1;
        int left = offX - radius;
        int right = offX + radius;
        if (left < 0) {
            left = 0;
        }
        if (right > maxX) {
            right = maxX;
        }
        searchWindow.width = right - left;
        searchWindow.left = left;

        int top = offY - radius;
        int bottom = offY + radius;
        if (top < 0) {
            top = 0;
        }
        if (bottom > maxY) {
            bottom = maxY;
        }
        searchWindow.height = bottom - top;
        searchWindow.top  = top;

        SearchWindow window = searchWindow;

        // Returns null when the adjusted start still lies outside the grid; the window built above
        // then goes unused.
        if( !isInBounds( offX, offY, dataWidth, dataHeight ) )
            return null;

        BlockSearch helper = SearchDefaults.helper;
        // The center is probed with isOffset false, and an accepted result returns before any rows
        // are copied.
        Integer ret = evaluator.evaluate( window.centerX, window.centerY, window, false );
        if(evaluator.isSolution( ret ))
            return ret;

        // The lazily created array is shared from SearchDefaults, so every call writes into the
        // same buffer.
        int[] offsets = (int[]) SearchDefaults.offsetsLazy.getValue();

        for( int y = 0; y < window.height; y++ ) {
            // Index in data of the window's first cell on row y + top. The call receives y *
            // width, that index, the index width cells later, data and offsets.
            int offst = ((y + window.top) * dataWidth) + window.left;
            iIlIi1LIli.II1IlLi1iL( y * window.width, offst, offst + window.width, data, offsets );
        }

        // Rings start at distance 1 and end at the window radius.
        return searchRadius(window.centerX, window.centerY, window, evaluator, 1, window.radius);

    }

    public static boolean isInBounds( int left, int top, int w, int h ) {
        return !(left < 0 || top < 0 || left >= w || top >= h);
    }

    /**
     * Checks one square ring at distance high from the center, then recurses with high + 1 until
     * high exceeds low, so the recursion depth is at most the radius.
     */
    public static Integer searchRadius(int centerX, int centerY, SearchWindow window, SearchEvaluator evaluator, int high, int low) {
        if( high > low )    // make sure we were not called with minRadius > maxRadius
            return null;

        // These equal the clamped right and bottom bounds, because width = right - left.
        int dataMaxX = window.width + window.left;
        int dataMaxY = window.height + window.top;

        Integer tmp;
        int west = centerX - high;
        if( west >= 0 ) {
            tmp = searchAlongY( west, centerY, high, window, evaluator );
            // Both null and a result of 0 count as a miss, so the next side or ring is tried.
            if( tmp != null && tmp != 0 ) return tmp;
        }
        int east = centerX + high;
        if( east <= dataMaxX ) {
            tmp = searchAlongY( east, centerY, high, window, evaluator );
            if( tmp != null && tmp != 0 ) return tmp;
        }
        int north = centerY - high;
        if( north >= 0 ) {
            tmp = searchAlongX( centerX, north, high, window, evaluator );
            if( tmp != null && tmp != 0 ) return tmp;
        }
        int south = centerY + high;
        if( south <= dataMaxY ) {
            tmp = searchAlongX( centerX, south, high, window, evaluator );
            if( tmp != null && tmp != 0 ) return tmp;
        }

        // All four sides missed, so the search moves one ring outward.
        return searchRadius(centerX, centerY, window, evaluator, high + 1, low);
    }

    /**
     * Tests centerY first, then walks outward from it, testing below before above at each step.
     * The walk stops once both sides pass their limits or maxDist is reached.
     */
    public static Integer searchAlongY(int x, int centerY, int maxDist, SearchWindow window, SearchEvaluator evaluator) {
        // dataMaxY is the clamped bottom bound, and probes beyond it are skipped.
        int dataMaxY = window.height + window.top;

        Integer first = evaluator.evaluate(x, centerY, window, true);
        if( evaluator.isSolution( first ))
            return first;

        int i = 1;
        int father;
        int femchen;
        // Example with centerY 3 and dataMaxY 5: i = 1 probes 4 then 2, and i = 2 probes 5 then 1.
        // i = 3 probes only 0. The loop then ends because father is 0 and femchen 6 is past 5.
        do {
            father = centerY - i;
            BlockSearch helper = SearchDefaults.helper;
            femchen = centerY + i;
            if (femchen <= dataMaxY) {
                Integer out = evaluator.evaluate(x, femchen, window, true);
                if( evaluator.isSolution( out ))
                    return out;
            }
            if( father >= 0 ) {
                Integer out = evaluator.evaluate(x, father, window, true);
                if( evaluator.isSolution( out ))
                    return out;
            }
        } while (++i <= maxDist && (father > 0 || femchen < dataMaxY));

        return null;
    }

    /**
     * Mirror of searchAlongY along row y. It tests centerX first, then at each step tests right
     * (centerX + i) before left (centerX - i), staying within 0..dataMaxX and taking at most
     * maxDist steps.
     */
    public static Integer searchAlongX(int centerX, int y, int maxDist, SearchWindow window, SearchEvaluator evaluator) {
        // dataMaxX is the clamped right bound.
        int dataMaxX = window.width + window.left;

        Integer first = evaluator.evaluate(centerX, y, window, true);
        if( evaluator.isSolution( first ))
            return first;

        int i = 1;
        int mother;
        int maedchen;
        do {
            mother = centerX - i;
            BlockSearch helper = SearchDefaults.helper;
            maedchen = centerX + i;
            if (maedchen <= dataMaxX) {
                Integer out = evaluator.evaluate(maedchen, y, window, true);
                if( evaluator.isSolution( out ))
                    return out;
            }
            if( mother >= 0 ) {
                Integer out = evaluator.evaluate(mother, y, window, true);
                if( evaluator.isSolution( out ))
                    return out;
            }
        } while (++i <= maxDist && (mother > 0 || maedchen < dataMaxX));

        return null;
    }
}
