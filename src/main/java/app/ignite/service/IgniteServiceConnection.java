/*
 * Wraps IgniteConnectionBase so that one int mode, fixed at construction, decides per call between
 * the base behavior and an alternative. In mode 1, the overridden callbacks and void methods
 * return at once, and the other getters return false or null without reaching the base; d(), i()
 * and j() still go to super. In mode 0, those three are answered by static YearMonthIntermediate
 * calls, and everything else goes to super. Any other mode value sends every call to super.
 */
package app.ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import settings.ServiceConfig;

public final class IgniteServiceConnection extends IgniteConnectionBase {
    // 0 delegates d(), i() and j(); 1 turns the callbacks into no-ops.
    public final int mode;

    /**
     * The client and config go to the base constructor before mode is set. No value is checked,
     * and the final field cannot change afterwards.
     */
    public IgniteServiceConnection(IgniteClient client, ServiceConfig config, int mode) {
        super(client, config);
        this.mode = mode;
    }

    @Override
    public void handleServiceConnected(ComponentName name, IBinder binder) {
        // In mode 1 the connect event is dropped, so the base class never sees the binder.
        switch (mode) {
            case 1:
                return;
            default:
                super.handleServiceConnected(name, binder);
                return;
        }
    }

    @Override
    public void a(String value) {
        switch (mode) {
            case 1:
                return;
            default:
                super.a(value);
                return;
        }
    }

    @Override
    public void b() {
        switch (mode) {
            case 1:
                return;
            default:
                super.b();
                return;
        }
    }

    @Override
    public void c(String value) {
        switch (mode) {
            case 1:
                return;
            default:
                super.c(value);
                return;
        }
    }

    @Override
    public String d() {
        switch (mode) {
            case 0:
                // Mode 0 answers from YearMonthIntermediate without consulting the base class, so
                // base state has no effect on this value.
                return YearMonthIntermediate.d();
            default:
                return super.d();
        }
    }

    @Override
    public boolean f() {
        // f(), h(), a() and c() all report false in mode 1, whatever the base state is.
        switch (mode) {
            case 1:
                return false;
            default:
                return super.f();
        }
    }

    @Override
    public Context g() {
        switch (mode) {
            case 1:
                // Callers must handle a null Context in mode 1.
                return null;
            default:
                return super.g();
        }
    }

    @Override
    public boolean h() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.h();
        }
    }

    @Override
    public String i() {
        switch (mode) {
            case 0:
                return YearMonthIntermediate.i();
            default:
                return super.i();
        }
    }

    @Override
    public boolean j() {
        switch (mode) {
            case 0:
                return YearMonthIntermediate.j();
            default:
                return super.j();
        }
    }

    @Override
    public IIgniteServiceAPI k() {
        switch (mode) {
            // In mode 1 no service interface is returned; callers get null, even after a
            // connection.
            case 1:
                return null;
            default:
                return super.k();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String value) {
        switch (mode) {
            // Both credential callbacks are swallowed in mode 1, so neither success nor failure
            // reaches the base class.
            case 1:
                return;
            default:
                super.onCredentialsRequestFailed(value);
                return;
        }
    }

    @Override
    public void onCredentialsRequestSuccess(String first, String second) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onCredentialsRequestSuccess(first, second);
                return;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        switch (mode) {
            // This gate is separate from the one on handleServiceConnected, so both are silenced
            // independently in mode 1.
            case 1:
                return;
            default:
                super.onServiceConnected(name, binder);
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Disconnect is dropped in mode 1, just as connect is.
        switch (mode) {
            case 1:
                return;
            default:
                super.onServiceDisconnected(name);
                return;
        }
    }

    @Override
    public boolean a() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.a();
        }
    }

    @Override
    public void b(String value) {
        switch (mode) {
            case 1:
                return;
            default:
                super.b(value);
                return;
        }
    }

    @Override
    public boolean c() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.c();
        }
    }

    // Unused no-op stubs.
    private final void ignoreAction() {}

    private final void ignoreConnection(ComponentName name, IBinder binder) {}

    private final void ignoreMessage(String value) {}

    private final void ignoreServiceConnected(ComponentName name, IBinder binder) {}

    private final void ignoreDisconnected(ComponentName name) {}

    private final void ignoreEvent(String value) {}

    private final void ignoreCredentials(String first, String second) {}

    private final void ignoreFailure(String value) {}

    private final void ignoreUpdate(String value) {}
}
