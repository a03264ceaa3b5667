/*
 * One mutable string field, null until something sets it.
 */
package app.ui.content;

public final class StringHolder {
    public String value;
}
