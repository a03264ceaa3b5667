/*
 * Load state for a successful initial load, carrying noData and noMore flags. Equality needs both
 * flags to match, and the hash and text are built from the same two fields.
 */
package app.loadstate;

public final class LoadInitSuccess extends LoadState {

    public final boolean noData;
    public final boolean noMore;

    public LoadInitSuccess(boolean noData, boolean noMore) {
        this.noData = noData;
        this.noMore = noMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadInitSuccess)) {
            return false;
        }

        LoadInitSuccess other = (LoadInitSuccess) obj;

        if (noData != other.noData) {
            return false;
        }

        return noMore == other.noMore;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times hash(noData) plus hash(noMore). With Boolean.hashCode giving 1231
        // for true and 1237 for false, (true, false) gives 1231*31+1237 = 39398.
        int hashCode = Boolean.hashCode(noData);
        hashCode = hashCode * 31;
        return hashCode + Boolean.hashCode(noMore);
    }

    @Override
    public final String toString() {
        return "LoadInitSuccess(noData=" + noData + ", noMore=" + noMore + ")";
    }

}
