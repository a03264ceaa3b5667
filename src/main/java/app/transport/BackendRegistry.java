/*
 * Hands out transport backends by name, building each one lazily from a factory looked up by that
 * name and then caching it. A new backend receives a ColorConfig built from the stored options'
 * context and two time sources plus the name. A name with no factory yields null and is not
 * cached, so every later request looks the factory up again.
 */
package app.transport;

import ogg.TrackOutput2;

import app.time.TimeSource;

import veldaRix.MultiTaskHandler;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
  public final TrackOutput2 backendFactories;
  public final HashMap backends;
  public final MultiTaskHandler options;

  public BackendRegistry(Context applicationContext, MultiTaskHandler options) {
    this.backendFactories = new TrackOutput2(applicationContext, 23);
    this.backends = new HashMap<>();
    this.options = options;
  }

  // Backends are created once per name and cached afterwards.
  public final synchronized TransportBackend getBackend(String str) {
    // Runs under the instance lock, so two threads asking for the same name cannot both miss and
    // create two backends; the HashMap has no locking of its own.
    if (backends.containsKey(str)) {
      return (TransportBackend) backends.get(str);
    }
    CctBackendFactory factory = backendFactories.getFactory(str);
    if (factory == null) {
      return null;
    }
    MultiTaskHandler multiTaskHandler = this.options;
    TransportBackend backend =
        factory.create(
            new ColorConfig(
                (Context) multiTaskHandler.resource, (TimeSource) multiTaskHandler.state, (TimeSource) multiTaskHandler.result, str));
    backends.put(str, backend);
    return backend;
  }
}
