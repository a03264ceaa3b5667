/*
 * Provider that builds a fresh component on every get(): kind 0 makes a BackendRegistry and any
 * other kind a ViewModel2.
 */
package app.transport;

import android.content.Context;

import veldaRix.MultiTaskHandler;
import inject.Provider;
import providers.HolderBase;
import store.AdListener2;
import store.StoreConfig;
import store.ViewModel2;
import uptime.UptimeClock;
import wallclock.WallClock;

public final class ComponentProvider implements Provider {

    public final int kind;

  public final HolderBase contextSource;
  public final HolderBase dataSource;

  public  ComponentProvider(HolderBase contextSource, HolderBase dataSource,int sourceType ) {
      kind= sourceType;
    this.contextSource = contextSource;
    this.dataSource = dataSource;
}

  @Override
  public final Object get() {
      switch (kind) {
          case 0:
              // contextSource must be a ValueProvider whose value field is read directly as the
              // Context, while dataSource's get() supplies the options.
              return new BackendRegistry(
                  (Context) (((ValueProvider) contextSource).value),
                  ((MultiTaskHandler) ((ValueProvider)dataSource).get()));
          default:
              // contextSource.get() supplies the listener, and dataSource is passed as the holder
              // itself rather than its value.
              return new ViewModel2(
                new WallClock(),
                new UptimeClock(),
                StoreConfig.DEFAULT,
                ((AdListener2) contextSource.get()),
                dataSource);
      }
  }
}
