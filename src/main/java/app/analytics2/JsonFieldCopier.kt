/*
 * A function object whose behavior depends on mode: mode 0 copies a JSON field from target into
 * source under an optionally remapped key, and any other mode detaches a pre-draw listener.
 */
package app.analytics2

import android.view.ViewTreeObserver
import org.json.JSONObject
import coil3.size.ViewSizeResolver

class JsonFieldCopier(
	private val listener: Any,
	private val target: Any,
	private val source: Any,
	private val mode: Int,
) : (Any?) -> Unit {
	override fun invoke(arg: Any?) {
		when (mode) {
			0 -> {
				// Copies one JSON field, renaming its key through the map when an entry exists
				val key = arg as String
				val mapped = (listener as Map<*, *>)[key] as String? ?: key
				// JSONObject.get throws JSONException when the key is absent.
				val value = (target as JSONObject).get(key)
				(source as JSONObject).put(mapped, value)
			}
			else -> {
				val holder = this.listener as ViewSizeResolver<*>
				val observer = target as ViewTreeObserver
				val iil = source as ViewTreeObserver.OnPreDrawListener
				// A dead ViewTreeObserver throws on use, so the view's current observer is used
				// instead.
				if (observer.isAlive) observer.removeOnPreDrawListener(iil) else holder.view.viewTreeObserver.removeOnPreDrawListener(iil)
			}
		}
	}
}
