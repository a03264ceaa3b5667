/*
 * Billing backend contract for purchases, product and status queries and lifecycle, with default
 * helpers that parse and format price text.
 */
package app.billing

interface BillingService {

    fun launchBilling(productId: String, activity: BillingActivity, offerToken: String?)

    fun destroy()

    fun queryProducts(ignoreCache: Boolean)

    fun queryBillingStatus(ignoreCache: Boolean)

    fun init(listener: LifecycleListener)

    fun extractPrice(input: String): Double? {
        // Group 1 is the first run of digits and dots, without any leading dollar sign, so
        // "$4.99/month" gives 4.99; no match gives null.
        val numberRegex = "(?<!\\d)\\$?([\\d.]+)(?!\\d)".toRegex()
        val matchResult = numberRegex.find(input)
        return matchResult?.groupValues?.get(1)?.toDoubleOrNull()
    }

    fun formatPrice(price: Double): String {
        // 乘以 100 转为分并取整，整除 100 得整数部分，余数为小数部分（去掉末尾的 0）
        val totalCents = (kotlin.math.round(price * 100)).toLong()
        // For example, 4.5 gives 450 cents, split into 4 and "5", so "4.5"; 3.0 gives "3".
        val yuanInt = totalCents / 100L
        val cents = (totalCents % 100L).toString().padStart(2, '0').trimEnd('0')

        return if (cents.isEmpty()) "$yuanInt" else "$yuanInt.$cents"
    }
    fun getPricePrefix(formattedPrice: String?): String {
        if (formattedPrice.isNullOrEmpty()) return ""
        // "HK$12" gives "HK$"; text that starts with a digit or has no digit gives "".
        return formattedPrice.indexOfFirst { it.isDigit() }
            .takeIf { it > 0 }
            ?.let { formattedPrice.substring(0, it) }
            ?: ""
    }
}
