package app.callback

/** How a trigger compares its counted value with the configured threshold. */
enum class ComparisonMode {
    EQUAL,
    GREATER_THAN,
    LESS_THAN,
}
