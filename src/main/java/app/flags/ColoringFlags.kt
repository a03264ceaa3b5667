package app.flags

/** State of the picture being colored that outlives one view model. */
object ColoringFlags {
    /** True while fills are not yet written to the files and the database. */
    @Volatile
    var dirty: Boolean = false
}
