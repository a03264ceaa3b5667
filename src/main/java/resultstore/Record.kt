package resultstore

/** The record app.colordetail.MultiActionLambda case 4 updates; its class is not in the tree. */
interface Record {
    fun update(enabled: Boolean): Record
}
