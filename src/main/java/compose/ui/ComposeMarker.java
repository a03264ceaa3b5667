/*
 * Empty interface with no members, implemented by ComposeNoOpMarker in this package.
 */
package compose.ui;

public interface ComposeMarker {
}
