/*
 * Defers one of two handler notifications until run is called, chosen by an integer fixed at
 * construction: 0 reports a skipped ad, while any other value reports a stopped ad.
 */
package ads.selnoto;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class BridgeEventRunnable implements Runnable {

   public final int kind;
   public final BridgeEventHandler bridgeEventHandler;

   public BridgeEventRunnable(BridgeEventHandler bridgeEventHandler, int i) {
      this.kind = i;
      this.bridgeEventHandler = bridgeEventHandler;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.kind){
         case 0:
            bridgeEventHandler.onAdSkipped();
            return;
         // Every code other than 0, negatives included, ends up here.
         default:
            bridgeEventHandler.onAdStopped();
            return;
      }
   }
}
