/*
 * Provider that returns its stored value unchanged, except for kind 0, which builds a new
 * MultiTaskHandler on each call.
 */
package app.transport;

import android.content.Context;

import veldaRix.MultiTaskHandler;
import inject.Provider;
import uptime.UptimeClock;
import wallclock.WallClock;

public final class ValueProvider implements Provider
 {

    public final int kind;

  public final Object value;

  public  ValueProvider( Object value, int sourceType) {
        kind = sourceType;
        this.value = value;
    }

  @Override
  public final Object get() {
      switch (kind) {
          case 0:
              // Here value must itself be a ValueProvider holding a Context, and new clocks are
              // created for each call.
              return new MultiTaskHandler(
                  ((Context) ((ValueProvider)value).value),
                  new WallClock(),
                  new UptimeClock(),
                  4);
        default:
            return value;
      }
  }
}
