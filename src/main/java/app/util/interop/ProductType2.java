/*
 * Billing product kinds, where value holds the string form, 'inapp' or 'subs'.
 */
package app.util.interop;

public enum ProductType2 {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    ProductType2(String value) {
        this.value = value;
    }
}
