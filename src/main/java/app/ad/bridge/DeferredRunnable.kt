/*
 * Runs one of four deferred actions chosen by kind, with seven untyped slots that each branch
 * casts to the types it needs. Kinds 0 to 2 forward the slots to an AdLoader or
 * MediationServiceImpl method. Any other kind merges a refresh result into the token held by
 * IIiLLLI1IIi11.II1IlLi1iL.Ill1L1lILi1() and clears the IlLL11iiiIlLL flag of the instance in arg6
 * when it finishes.
 */
package app.ad.bridge

import com.applovin.impl.c3
import com.applovin.impl.g3
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.facebook.AccessToken
import com.five_corp.ad.AdLoader
import com.five_corp.ad.h
import com.five_corp.ad.i
import com.five_corp.ad.internal.ad.a
import com.five_corp.ad.internal.context.f
import com.five_corp.ad.internal.context.s

import android.app.Activity

import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("LongMethod")
class DeferredRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // arg0 is the receiver and arg1 to arg6 are the parameters, in order.
            0 -> (arg0 as AdLoader).b(
                arg1 as a,
                arg2 as String,
                arg3 as s,
                arg4 as f,
                arg5 as h,
                arg6 as i
            )

            // Kinds 1 and 2 pass the service itself as the first argument of a static helper; kind
            // 2 lets both maps be null.
            1 -> MediationServiceImpl.i1iL1ILlll1lL(
                arg0 as MediationServiceImpl,
                arg1 as com.applovin.impl.mediation.h,
                arg2 as String,
                arg3 as MaxAdapterParametersImpl,
                arg4 as c3,
                arg5 as Activity,
                arg6 as com.applovin.impl.mediation.ads.a.a_2
            )

            2 -> MediationServiceImpl.iLlll1lIIL(
                arg0 as MediationServiceImpl,
                arg1 as g3,
                arg2 as com.applovin.impl.mediation.h,
                arg3 as Activity,
                arg4 as com.applovin.impl.mediation.ads.a.a_2,
                arg5 as Map<String?, Any?>?,
                arg6 as Map<String?, Any?>?
            )

            else -> {
                val refreshResult = arg0 as com.facebook.iLIIIIilI1ilI
                val token = arg1 as AccessToken
                val newTokenPermissionsFetched = arg2 as AtomicBoolean
                val newPermissions = arg3 as HashSet<String?>
                val newDeclinedPermissions = arg4 as HashSet<String?>
                val newExpiredPermissions = arg5 as HashSet<String?>
                val tokenRefreshManager = arg6 as com.facebook.IIiLLLI1IIi11
                // Taken before the try so the finally block can reset it on every exit from the
                // try, including the early returns.
                val refreshInProgress = tokenRefreshManager.IlLL11iiiIlLL
                try {
                    // Leaves the current token untouched when none is held.
                    if (com.facebook.IIiLLLI1IIi11.II1IlLi1iL.Ill1L1lILi1().IIILLlIi1IilI ==
                        null
                    ) {
                        return
                    }
                    val currentAccessToken =
                        com.facebook.IIiLLLI1IIi11.II1IlLi1iL.Ill1L1lILi1().IIILLlIi1IilI
                    val currentUserId = currentAccessToken?.il1I1IlL11
                    // A result for a token whose il1I1IlL11 differs from the current one is
                    // dropped.
                    if (currentUserId != token.il1I1IlL11) {
                        return
                    }


                    val newToken = refreshResult.i1lLLiILI
                    val tokenExpires = refreshResult.IIILLlIi1IilI
                    val dataAccessExpires = refreshResult.iilLiILi as Long?
                    val graphDomain = refreshResult.i1iL1ILlll1lL


                    // A new token is stored only if permissions were fetched, a token string
                    // arrived or an absolute expiry is set; a relative expiry in IlLL11iiiIlLL
                    // alone stores nothing.
                    if (newTokenPermissionsFetched.get() ||
                        newToken != null || tokenExpires != 0
                    ) {
                        var expirationTime = token.ILIlLiLl1I

                        // Absolute seconds win, then seconds added to now, else the old expiry: a
                        // relative value of 3600 gives now plus 3,600,000 ms; 1000L makes the
                        // product a Long.
                        if (refreshResult.IIILLlIi1IilI != 0) {
                            expirationTime = Date(refreshResult.IIILLlIi1IilI * 1000L)
                        } else if (refreshResult.IlLL11iiiIlLL != 0) {
                            expirationTime = Date(Date().time + refreshResult.IlLL11iiiIlLL * 1000L)
                        }


                        // Each value falls back to the old token: the token string and graph
                        // domain when null, the three permission sets unless fetched, and the
                        // data-access expiry when absent; the ninth argument is the current time.
                        com.facebook.IIiLLLI1IIi11.II1IlLi1iL.Ill1L1lILi1().IIILLlIi1IilI(
                            AccessToken(
                                newToken ?: token.II1LlI1i,
                                token.Il1LL1lLLIl,
                                token.il1I1IlL11,
                                if (newTokenPermissionsFetched.get())
                                    newPermissions
                                else
                                    token.iIlIi1LIli,
                                if (newTokenPermissionsFetched.get())
                                    newDeclinedPermissions
                                else
                                    token.I1iIIilLII1ii,
                                if (newTokenPermissionsFetched.get())
                                    newExpiredPermissions
                                else
                                    token.I1IIilIii1l_2,
                                token.i1i1I11iii1,
                                expirationTime,
                                Date(),
                                if (dataAccessExpires != null)
                                    Date(dataAccessExpires * 1000L)
                                else
                                    token.iILlIl1IilI1i,
                                graphDomain ?: token.IlILI1li
                            ),
                            true
                        )
                    }
                } finally {
                    // Runs even when the store call throws, so the flag does not stay set after a
                    // failure.
                    refreshInProgress.set(false)
                }
            }
        }
    }
}
