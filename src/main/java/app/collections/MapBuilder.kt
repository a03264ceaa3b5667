package app.collections

interface MapBuilder : MutableMap<Any?, Any?> {
    /**
     * Produces an ImmutableMap from these entries; callers must handle a null result.
     */
    fun build(): ImmutableMap?
}
