/*
 * Marker interface that adds no members to NamedItem.
 */
package app.pipeline;

import app.coroutine2.NamedItem;

public interface ResultMarker extends NamedItem {}
