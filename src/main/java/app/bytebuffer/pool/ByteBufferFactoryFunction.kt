/*
 * A zero-argument function reference to PluginConfig's constructor: each invoke builds a new
 * PluginConfig, and INSTANCE is one shared reference object.
 */
package app.bytebuffer.pool

import kotlin.jvm.internal.FunctionReferenceImpl

// PluginConfig 无参构造函数的函数引用
class ByteBufferFactoryFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> PluginConfig {

    override fun invoke(): PluginConfig {
        return PluginConfig()
    }

    companion object {
        @JvmField
        val INSTANCE = ByteBufferFactoryFunction(0, PluginConfig::class.java, "<init>", "<init>()V", 0)
    }
}
