/*
 * Holds only the static logger for the default transformers plugin.
 */
package app.ui.content;

import logging.Logger;
import loggers.LoggerFactory;

public abstract class DefaultTransformersPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.defaultTransformers");

    public DefaultTransformersPlugin() {
    }
}
