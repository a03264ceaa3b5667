package app.colordetail

/** What a [TipScheduler] runs when a tip's delay has passed: shows that tip. */
typealias TipCallback = () -> Unit
