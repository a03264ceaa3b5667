package adsdk

/** A full-screen ad that loads on its own and can hold a load back while paused. */
interface AdController {
    var isLoading: Boolean
    val isAutoReload: Boolean
    var paused: Boolean
    val isPausable: Boolean
}
