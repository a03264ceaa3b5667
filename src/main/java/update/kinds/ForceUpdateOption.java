/*
 * Single shared INSTANCE, built with 13, of a final class that extends IIILLlIi1IilI_2 directly.
 */
package update.kinds;

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;

public final class ForceUpdateOption extends IIILLlIi1IilI_2
{
    public static final ForceUpdateOption INSTANCE = new ForceUpdateOption( 13 );

    public ForceUpdateOption( int internalState )
    {
        super( internalState );
    }
}
