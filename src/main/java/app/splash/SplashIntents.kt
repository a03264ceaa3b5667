package app.splash

import app.paint.callback.PaintCallbackBase

/** Start the init load (GET /api/init). */
object StartInit : PaintCallbackBase()

/** The splash animation has run its course. */
object SplashCompleted : PaintCallbackBase()

/** Reload the init data when it is older than an hour or from another day. */
object RetryCheck : PaintCallbackBase()

/** A tap on the content; the third in a day may offer the questionnaire. */
object ContentClick : PaintCallbackBase()
