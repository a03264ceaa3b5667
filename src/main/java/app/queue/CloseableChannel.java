/*
 * Interface combining Closeable with JsDisposable that declares no methods of its own.
 */
package app.queue;

import app.js.JsDisposable;

import java.io.Closeable;

public interface CloseableChannel extends Closeable, JsDisposable {
}
