package app.pipeline

import app.coroutine2.SuspendEngine

// Calls block with a running 1-based call count, ignoring the arguments
internal fun handler(block: suspend (SuspendEngine, Int) -> Any?): suspend (SuspendEngine, List<Any?>) -> Any? {
  // Each returned function keeps its own counter, so its first call passes 1.
  var count = 0
  return { runtime, _ -> block(runtime, ++count) }
}
