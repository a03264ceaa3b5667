package app.editor

import TelvoTec.EditorAction

/** Saved-work sheet: its picture is loaded. */
object LoadAction : EditorAction()

/** Saved-work sheet: its picture was loaded again. */
object ReloadAction : EditorAction()

/** Saved-work sheet: the work's progress was reset. */
object ResetAction : EditorAction()

/** Saved-work sheet: open the work. */
object OpenDetailAction : EditorAction()

/** Saved-work sheet: it is done with its render view. */
object ClearAction : EditorAction()

/** Saved-work sheet: show the sheet. */
object ShowDialogAction : EditorAction()
