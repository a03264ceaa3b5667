/*
 * Lets a tester type an action and a detail and send them as a push-message payload. Two
 * remembered text states back the two fields, and the Send button packs their current values into
 * a map under the keys "action" and "detail", then hands the routing block to CoroutineLauncher.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.deeplink.DeepLinkRoutingCoroutine
import launcher.CoroutineLauncher

object FcmTestScreen {

    @Composable
    fun  Content() {
        // Both fields start prefilled with page and shop. Edits survive recomposition but not the
        // screen leaving composition.
        val page = remember { mutableStateOf("page") }
        val pageItem = remember { mutableStateOf("shop") }
        UiComponents.ContentBox {
            // A push message's action and detail, routed as a tapped push is (page/shop opens Premium).
            Column {
                Text("FCM Test")
                Row {
                    OutlinedTextField(page.value, { page.value = it }, Modifier.weight(1f), singleLine = true)
                    OutlinedTextField(pageItem.value, { pageItem.value = it }, Modifier.weight(1f), singleLine = true)
                }
                // The values are read when the button is clicked, so the latest typed text is
                // sent.
                Button(onClick = {
                    CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine.routePushMessage(mapOf("action" to page.value, "detail" to pageItem.value)))
                }) { Text("Send") }
            }
        }

    }
}
