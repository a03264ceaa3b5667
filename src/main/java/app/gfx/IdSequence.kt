package app.gfx

/**
 * Sequential ID generator that doubles as a [SearchEvaluator] over a color grid.
 *
 * As a generator, [prefix] is the label prefix, [start] and [step] define the ids
 * and [idLabel] holds the label of the last generated id.
 * As an evaluator, [prefix] holds the color grid, [start] and [step] its width and height,
 * [currentId] the wanted red channel and [idLabel] the set of excluded 16-bit color codes.
 */
internal class IdSequence : SearchEvaluator<Int, Int> {

    private val prefix: Any

    private val start: Int

    private val step: Int

    private var currentId: Int

    private var idLabel: Any

    constructor(start: Int, step: Int) : this(Int.MIN_VALUE, start, step)

    constructor(
        prefix: Int,
        start: Int,
        step: Int,
    ) {
        // Int.MIN_VALUE means no prefix: prefix 7 gives labels like "7/100", no prefix gives
        // "100".
        this.prefix = if (prefix != Int.MIN_VALUE) "$prefix/" else ""
        this.start = start
        this.step = step
        currentId = Int.MIN_VALUE
        idLabel = ""
    }

    constructor(
        width: Int,
        height: Int,
        colors: IntArray,
        red: Int,
        excluded: Set<Int>,
    ) {
        start = width
        step = height
        prefix = colors
        currentId = red
        idLabel = excluded
    }

    fun requireGenerated() = check(currentId != Int.MIN_VALUE) {
        "generateNewId() must be called before retrieving ids."
    }

    fun generateNewId() {
        // The first call yields start, and later calls add step: start 100 and step 2 give 100,
        // 102, 104.
        currentId = if (currentId == Int.MIN_VALUE) start else currentId + step
        // Works only on generator instances; on an evaluator, prefix is an IntArray and the cast
        // throws.
        idLabel = (prefix as String) + currentId
    }

    override fun isSolution(color: Int?): Boolean =
        color != null && color != 0 && !(idLabel as Set<*>).contains(pack16(color))

    override fun evaluate(
        x: Int,
        y: Int,
        enlargeData: SearchWindow,
        useOffsets: Boolean,
    ): Int? {
        val source = SearchDefaults.helper
        if (source.isInBounds(x, y, start, step)) {
            val color = if (useOffsets) {
                // Window-relative row-major index: with window width 4, left 0 and top 0, (1, 2)
                // reads entry 9.
                val index = (y - enlargeData.top) * enlargeData.width + (x - enlargeData.left)
                SearchDefaults.offsetsLazy.value[index]
            } else {
                val colors = prefix as IntArray
                if (x >= 0 && y >= 0 && x < start && y < step) colors[y * start + x] else 0
            }
            // Zero pixels are empty and never match; a hit needs the red channel to equal
            // currentId.
            if (color != 0 && color.red() == currentId) return color
        }
        return null
    }
}
