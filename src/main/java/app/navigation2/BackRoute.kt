package app.navigation2

// A plain back step: no target route, not inclusive, root kept.
class BackRoute : EmptyNavigationBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BackRoute
    }

    /**
     * Every BackRoute equals every other one, so the hash must be a single fixed value.
     */
    override fun hashCode(): Int {
        var result = false.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "Back(route=null, inclusive=false, holdRoot=true)"
    }

}
