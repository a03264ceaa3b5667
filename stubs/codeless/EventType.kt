// Stands in for the Facebook SDK's codeless event binding types (app events set up without code).
package codeless

enum class EventType { CLICK, SELECTED, TEXT_CHANGED }
