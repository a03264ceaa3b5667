package colorinfo

/** The step garraRix.ConfigLambda case 2 hands to its response handler; its class is not in the tree. */
interface ColoredInfoItem
