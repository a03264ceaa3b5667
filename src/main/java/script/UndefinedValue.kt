package script

/** The script's undefined: an argument left out. */
object UndefinedValue : ScriptValue
