package app.paletteui

import pelnoRia.MuteEvent

/** The picture is parsed and its palette is shown. */
object PaletteReadyEffect : MuteEvent()

/** Progress reached half of the picture. */
object HalfProgressEffect : MuteEvent()

/** Show the tip that points at the hint button. */
object HintTipEffect : MuteEvent()

/** Move the view to a region of the selected colour. */
object LocateRegionEffect : MuteEvent()

/** No hints are left. */
object NoHintsEffect : MuteEvent()

/** The progress-triggered ("strengthen") ad scene is due. */
object StrengthenAdEffect : MuteEvent()

/** Open the tools (shadow type) panel. */
object ToolsEffect : MuteEvent()
