/*
 * Holds a string resource and style, then resolves the string during composition and draws it as
 * Material 3 Text.
 */
package compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

internal class PressButtonText(
    private val text   : StringResource,
    private val style  : TextStyle,
) {


    /**
     * Not declared operator, so it must be called by name.
     */
    @Composable

    fun invoke(


        scope         : BoxScope,

    ) = Text(

        text  = stringResource(text),

        style = style,

    )


}
