/*
 * Load state for a failed initial load, carrying one noCache flag. Equality, hash and text depend
 * only on that flag, so two failures with the same flag compare equal.
 */
package app.loadstate;


public final class LoadInitFail extends LoadState {

    public final boolean noCache;


    public LoadInitFail(boolean noCache) {
        this.noCache = noCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadInitFail)) {
            return false;
        }

        LoadInitFail other = (LoadInitFail) obj;
        return noCache == other.noCache;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(noCache);
    }

    @Override
    public final String toString() {
        return "LoadInitFail(noCache=" + noCache + ")";
    }

}
