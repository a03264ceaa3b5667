// Stands in for the Facebook SDK's codeless event binding types (app events set up without code).
package codeless

/** An app event bound to a view path, read from the config by ConversionUtils.parseEventMapping. */
class EventBinding(
    val eventName: String,
    val method: MappingMethod,
    val type: EventType,
    val appVersion: String,
    val path: List<PathComponent>,
    val parameters: List<ParameterComponent>,
    val componentId: String,
    val pathType: String,
    val activityName: String,
)
