package app.pipeline

import org.junit.Assert.assertEquals
import org.junit.Test

// The engine's Math built-ins that run without its runtime; callers hand them the script's arguments.
class MathBuiltinsTest {
    @Test
    fun builtinsEvaluateTheArgumentsTheyAreHanded() {
        assertEquals(5.0, HypotNFunction(listOf(3, 4)), 0.0)
        assertEquals(7.0, MaxOrThrowReference.MAX_OR_THROW(listOf(2, 7.0, -1)), 0.0)
        // round follows kotlin.math.round: ties go to the even neighbour
        assertEquals(2.0, RoundFunction(2.5) as Double, 0.0)
        assertEquals(0.0, SinhFunction.INSTANCE(0.0) as Double, 0.0)
    }

    @Test(expected = NoSuchElementException::class)
    fun maxRejectsAnEmptyArgumentList() {
        MaxOrThrowReference.MAX_OR_THROW(emptyList<Number>())
    }
}
