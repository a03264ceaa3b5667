/*
 * Two shared constants, IMMEDIATE and DEFERRED, each a separate instance built with the same
 * argument 13.
 */
package update.kinds;

public final class AppUpdateKind extends BaseUpdateOption
{
    public static final AppUpdateKind IMMEDIATE = new AppUpdateKind( 13 );
    public static final AppUpdateKind DEFERRED = new AppUpdateKind( 13 );

    public AppUpdateKind( int internalState )
    {
        super( internalState );
    }
}
