package lottie

/** The composition loader garraRix.ConfigLambda case 4 runs; its class is not in the tree. */
interface LottieSpeedEffect {
    val loader: Loader

    fun interface Loader {
        fun load(key: Any?): Any?
    }
}

/** A finished load: the value, or the failure. */
class LoadedState(val value: Any?, val error: Throwable?, val extra: Any?)
