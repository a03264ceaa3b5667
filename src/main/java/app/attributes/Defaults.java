package app.attributes;

import kotlin.collections.iIll1i11_2;

/**
 * The static block runs once, on first initialization of this class.
 */
public abstract class Defaults {
    public static final int DEFAULT_FLAGS = 0;

    static {
        // The instance is built and discarded
        new HeaderMap(iIll1i11_2.II1IlLi1iL(), false);
    }
}
