/*
 * Creates, when the class loads, a logger and a plugin named "RequestLifecycle" whose setup is
 * PluginSetupLambda(7).
 */
package app.ui.content;

import logging.Logger;
import loggers.LoggerFactory;
import pluginfactory.PluginFactory;
import plugins.ClientPlugin;

public abstract class RequestLifecyclePlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final ClientPlugin plugin = PluginFactory.create("RequestLifecycle", new PluginSetupLambda(7));
}
