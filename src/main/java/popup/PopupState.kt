package popup

/** The state a popup's MutableState holds; StateToggleAction (case 10) reads it back. */
class PopupState
