package push

/**
 * A push service (FCM or ADM) as the app starts it: [init] prepares its channel and registration,
 * [getToken] hands over the current token, or null when there is none.
 */
interface PushTokenProvider {
    fun init()

    fun getToken(callback: (String?) -> Unit)
}
