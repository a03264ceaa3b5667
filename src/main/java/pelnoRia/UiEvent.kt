package pelnoRia

/** A coloring-screen event the screen tells apart by its code. */
data class UiEvent(val code: Int) : MuteEvent()
