package categoryui

import intents.AdViewHelper

/** Pull-to-refresh or the first show of the tab. */
object RefreshIntent : AdViewHelper

/** The grid reached its end. */
object LoadMoreIntent : AdViewHelper

/** The retry button after a failed load. */
object RetryIntent : AdViewHelper
