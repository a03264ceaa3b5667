package com.analysis.analysiscustom.data

/**
 * Sends one batch that a [DataReporter] hands over; the sender answers with
 * [DataReporter.uploadSuccess] or [DataReporter.uploadFailed] for the same identifier.
 */
interface IReport {
    fun upload(identifier: Long, data: String?)
}
