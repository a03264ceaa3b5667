/*
 * Abstract base that forwards its int unchanged to the IIILLlIi1IilI_2 constructor.
 */
package update.kinds;

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;

public abstract class AbstractUpdateKind extends IIILLlIi1IilI_2
{
    public AbstractUpdateKind( int internalState )
    {
        super( internalState );
    }
}
