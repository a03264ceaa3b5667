package app.remoteconfig

/** A remote switch read from a number: 0 off, 1 on, 2 A/B test, 3 A/A test. */
enum class ConfigMode {
    Disable,
    Enable,
    ABTest,
    AATest,
}
