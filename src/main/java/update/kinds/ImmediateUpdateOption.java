/*
 * Final class extending IIILLlIi1IilI_2 directly, with one shared INSTANCE built from the argument
 * 13.
 */
package update.kinds;

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;

public final class ImmediateUpdateOption extends IIILLlIi1IilI_2
{
    public static final ImmediateUpdateOption INSTANCE = new ImmediateUpdateOption( 13 );

    public ImmediateUpdateOption( int internalState )
    {
        super( internalState );
    }
}
