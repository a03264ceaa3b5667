package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section {

    public static final int emptyCount;
    public final String name;
    public final List entries;

    static {
        emptyCount = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    /**
     * entries is kept by reference, so later caller changes show through.
     */
    public Section(String name, List entries) {
        this.name = name;
        this.entries = entries;
    }
}
