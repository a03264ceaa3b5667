/*
 * Wraps a string as a script String object that unwraps to its text and equals any CharSequence
 * with the same characters, hashing like that text.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import app.coroutine2.ValueHolder

class StringValue2(val text: String) : ScriptObject("String"),
                                       CharSequence by text, ValueHolder {
  override fun applySingle(runtime: SuspendEngine): Any = text
  override val value: Any? get() = StringWrapper(text)
  override fun hashCode(): Int = text.hashCode()
  override fun equals(other: Any?): Boolean = other is CharSequence && other.toString() == text
  override fun toString(): String = "$text"
}
