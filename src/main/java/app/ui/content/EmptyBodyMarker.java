/*
 * Has no fields or methods; only the type itself can carry meaning.
 */
package app.ui.content;

public final class EmptyBodyMarker {}
