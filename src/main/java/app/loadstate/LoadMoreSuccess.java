/*
 * Load state for a successful page after the first, carrying a noMore flag. Equality, hash and
 * text depend only on that flag.
 */
package app.loadstate;


public final class LoadMoreSuccess extends LoadState {

    public final boolean noMore;

    public LoadMoreSuccess(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMoreSuccess)) {
            return false;
        }

        LoadMoreSuccess other = (LoadMoreSuccess) obj;
        return noMore == other.noMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(noMore);
    }

    @Override
    public final String toString() {
        return "LoadMoreSuccess(noMore=" + noMore + ")";
    }

}
