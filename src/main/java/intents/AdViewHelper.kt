package intents

import app.callback.Observer

/** What the library category tab asks its view model to do. */
interface AdViewHelper : Observer
