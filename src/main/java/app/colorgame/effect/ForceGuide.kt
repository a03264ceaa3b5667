package app.colorgame.effect

import pelnoRia.MuteEvent

/** Closes any guide when the picture is finished. */
object ForceGuide : MuteEvent()
