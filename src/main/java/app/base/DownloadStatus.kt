package app.base

/** The play button of the saved-work sheet. */
enum class DownloadStatus {
    None,
    Wait,
    Download,
    Play,
    Stop
}
