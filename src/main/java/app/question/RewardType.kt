package app.question

/** What a finished questionnaire rewards. */
enum class RewardType {
    None,
    Tips,
    Gems,
    ColorPiece,
    GiftUnlimit,
}
