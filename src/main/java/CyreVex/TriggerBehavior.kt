package CyreVex

/** Whether a condition is checked afresh each time or, once met, stays met. */
enum class TriggerBehavior {
    EveryTime,
    Once,
}
