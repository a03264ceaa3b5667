package app.taskstate

/** A boolean value of the script engine (StartupTaskLambda 16 hands back a false one). */
class FlagState(@JvmField val value: Boolean)
