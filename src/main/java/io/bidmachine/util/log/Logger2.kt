/*
 * Forwards error, warning and debug messages to the shared AdHolder logger, substituting the tag
 * given at construction whenever a call passes a null tag.
 */
package io.bidmachine.util.log

class Logger2(
    private val tag: String
) : Logger3 {

    private val logger = AdHolder.logger

    override fun error(
        tag: Any?,
        messageBuilder: () -> String
    ) {
        logger.error(tag ?: this.tag, messageBuilder)
    }

    override fun warning(
        tag: Any?,
        messageBuilder: () -> String
    ) {
        logger.warning(tag ?: this.tag, messageBuilder)
    }

    override fun debug(
        tag: Any?,
        messageBuilder: () -> String
    ) {
        logger.debug(tag ?: this.tag, messageBuilder)
    }
}
