package app.util.interop;

/**
 * Callback that fetches products of one ProductType2, then runs a follow-up.
 */
public interface BillingCallback {
    /**
     * Requests products of the given type.
     *
     * @param type     The product type ("inapp" or "subs").
     * @param callback The callback to run.
     */
    void requestProducts(ProductType2 type, Runnable callback);
}
