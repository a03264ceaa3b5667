/*
 * Builds a new ViewModel2 on every get() call. Seven arguments come from injected sources in a
 * fixed order. A WallClock and an UptimeClock are created here rather than injected, so each
 * ViewModel2 receives its own pair.
 */
package app.component;

import android.content.Context;

import app.callback2.Payload;
import app.holder.HolderBase;
import app.inject.Provider;
import app.persistence.LocalStore;
import app.persistence.Scheduler;
import app.source.InstanceSource;
import app.time.WallClock;
import app.transport.BackendRegistry;
import app.uptime.UptimeClock;
import veldaRix.MultiTaskHandler;

import java.util.concurrent.Executor;

public final class RegistrarFactory implements Provider {
  public final HolderBase contextProvider;
  /**
   * Supplies the BackendRegistry argument, not a LocalStore; storeProvider supplies that.
   */
  public final HolderBase configProvider;
  public final HolderBase storeProvider;
  /**
   * Unlike the other sources this is an InstanceSource, and it supplies the MultiTaskHandler
   * argument.
   */
  public final InstanceSource cacheProvider;
  public final HolderBase executorProvider;
  /**
   * Supplies the Payload argument.
   */
  public final HolderBase taskProvider;
  public final HolderBase schedulerProvider;

  public RegistrarFactory(
      HolderBase contextProvider,
      HolderBase configProvider,
      HolderBase storeProvider,
      InstanceSource cacheProvider,
      HolderBase executorProvider,
      HolderBase taskProvider,
      HolderBase schedulerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.executorProvider = executorProvider;
    this.taskProvider = taskProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the ViewModel2 constructor exactly; swapping two sources of
    // compatible type would compile but pass the wrong object. A wrong type fails at its cast when
    // this method runs.
    return new ViewModel2((Context) contextProvider.get(),
        (BackendRegistry) configProvider.get(),
        (LocalStore) storeProvider.get(),
        (MultiTaskHandler) cacheProvider.get(),
        (Executor) executorProvider.get(),
        (Payload) taskProvider.get(),
        new WallClock(),
        new UptimeClock(),
        (Scheduler) schedulerProvider.get());
  }
}
