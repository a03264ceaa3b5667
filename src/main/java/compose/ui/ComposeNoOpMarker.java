/*
 * Stateless ComposeMarker whose shared instance callers can reuse through INSTANCE.
 */
package compose.ui;

public final class ComposeNoOpMarker implements ComposeMarker {

    public static final ComposeNoOpMarker INSTANCE = new ComposeNoOpMarker();
}
