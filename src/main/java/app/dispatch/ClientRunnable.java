package app.dispatch;

import com.five_corp.ad.internal.http.client.a;

/**
 * Defers one call on the client, chosen by opcode when run executes.
 */
public final class ClientRunnable implements Runnable {

    public final a client;
    public final int opcode;

    public ClientRunnable(a client, int opcode) {
        this.client = client;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        // Opcode 0 calls d, 1 calls b, and any other value falls through to g.
        switch (this.opcode) {
            case 0:
                this.client.d();
                break;
            case 1:
                this.client.b();
                break;
            default:
                this.client.g();
                break;
        }
    }
}
