/*
 * Supplies fixed integer data: a lazily built table exposed as lazyTable, and parseIntList, which
 * picks one of two hard-coded comma-separated lists and converts it to an int array.
 */
package app.gfx;

import initializers.IndexedInitializer;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.resources.qualifiers.SupportUtils;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class IntListParser {
    public static final Lazy lazyTable;

    static {
        lazyTable = LazyKt.lazy(new IndexedInitializer(21));
        LazyKt.lazy(new IndexedInitializer(22));
    }

    /**
     * hasTertiary selects which list is parsed; either list yields eight values, since none of its
     * tokens is empty.
     */
    public static int[] parseIntList(boolean hasTertiary) {
        String csv = hasTertiary ? "56,107,145,21,14,42,84,201" : "98,32,12,121,54,153,78,246";
        List matchRegex = SupportUtils.matchRegex(",", csv);
        List tokens;
        // drop trailing empty tokens
        trim: {
            // Keeps tokens up to the last non-empty one. For tokens 1, 2 and an empty string,
            // previous() stops at index 1 and take keeps 2. An empty list, or one with only empty
            // tokens, gives EmptyList and a zero-length array.
            if (!matchRegex.isEmpty()) {
                ListIterator listIterator = matchRegex.listIterator(matchRegex.size());
                while (listIterator.hasPrevious()) {
                    if (((String) listIterator.previous()).length() != 0) {
                        tokens = CollectionsKt.take((Iterable) matchRegex, listIterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            tokens = EmptyList.INSTANCE;
        }
        String[] parts = (String[]) ((Collection) tokens).toArray(new String[0]);
        int length = parts.length;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            String part = parts[i];
            int value = 0;
            // Null or unparsable tokens become 0 instead of throwing.
            if (part != null) {
                try {
                    value = Integer.parseInt(part);
                } catch (Throwable ignored) {
                }
            }
            values[i] = value;
        }
        return values;
    }
}
