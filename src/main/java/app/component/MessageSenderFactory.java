/*
 * Builds a new IlLL1ILilL_2 on every get() call. It pulls an Executor, a LocalStore, a
 * MultiTaskHandler and a Payload from four injected sources, and passes a fixed leading argument
 * of 2.
 */
package app.component;

import app.callback2.Payload;
import app.holder.HolderBase;
import app.inject.Provider;
import app.persistence.LocalStore;
import app.source.InstanceSource;
import veldaRix.MultiTaskHandler;

import com.google.firebase.messaging.IlLL1ILilL_2;

import java.util.concurrent.Executor;

public final class MessageSenderFactory implements Provider {
  public final HolderBase executorProvider;
  /**
   * Despite its name, this source supplies the LocalStore argument.
   */
  public final HolderBase configProvider;
  public final InstanceSource cacheProvider;
  public final HolderBase taskProvider;

  public MessageSenderFactory(
      HolderBase executorProvider,
      HolderBase configProvider,
      InstanceSource cacheProvider,
      HolderBase taskProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public Object get() {
    // Each cast assumes its source yields that type, so a mismatch throws ClassCastException here
    // when the object is requested, not when the factory is built.
    return new IlLL1ILilL_2(
        2,
        (Executor) executorProvider.get(),
        (LocalStore) configProvider.get(),
        (MultiTaskHandler) cacheProvider.get(),
        (Payload) taskProvider.get());
  }
}
