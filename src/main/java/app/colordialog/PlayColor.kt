package app.colordialog

import TelvoTec.EditorAction

/** Saved-work sheet: start the replay of the picture. */
object PlayColor : EditorAction()

/** Saved-work sheet: stop the replay. */
object StopColor : EditorAction()
