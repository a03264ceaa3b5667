package platforms

import revenue.RevenueScope

object PlatformScopes {
    /** The scope of a platform code, or null for a code no scope has. */
    @JvmStatic
    fun getProviderByCode(code: Int): RevenueScope? = RevenueScope.entries.firstOrNull { it.code == code }
}
