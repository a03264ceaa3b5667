/*
 * Runs a labelled while loop in one of two modes, which the constructor picks. In mode 0 each pass
 * runs in its own scope from runInScope, and the body runs before the condition, so the body
 * always runs at least once. Mode 1 checks the condition in the caller's context before each pass.
 * In both modes, a MessageFailure with this loop's label moves on to the next condition check, and
 * a DetailedFailure with this loop's label ends the loop. Failures with other labels propagate,
 * and the loop returns UnitResult.
 */
package app.flow2

class WhileStatement : app.coroutine2.InitFunction, app.flow2.MuteEvent {
    /**
     * Set to 0 by the PaddingValues2 constructor and to 1 by the InitFunction constructor.
     */
    private val mode: Int
    private val condition: app.flow2.ConditionFunction
    val body: app.coroutine2.InitFunction
    /**
     * A null label matches only failures whose label is also null.
     */
    private var label: String? = null

    constructor(condition: app.flow2.ConditionFunction, body: app.flow2.PaddingValues2) {
        this.mode = 0
        this.condition = condition
        this.body = body
    }

    constructor(condition: app.flow2.ConditionFunction, body: app.coroutine2.InitFunction) {
        this.mode = 1
        this.condition = condition
        this.body = body
    }

    override fun setLabel(label: String?) {
        this.label = label
    }

    override suspend fun execute(ctx: app.coroutine2.SuspendEngine): Any? {
        return when (mode) {
            0 -> {
                // The loop body is empty because each whole pass, body and condition, runs inside
                // this condition.
                while (run {
                    // Runs one pass in its own scope and reports whether to go on
                    val result = app.pipeline.ScreenIntent.runInScope(ctx) { scope ->
                        val stop = try {
                            body.evaluate(scope)
                            false
                        } catch (e: app.flow2.MessageFailure) {
                            // A matching label skips to the condition check; any other label is rethrown.
                            if (e.label == label) false else throw e
                        } catch (e: app.flow2.DetailedFailure) {
                            // Setting stop skips the condition check, so the lambda yields false
                            // and the loop ends.
                            if (e.label == label) true else throw e
                        }
                        !stop && !scope.isFalsy(condition.evaluate(scope))
                    }
                    result as Boolean
                }) {
                }
                app.pipeline.UnitResult
            }
            else -> {
                while (!ctx.isFalsy(condition.evaluate(ctx))) {
                    try {
                        body.evaluate(ctx)
                    } catch (e: app.flow2.MessageFailure) {
                        if (e.label == label) {
                            continue
                        } else {
                            throw e
                        }
                    } catch (e: app.flow2.DetailedFailure) {
                        if (e.label == label) {
                            break
                        } else {
                            throw e
                        }
                    }
                }
                app.pipeline.UnitResult
            }
        }
    }
}
