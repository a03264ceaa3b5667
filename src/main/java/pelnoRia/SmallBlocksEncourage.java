/*
 * Immutable coloring event holding a count; two instances are equal exactly when their counts
 * match, and the hash is the count itself, so a count of 5 hashes to 5.
 */
package pelnoRia;

public final class SmallBlocksEncourage extends MuteEvent {
    public final int count;

    public SmallBlocksEncourage(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : (obj instanceof SmallBlocksEncourage) && this.count == ((SmallBlocksEncourage) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "SmallBlocksEncourage(count=" + this.count + ")";
    }
}
