/*
 * Callback that BlockSearch uses to score a grid position and to decide whether that score ends
 * the search.
 */
package app.gfx;

public interface SearchEvaluator {
    /**
     * In BlockSearch, isOffset is false only for the first center probe in matchBlock.
     */
    Integer evaluate(int x, int y, SearchWindow window, boolean isOffset );
    boolean isSolution(Integer result );
}
