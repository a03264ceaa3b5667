/*
 * Marker interface that extends Android's IInterface and declares no methods of its own.
 */
package com.dravavo.ads;

import android.os.IInterface;

public interface AdIdentityService extends IInterface {

}
