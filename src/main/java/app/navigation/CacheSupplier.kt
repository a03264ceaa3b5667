package app.navigation

import com.melnelia.shared.analysis.newuser.NewUserSafeCondition

class CacheSupplier {
    companion object {
        /**
         * The new-user protection used while the server serves no conditions (ProviderLambda id 8):
         * interstitials wait until the user has completed more than 3 pictures and been active for
         * more than 3 minutes (actions 2 and 4, greater than, Or).
         */
        val NEW_USER_SAFE_CONDITIONS = listOf(NewUserSafeCondition(2, 3L, 1, 1), NewUserSafeCondition(4, 3L, 1, 1))
    }
}
