package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * emptyCount is always 0. The given items list is kept by reference, not copied.
 */
public final class PageState {

    public static final int emptyCount;
    public final Bounds bounds;
    public final List items;
    public final SpanHolder state;
    public final String title;

    static {
        emptyCount = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    /**
     * Caller changes to items after construction stay visible through this object.
     */
    public PageState(Bounds bounds, List items, SpanHolder state, String title) {
        this.bounds = bounds;
        this.items = items;
        this.state = state;
        this.title = title;
    }
}
