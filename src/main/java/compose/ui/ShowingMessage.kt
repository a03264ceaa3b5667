/*
 * A message state holding an optional string resource and an optional plain string.
 */
package compose.ui

import org.jetbrains.compose.resources.StringResource

data class Showing(val message: StringResource?, val messageString: String?) : MessageState
