/*
 * Four shared constants built identically with 13, so they differ only as separate objects; the
 * constructor forwards to AbstractUpdateOption, whose base is IIILLlIi1IilI_2.
 */
package update.kinds;

public final class FlexibleUpdateOption extends AbstractUpdateOption
{
    public static final FlexibleUpdateOption IMMEDIATE = new FlexibleUpdateOption( 13 );
    public static final FlexibleUpdateOption DEFERRED = new FlexibleUpdateOption( 13 );
    public static final FlexibleUpdateOption FLEXIBLE = new FlexibleUpdateOption( 13 );
    public static final FlexibleUpdateOption OPTIONAL = new FlexibleUpdateOption( 13 );

    public FlexibleUpdateOption( int internalState )
    {
        super( internalState );
    }
}
