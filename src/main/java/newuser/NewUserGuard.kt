package newuser

import com.melnelia.shared.analysis.newuser.NewUserSafeCondition

/**
 * The new-user protection of the interstitials: the server's conditions and the checks built from
 * them. A user inside the protection window stays protected until the checks let them go.
 */
object NewUserGuard {
    fun interface Check {
        fun isSatisfied(): Boolean
    }

    @JvmField
    var conditions: List<NewUserSafeCondition> = emptyList()

    @JvmField
    var useAlternateConditions = false

    @JvmField
    val allChecks = ArrayList<Check>()

    @JvmField
    val anyChecks = ArrayList<Check>()

    @JvmField
    val alternateAllChecks = ArrayList<Check>()

    @JvmField
    val alternateAnyChecks = ArrayList<Check>()

    /**
     * The counters the conditions' actions name belong to NewUserSafeConfig; until it is in the
     * build no action is known here, so no condition gives a check.
     */
    fun createCheck(condition: NewUserSafeCondition): Check? = null
}
