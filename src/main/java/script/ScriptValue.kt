package script

/** A value the script helpers in app.bridge.ConversionUtils take and hand back. */
interface ScriptValue
