/*
 * Stores ints in a list of int[] chunks. get reads them, the method named chunks writes them, and
 * asFlow wraps this instance in AdSettings to build a SourceSequence.
 */
package app.io.channels;

import app.sequence.AdEventSource;
import app.sequence.SourceSequence;

import java.util.ArrayList;

// Ints are kept in fixed chunks of 768 entries each.
public final class ChunkedIntArray {
    public ArrayList chunkList;

    public final int get(int i) {
        // Index 1000 maps to chunk 1, slot 232; that chunk must already be in chunkList, or
        // ArrayList.get throws.
        return ((int[]) this.chunkList.get(i / 768))[i % 768];
    }

    public final SourceSequence asFlow() {
        return AdEventSource.buildSequence(new AdSettings(this, null, 0));
    }

    public final void chunks(int i, int i2) {
        ((int[]) this.chunkList.get(i / 768))[i % 768] = i2;
    }
}
