package uimodifiers

import androidx.compose.ui.Modifier
import app.compose.clickable.noIndicationModifier

/** A bar takes the taps that land on it, so they do not reach what lies beneath. */
fun Modifier.withBarStyle(): Modifier = noIndicationModifier()
