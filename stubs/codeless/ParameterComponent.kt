// Stands in for the Facebook SDK's codeless event binding types (app events set up without code).
package codeless

import org.json.JSONObject

/** One parameter an event binding sends, as the config gives it. */
class ParameterComponent(val json: JSONObject)
