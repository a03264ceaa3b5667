/*
 * Provides one shared DefaultLogger whose delegate is a LogConfig at AnimationTicker.DEFAULT
 * level, writing through a single kind-1 MessageFormatterHolder over MessageFormatter.instance.
 */
package app.logging

import logger.DelegateAdPlaybackAdapter

class DefaultLogger :
        DelegateAdPlaybackAdapter() {
    companion object {
        @JvmField
        val instance: DefaultLogger = DefaultLogger().apply {
            delegate = LogConfig().apply {
                level = AnimationTicker.DEFAULT
                logWriters = listOf(MessageFormatterHolder(formatter = MessageFormatter.instance, kind = 1))
            }
        }

    }
}
