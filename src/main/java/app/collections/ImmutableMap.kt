package app.collections

interface ImmutableMap : Map<Any?, Any?> {
    /**
     * Key parameters are typed Int? even though the map's key type is Any?.
     */
    fun withEntry(
        key: Int?,
        value: Any?
    ): ImmutableMap?

    fun withoutKey(key: Int?): ImmutableMap?

    fun builder(): MapBuilder?

    fun clear(): ImmutableMap?
}
