/*
 * Declares no members, so implementing it only adds the Tag type.
 */
package app.marker;

public interface Tag {
}
