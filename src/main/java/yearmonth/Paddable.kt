/*
 * These extensions add a default or an empty padding structure by casting the Paddable to
 * PaddableBuilder; any other implementation throws ClassCastException.
 */
package yearmonth

fun Paddable.setDefaultPadding() {
    (this as PaddableBuilder).addStructure(PaddingTypes.BasicStructure(DefaultPaddingDirective()))
}

fun Paddable.setEmptyPadding() {
    (this as PaddableBuilder).addStructure(PaddingTypes.BasicStructure(EmptyPaddingDirective()))
}

interface Paddable : AdEventSource
