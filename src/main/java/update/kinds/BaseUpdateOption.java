/*
 * Abstract base for AppUpdateKind that forwards its int to IIILLlIi1IilI_2.
 */
package update.kinds;

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;

public abstract class BaseUpdateOption extends IIILLlIi1IilI_2
{
    public BaseUpdateOption( int internalState )
    {
        super( internalState );
    }
}
