/*
 * Describes a class-like object literal whose parent, property and static initializers are
 * evaluated only when resolveProperties runs, producing a ScriptClass. When a parent exists, the
 * new class is chained to it, and its prototype to the parent's prototype. The other overrides
 * return fixed results.
 */
package app.pipeline

import app.builtins.globals
import app.coroutine2.ClientSuspendApi
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.values.asValue
import kotlin.collections.LinkedHashMap

class ObjectLiteral(
  val name: String,
  val properties: LinkedHashMap<String, InitFunction>,
  val static: LinkedHashMap<String, Named>,
  val scope: Constructible,
  val parent: InitFunction?,
) : InitFunction(), Handler2 {

  override val type: String get() = "object"

  override suspend fun delete(property: Handler2, runtime: SuspendEngine): Boolean = true

  override suspend fun emitBoolean(runtime: SuspendEngine, emit: Boolean): List<Pair<String, Boolean>> = emptyList()

  override suspend fun primitiveValue(runtime: SuspendEngine): Any = Undefined

  override fun applySingle(runtime: SuspendEngine): Any = this

  override suspend fun resolveProperties(runtime: SuspendEngine): Any {
    // The parent is resolved first, so a parent that is not a constructor raises the TypeError
    // before any property or static initializer runs.
    val parentObject = if (parent != null) {
      val resolved = parent.resolve(runtime)
      if (resolved is ClientSuspendApi) resolved
      else throw globals(runtime).typeError()
        .construct(ArgumentList("$resolved is not a constructor".asValue()), runtime) as Throwable
    } else null
    // mapValues copies into a LinkedHashMap, so initializers run and stay in declaration order.
    val properties = this.properties.mapValues { (_, value) -> value.resolve(runtime) }
    val statics = static.mapValues { (_, value) ->
      when (value) {
        is StaticInitializer -> value.init.resolve(runtime)
        is StaticValue -> value.value
      }
    }
    val result = ScriptClass(name, statics, scope, parentObject, properties)
    if (parentObject == null) return result
    inherit(result, runtime, parentObject)
    // Link the new prototype to the parent's prototype
    val prototype = result.applyWith(PROTOTYPE_KEY, runtime)
    // If the prototype entry is not an ObjectValue, only the class itself is linked to the parent.
    if (prototype !is ObjectValue) return result
    inherit(prototype, runtime, parentObject.applyWith(PROTOTYPE_KEY, runtime))
    return result
  }
}
