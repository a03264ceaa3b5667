/*
 * Creates, when the class loads, a logger and a client plugin registered as "HttpPlainText", built
 * from PlainTextDefaults.configFactory and PluginSetupLambda(5).
 */
package app.ui.content;

import logging.Logger;
import loggers.LoggerFactory;
import pluginfactory.PluginFactory;
import plugins.ClientPlugin;

public abstract class PlainTextPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpPlainText");
    public static final ClientPlugin plugin = PluginFactory.createWithConfig("HttpPlainText",
            PlainTextDefaults.configFactory, new PluginSetupLambda(5));
}
