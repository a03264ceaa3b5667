/*
 * Pairs a name with an InitFunction, exposing the name through the Named interface.
 */
package app.pipeline

import app.coroutine2.InitFunction

class NamedInitializer constructor(
    override val name: String,
    val init: InitFunction
) : Named {
}
