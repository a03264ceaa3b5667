package bitstream

class BitReader {
    val bits: String
    var bitPosition: Int = 0 // Stores the current bit position, not byte position

    constructor(bits: String) {
        this.bits = bits
    }

    /**
     * When bit value 2 of flags is set, start is ignored and reading begins at 0. This path never
     * wraps.
     */
    constructor(regexRaw: String, start: Int, flags: Int) :
        this(regexRaw, if ((flags and 2) != 0) 0 else start, false)

    // Wrapped input starts one position later
    constructor(regexRaw: String, start: Int, wrapped: Boolean) {
        this.bits = if (wrapped) "($regexRaw)" else regexRaw
        this.bitPosition = if (wrapped) start + 1 else start
    }

    // HttpFetcher.fetch keeps its response here: the status code and the body.
    constructor(statusCode: Int, body: String) {
        this.bitPosition = statusCode
        this.bits = body
    }

    /**
     * Bits are read most significant first, so "101" gives 5. Above 31 bits, the earliest bits are
     * shifted out of the Int.
     */
    fun readBits(n: Int): Int {
        checkAvailable(n)
        var result = 0
        for (i in 0 until n) {
            val bit = bits[bitPosition++] == '1'
            result = (result shl 1) or (if (bit) 1 else 0)
        }
        return result
    }

    fun skipBits(n: Int) {
        checkAvailable(n)
        bitPosition += n
    }

    fun readBit(): Boolean {
        checkAvailable(1)
        return bits[bitPosition++] == '1'
    }

    fun checkAvailable(n: Int) {
        // The check runs before any bit is consumed, so a failed read leaves bitPosition
        // unchanged.
        if (bitPosition + n > bits.length) {
            throw IllegalArgumentException("Not enough bits")
        }
    }
}
