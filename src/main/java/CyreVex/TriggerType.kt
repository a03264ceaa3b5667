package CyreVex

/** What a remote condition counts, in the order of the server's action codes 1 to 8. */
enum class TriggerType {
    Revenue,
    OpenPic,
    CompletePic,
    TipsUsed,
    RewardAds,
    InterAds,
    InstallDay,
    ActiveTime,
}
