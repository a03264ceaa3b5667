package logic

/** How a condition joins the others, as the server codes it. */
enum class LogicType(val value: Int) {
    And(0),
    Or(1),
}
