package app.daily

/** What the Daily tab asks [DailyDataViewModel] to do. */
sealed interface DailyDataIntent {
    /** The first show of the tab, or the retry button after a failed load. */
    data object Load : DailyDataIntent

    /** The grid reached its end. */
    data object LoadMore : DailyDataIntent

    /** The app came back to the foreground. */
    data object Resume : DailyDataIntent
}
