package handlers

/**
 * The response filter of a ktor ResponseObserver config (garraRix.ConfigLambda case 2). Its body is
 * not in the tree (app/ui/screen/LambdaDispatcher's case 3 holds the same filter, out of the build);
 * nothing in the build makes one.
 */
class IndexedLambda(val index: Int)
