package app.analysis

/**
 * Settings the trackers read on init and on every updateConfig. Blank values mean "not known yet".
 */
class AnalysisConfig(
    var selfDataUrl: String = "",
    var selfDataId: Int = 0,
    var countryCode: String = "",
    var ipCountry: String = "",
    var afCountry: String = "",
)
