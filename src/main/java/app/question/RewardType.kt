package app.question

/**
 * What finishing the questionnaire pays: hints (Tips), gems, or nothing.
 */
enum class RewardType {
    None,
    Tips,
    Gems
}
