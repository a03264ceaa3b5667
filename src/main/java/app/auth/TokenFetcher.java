package app.auth;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

/**
 * Work run against a bound service's binder.
 */
public interface TokenFetcher {
    /**
     * Receives the bound binder; remote, auth and I/O failures propagate to the caller.
     */
    Object fetchToken(IBinder binder) throws RemoteException, GoogleAuthException, IOException;
}
