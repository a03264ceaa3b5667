/*
 * Pairs a name with a Boolean value, with data-class equality and copy.
 */
package fennoTor

data class GateKeeper(val name: String, val value: Boolean)
