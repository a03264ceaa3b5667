/*
 * Registers eleven ResourceFactory2 instances with ResourceRegistry during class initialization
 * and exposes six of the returned handles as static constants. Reading any constant first runs
 * every registration.
 */
package app.resources.strings;

import app.resources.strings.ResourceHandle;
import app.resources.strings.ResourceRegistry;

public abstract class ValueConstants
{
    /**
     * Each final handle is assigned exactly once, in the static block below.
     */
    public static final ResourceHandle constant11;
    public static final ResourceHandle constant12;
    public static final ResourceHandle constant13;
    public static final ResourceHandle constant14;
    public static final ResourceHandle constant5;
    public static final ResourceHandle constant6;

    static
    {
        // Registered in this order; the handles for 4 and 7-10 are not kept.
        ResourceRegistry.register(new ResourceFactory2(4));
        ResourceRegistry.register(new ResourceFactory2(7));
        ResourceRegistry.register(new ResourceFactory2(8));
        ResourceRegistry.register(new ResourceFactory2(9));
        ResourceRegistry.register(new ResourceFactory2(10));
        constant11 = ResourceRegistry.register(new ResourceFactory2(11));
        constant12 = ResourceRegistry.register(new ResourceFactory2(12));
        constant13 = ResourceRegistry.register(new ResourceFactory2(13));
        constant14 = ResourceRegistry.register(new ResourceFactory2(14));
        // Factories 5 and 6 are registered after 14, so registration order differs from numeric
        // order.
        constant5  = ResourceRegistry.register(new ResourceFactory2(5));
        constant6  = ResourceRegistry.register(new ResourceFactory2(6));
    }
}
