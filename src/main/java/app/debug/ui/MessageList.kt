package app.debug.ui

import ZalriNor.DebugConfig
import ZalriNor.LogEntry
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.AdSizeConfig

/**
 * The debug event list (MessageListKt.java, written-out Compose, stays out): the latest logged
 * events over a dimmed backdrop while DebugConfig.logEnabled is on; nothing while it is off. Each
 * entry shows its event and platforms, then its parameters.
 */
@Composable
fun MessageList() {
    val enabled = DebugConfig.logEnabled.collectAsStateWithLifecycle().value
    if (enabled) {
        val taskId = DebugConfig.dailyTaskIdState.collectAsStateWithLifecycle().value
        // Remembered, so the entries copied by the effect survive recomposition.
        val logs = remember { mutableStateListOf<LogEntry>() }
        // Each flip of the task id (AppStartupTask 1, after new entries) copies the list again.
        LaunchedEffect(taskId, enabled) {
            logs.clear()
            logs.addAll(DebugConfig.logEntries)
        }
        // Only the most recent entries are shown.
        val maxItems = if (AdSizeConfig.isTablet) 50 else 30
        val begin = logs.size - minOf(logs.size, maxItems)
        Box(Modifier.fillMaxSize().background(Color(0x80000000), RectangleShape)) {
            Layout(content = {
                Column {
                    for (index in begin until logs.size) {
                        Column(Modifier.padding(horizontal = 8.dp)) {
                            Text(logs[index].title, Modifier.fillMaxWidth().wrapContentHeight(), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                            if (logs[index].message.isNotEmpty()) {
                                Text(logs[index].message, Modifier.fillMaxWidth().wrapContentHeight(), color = Color.White, fontSize = 8.sp)
                            }
                            Spacer(Modifier.height(2.dp))
                        }
                    }
                }
            }, measurePolicy = FormMeasurePolicy)
        }
    }
}
