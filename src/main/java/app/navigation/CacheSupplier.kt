package app.navigation

import com.melnelia.shared.analysis.newuser.NewUserSafeCondition

class CacheSupplier {
    companion object {
        /**
         * The new-user protection used while the server serves no conditions: interstitials wait until
         * the user has been active for more than 15 minutes (action 4, greater than, And).
         */
        val NEW_USER_SAFE_CONDITIONS = listOf(NewUserSafeCondition(action = 4, value = 15, equal = 1, logic = 0))
    }
}
