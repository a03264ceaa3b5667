// Stands in for the Facebook SDK's codeless event binding types (app events set up without code).
package codeless

import org.json.JSONObject

/** One step of the view path an event binding matches, as the config gives it. */
class PathComponent(val json: JSONObject)
