package app.animation

/** The colouring guide's hand animation; StateToggleAction (case 13) sets it moving. */
enum class AnimationTicker { Move }
