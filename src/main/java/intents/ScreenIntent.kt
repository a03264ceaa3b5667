package intents

import app.callback.Observer

/** What the screen-size handler is asked to do. */
interface ScreenIntent : Observer
