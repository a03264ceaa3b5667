/*
 * Marker interface that extends HolderBase and declares no members of its own.
 */
package holder;

import base.HolderBase;

public interface ValueHolderApi extends HolderBase {}
