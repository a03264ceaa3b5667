/*
 * Mutable holder for a label and a map of attributes.
 */
package app.cache.meta;

import java.util.HashMap;

public final class CacheKeyInfo {
    public HashMap attributes;
    public String label;
}
