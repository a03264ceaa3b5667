/*
 * Reads the useEngineDispatcher system property once at class load, defaulting to false.
 */
package http.response;

public abstract class StatementConfig {
    public static final boolean useEngineDispatcher = Boolean.parseBoolean(System.getProperty("io.ktor.client.statement.useEngineDispatcher", "false"));
}
