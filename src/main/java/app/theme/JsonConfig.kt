/*
 * Configures a kotlinx JsonBuilder when invoked, usable as a Json builder lambda.
 */
package app.theme

import kotlinx.serialization.json.JsonBuilder

class JsonConfig(private val index: Int) : (JsonBuilder) -> Unit {
    companion object {
        val CONFIG_0 = JsonConfig(0)
        val CONFIG_1 = JsonConfig(1)
        val CONFIG_2 = JsonConfig(2)
        val CONFIG_3 = JsonConfig(3)
        val CONFIG_4 = JsonConfig(4)
    }

    override fun invoke(p1: JsonBuilder) {
        // Every index lands in else, including the five companion instances.
        when (index) {
            else -> p1.ignoreUnknownKeys = true
        }
    }
}
