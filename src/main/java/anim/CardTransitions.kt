package anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** How a card's badges and corner marker appear and leave. */
fun cardEnterTransition(): EnterTransition = fadeIn()

fun cardExitTransition(): ExitTransition = fadeOut()
