package app.taskstate

/**
 * The script engine's shared default value, handed back by the engine's constant tasks
 * (StartupTaskLambda 3, 8, 17).
 */
class TaskState private constructor() {
    companion object {
        @JvmField
        val DEFAULT = TaskState()
    }
}
