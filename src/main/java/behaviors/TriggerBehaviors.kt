package behaviors

import CyreVex.TriggerBehavior

/** The server's behavior code: 1 is Once, any other is EveryTime. */
fun Int.toBehavior(): TriggerBehavior = if (this == 1) TriggerBehavior.Once else TriggerBehavior.EveryTime
