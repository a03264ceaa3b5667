/*
 * Int-coded mode whose toString names code 1 and falls back to Object.toString for any other code.
 */
package app.queue;

public final class RemoveMode {
    public final int code;

    public RemoveMode(int i) {
        this.code = i;
    }

    @Override
    public String toString() {
        switch (this.code) {
            case 1:
                return "REMOVE_FROZEN";
            default:
                return super.toString();
        }
    }
}
