package app.colordetail

/**
 * A merged suspend lambda; only the response handler of garraRix.ConfigLambda case 2 is named in the
 * build, and its body is not in the tree; nothing in the build makes one.
 */
class ComposeCoroutineLambda(val captured: Any?, val completion: Any?, val index: Int)
