package indication.ripple

internal suspend fun RippleNode.runRippleFade() {
    // Each press restarts from fully transparent, even if a fade-out is still running.
    alpha.snapTo(0f)
    alpha.animateTo(
        targetValue = 1f,
    )
}

// Lets a running fade-in finish before fading back out.
internal suspend fun RippleNode.runRippleFadeOut() {
    activeInteraction?.join()
    alpha.animateTo(
        targetValue = 0f,
    )
}
