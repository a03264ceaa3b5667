/*
 * Nine shared constants, each a separate instance built with the same argument 13, so nothing in
 * their construction distinguishes them beyond reference identity.
 */
package update.kinds;

public final class DefaultUpdateKind extends AbstractUpdateKind
{
    public static final DefaultUpdateKind CRITICAL = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind NONE = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind UNKNOWN = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind SILENT = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind STANDARD = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind MEDIUM = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind HIGH = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind LOW = new DefaultUpdateKind( 13 );
    public static final DefaultUpdateKind DEFAULT = new DefaultUpdateKind( 13 );

    /**
     * The public constructor allows more instances beside the constants; the int goes to
     * AbstractUpdateKind.
     */
    public DefaultUpdateKind( int internalState )
    {
        super( internalState );
    }
}
