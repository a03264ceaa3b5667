package configs

/** The holder garraRix.ConfigLambda case 6 updates; its class is not in the tree. */
interface ConfigHolder {
    fun update(value: Any?)
}
