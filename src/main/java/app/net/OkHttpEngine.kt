/*
 * Singleton factory that builds an OkHttpClientEngine from a fresh OkHttpConfig, so every create
 * call starts from defaults.
 */
package app.net

import app.compose.SwitchLambda
import app.engine.ClientEngine
import app.engine.EngineFactory

/**
 * OkHttp 引擎工厂：创建配置、应用 block 后构建引擎。
 */
public object OkHttpEngine : EngineFactory<OkHttpConfig> {

    override fun create(block: OkHttpConfig.() -> Unit): ClientEngine {
        val config = OkHttpConfig()
        // Setup is assigned before block runs, so the caller's block can still replace it.
        config.setup = SwitchLambda(18)
        block(config)
        return OkHttpClientEngine(config)
    }

    override fun equals(other: Any?): Boolean = this === other || other is OkHttpEngine

    override fun hashCode(): Int = -1133440277

    override fun toString(): String = "OkHttp"
}
