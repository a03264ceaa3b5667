/*
 * Maps a numbered step to one engine helper and returns its result as Any. Steps 0 to 4 need at
 * least two inputs. The fallback branch needs at least one input.
 */
package animation

import app.coroutine2.SuspendEngine
import coroutine.loadBlock
import app.media.MediaUtils
import pipeline.Element2
import pipeline.UnitResult
import layout.AppSpacing
import pipeline.AccessibilitySerializer

/** Runs the step selected by [caseIndex] with this engine and the given [inputs]. */
private suspend fun SuspendEngine.loadStep(caseIndex: Int, inputs: List<Element2>): Any =
    when (caseIndex) {
        0 -> attachChild(inputs[0], inputs[1])
        // Steps 1, 2 and 3 all call selectBranch with the same two inputs, so they behave the
        // same.
        1 -> selectBranch(inputs[0], inputs[1])
        2 -> selectBranch(inputs[0], inputs[1])
        3 -> selectBranch(inputs[0], inputs[1])
        4 -> dispatchTo(inputs[0], inputs[1])
        // Steps 5 and 6 differ only in the block index given to loadBlock (0 or 1). Both pass the
        // whole input list to execute.
        5 -> loadBlock(this, 0).let { block ->
            AppSpacing.clientFor(this).execute(inputs, block)
        }

        6 -> loadBlock(this, 1).let { block ->
            AppSpacing.clientFor(this).execute(inputs, block)
        }

        else -> {
            // Any index outside 0 to 6, including a negative one, lands here. If there is no
            // holder, the step returns UnitResult.Success without mapping anything.
            val holder = AccessibilitySerializer.resolve(this).holder ?: return UnitResult.Success
            val runtime = MediaUtils.getOrCreateRuntimeHolder(holder, this)
            MediaUtils.mapJsonNodes(this, inputs[0], runtime)
        }
    }
