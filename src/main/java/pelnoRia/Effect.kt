package pelnoRia

/** The coloring screen's one-off events go out as MuteEvents. */
typealias Effect = MuteEvent
