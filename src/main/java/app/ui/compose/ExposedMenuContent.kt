package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ads.actions.ValueChangeCallback
import app.splash.StateSupplier
import compose.ui.ActionChip

/**
 * Contenido de un `ExposedDropdownMenuBox`: un campo de solo lectura con el texto
 * seleccionado y el menú desplegable con las opciones.
 *
 * @param selectedText Texto actualmente seleccionado.
 * @param expanded Estado que indica si el menú está abierto.
 * @param options Conjunto de opciones disponibles en el menú.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedMenuContent(
    selectedText: MutableState<String>,
    expanded: MutableState<Boolean>,
    options: Set<String>
) {
    val onValueChange = remember { ValueChangeCallback(4) }

    // Disabled and read-only so no keyboard opens; menuAnchor places the dropdown relative to this
    // field.
    TextField(
        value = selectedText.value,
        onValueChange = onValueChange,
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        enabled = false,
        readOnly = true,
        label = ExposedMenuSingletons.label,
        trailingIcon = { ActionChip(expanded, 3) },
    )

    // Determina si se colapsa o expande el menú
    val expandedState = expanded.value
    // Remembered without a key, so the first expanded state passed in stays bound to dismissal.
    val onDismissRequest = remember { StateSupplier(expanded, 13) }

    // Cuerpo principal del menú desplegable
    ExposedDropdownMenu(
        expanded = expandedState,
        onDismissRequest = onDismissRequest,
    ) {
        options.forEach {
            // Keyed on the option text so each item keeps its own handler across recompositions.
            val onClick = remember(it) {
                {
                    // Choosing an option stores its text and then closes the menu.
                    selectedText.value = it
                    expanded.value = false
                }
            }
            DropdownMenuItem(
                text = { ColorLabelFunction(it, 0) },
                onClick = onClick,
            )
        }
    }
}
