package app.remoteconfig

/** "recommend_sort": the order of the related-recommend list. */
object RecommendManager {
    @JvmField
    var sortType = 0
}
