/*
 * Packs many unrelated two-argument lambda bodies into one Function2, choosing the body by the
 * kind integer fixed at construction. Some kinds treat the first argument as a Composer and run a
 * screen or component composable with it. Others resolve serializers for a class and its type
 * arguments, read a character from a string, pair or text match, or test for a space. The last
 * kinds fold coroutine context elements into a count, a first match or a ThreadState. Arguments
 * are cast unchecked, so a caller must pass the types its kind expects or get a
 * ClassCastException.
 */
package app.splash

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import builtins.SerializerWrappers

import components.ComponentsCatalog
import components.ComponentsGallery
import components.ComponentsOverview
import components.ComponentsPreview
import components.ComponentsSample
import components.ComponentsShowcase
import components.ComponentsSummary
import app.ui.compose.CounterComposable

import coroutines.ThreadContextElement2

import details.DetailsContent

import home.HomeContent

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import lambdas.TypeArgumentSupplier

import modules.DefaultModule

import onboarding.OnboardingContent

import picker.PickerContent

import profile.ProfileContent

import serializers.SerializerLookup

import text.TextMatch

import threads.ThreadState

/**
 * Two-argument lambda bodies selected by [kind].
 */
class ScreenLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The marker argument is ignored and only kind is kept, so both constructors give the same
     * behaviour for the same kind.
     */
    constructor(marker: Int, kind: Int) : this(kind)

    /**
     * Any kind without its own branch, negative numbers included, falls to the last branch and
     * composes DetailsContent.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // Screen kinds pass updateChangedFlags(1) as their changed flags; only kind 23
                // passes 7 instead.
                SplashContent(composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                val clazz = first as KClass<*>
                val types = second as List<*>
                // The !! throws a NullPointerException when serializersForTypes returns null,
                // instead of the lambda returning null.
                val serializers = SerializerLookup.serializersForTypes(DefaultModule.instance, types, true)!!
                SerializerLookup.parameterizedSerializer(clazz, serializers, TypeArgumentSupplier(types, 0))
            }
            2 -> {
                val clazz = first as KClass<*>
                val types = second as List<*>
                val serializers = SerializerLookup.serializersForTypes(DefaultModule.instance, types, true)!!
                // Kind 2 differs from kind 1 only in passing 1 rather than 0 to
                // TypeArgumentSupplier and in wrapping the result.
                val serializer = SerializerLookup.parameterizedSerializer(
                    clazz,
                    serializers,
                    TypeArgumentSupplier(types, 1)
                )
                // A null serializer passes through as null; only a non-null one is wrapped by
                // SerializerWrappers.nullable.
                if (serializer != null) SerializerWrappers.nullable(serializer) else null
            }
            3 -> {
                val composer = first as Composer
                HomeContent(composer, updateChangedFlags(1))
                Unit
            }
            4, 5, 6 -> {
                val composer = first as Composer
                val changed = second as Int
                // Worked bits: changed = 2 passes (0, false) and changed = 3 passes (1, true).
                // Whenever Il1iIlL1L returns false, Ill1L1lILi1 is called, and these kinds emit no
                // content on either path.
                if (!composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    composer.Ill1L1lILi1()
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                OnboardingContent(composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                val composer = first as Composer
                ProfileContent(composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val pair = first as Pair<*, *>
                // Reads the character at index from the pair's ILIlLiLl1I value, which must be a
                // String; an index outside its length throws.
                val index = second as Int
                (pair.ILIlLiLl1I as String)[index]
            }
            // Both arguments are ignored, so this kind always answers false.
            10 -> false
            11 -> {
                // Only the plain space character matches; tabs, newlines and other whitespace
                // return false.
                val charValue = first as Char
                charValue == ' '
            }
            12 -> {
                val composer = first as Composer
                PickerContent(composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val sequence = first as CharSequence
                val index = second as Int
                // An index outside 0 until the sequence length throws rather than returning a
                // default.
                sequence[index]
            }
            14 -> {
                val match = first as TextMatch
                val index = second as Int
                // Indexes into the match's input text, so the index is relative to the whole input
                // and not to the matched part.
                match.input[index]
            }
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                // Uses the same flag test as kinds 4 to 6, but a true result calls
                // androidx.compose.material3.i1iL1ILlll1lL with the fixed string and this
                // composer; false takes the Ill1L1lILi1 path.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    androidx.compose.material3.i1iL1ILlll1lL(
                        "\u9009\u62e9\u56fd\u5bb6", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                Unit
            }
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                // Kinds 16 and 17 build the same TextStyle from the weight, size 16 and colour,
                // and differ only in the string passed, "action" versus "detail", both centred
                // with TextAlign.Center.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    val weight = FontWeight.Il1iIlL1L
                    val fontSize = androidx.compose.ui.unit.IIILLlIi1IilI(16)
                    val color = Color(4284900966L)
                    val style = TextStyle(color, fontSize, weight)
                    androidx.compose.material3.i1iL1ILlll1lL(
                        "action", null, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                        0, style, composer, 6, 0, 130046
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    val weight = FontWeight.Il1iIlL1L
                    val fontSize = androidx.compose.ui.unit.IIILLlIi1IilI(16)
                    val color = Color(4284900966L)
                    val style = TextStyle(color, fontSize, weight)
                    androidx.compose.material3.i1iL1ILlll1lL(
                        "detail", null, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                        0, style, composer, 6, 0, 130046
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                Unit
            }
            18 -> {
                val composer = first as Composer
                ComponentsPreview(composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                val composer = first as Composer
                ComponentsOverview(composer, updateChangedFlags(1))
                Unit
            }
            20 -> {
                val composer = first as Composer
                ComponentsShowcase(composer, updateChangedFlags(1))
                Unit
            }
            21 -> {
                val composer = first as Composer
                CounterComposable(composer, updateChangedFlags(1))
                Unit
            }
            22 -> {
                val composer = first as Composer
                ComponentsGallery(composer, updateChangedFlags(1))
                Unit
            }
            23 -> {
                val composer = first as Composer
                ComponentsCatalog(composer, updateChangedFlags(7))
                Unit
            }
            24 -> {
                val composer = first as Composer
                ComponentsSample(composer, updateChangedFlags(1))
                Unit
            }
            25 -> {
                val composer = first as Composer
                ComponentsSummary(composer, updateChangedFlags(1))
                Unit
            }
            26 -> {
                // Counts thread context elements; a zero count yields the element itself
                var result = first
                val element = second as CoroutineContext.Element
                // Elements that are not ThreadContextElement2 leave the accumulator unchanged.
                if (element is ThreadContextElement2) {
                    val count = (first as? Int) ?: 1
                    // Example: an accumulator of null or any non-Int counts as 1 and becomes 2, an
                    // accumulator of 4 becomes 5, and an accumulator of 0 is replaced by the
                    // element.
                    result = if (count == 0) element else count + 1
                }
                result
            }
            27 -> {
                var found = first as ThreadContextElement2?
                val element = second as CoroutineContext.Element
                // Keeps the first ThreadContextElement2 seen. Once found is non-null, later
                // elements are ignored, and elements of other types leave it null.
                if (found == null) {
                    found = element as? ThreadContextElement2
                }
                found
            }
            28 -> {
                // Stores the previous thread value and the element at the next free slot
                val state = first as ThreadState
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement2) {
                    // The value returned by updateThreadContext is stored in values at the same
                    // slot as its element in elements, so the two arrays stay paired by index.
                    val oldValue = element.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = oldValue
                    val elements = state.elements
                    // The index advances once per matching element, so values and elements must
                    // have room for every such element or the write throws.
                    state.index = index + 1
                    elements[index] = element
                }
                state
            }
            else -> {
                val composer = first as Composer
                DetailsContent(composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
