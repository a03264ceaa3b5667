package io.bidmachine

import io.bidmachine.internal.i1lLLiILI_2

/**
 * Stands in for the BidMachine SDK's BidMachine class (the SDK is not served). Only the member
 * app.colordetail.MultiActionLambda's last case calls, in the form it calls it; that case's lambda
 * is the SDK's own and nothing in the build makes it.
 */
object BidMachine {
    @JvmStatic
    fun iILLIILii(flag: Boolean, target: i1lLLiILI_2): Any? = Unit
}
