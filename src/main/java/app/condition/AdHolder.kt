package app.condition

import CyreVex.TriggerType

/** One condition of a remote custom event: the counter it watches and whether it holds now. */
interface AdHolder {
    val type: TriggerType

    fun isSatisfied(): Boolean
}
