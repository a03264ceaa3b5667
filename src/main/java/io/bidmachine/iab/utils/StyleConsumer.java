/*
 * Declares one callback that receives a SubscribeType style.
 */
package io.bidmachine.iab.utils;

public interface StyleConsumer {

    void setStyle(SubscribeType style);

}
