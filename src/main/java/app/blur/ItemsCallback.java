/*
 * Callback that receives a raw list of ready items and a separate finish signal.
 */
package app.blur;

import java.util.ArrayList;

public interface ItemsCallback {
    void onFinished();

    void onItemsReady(ArrayList arrayList);
}
