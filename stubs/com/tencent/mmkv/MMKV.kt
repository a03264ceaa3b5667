// Stands in for Tencent MMKV (its native library runs on Android only): a key-value store kept in
// memory and written through to one file per store id under the root directory.
package com.tencent.mmkv

import android.content.Context
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

class MMKV private constructor(private val file: File) {

    private val values = LinkedHashMap<String, Any>()

    init {
        if (file.exists()) {
            runCatching {
                DataInputStream(file.inputStream().buffered()).use { input ->
                    repeat(input.readInt()) {
                        val key = input.readUTF()
                        values[key] = when (input.readByte().toInt()) {
                            0 -> input.readUTF()
                            1 -> input.readInt()
                            2 -> input.readLong()
                            3 -> input.readDouble()
                            else -> input.readBoolean()
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    private fun put(key: String, value: Any?): Boolean {
        if (value == null) values.remove(key) else values[key] = value
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { out ->
            out.writeInt(values.size)
            for ((k, v) in values) {
                out.writeUTF(k)
                when (v) {
                    is String -> { out.writeByte(0); out.writeUTF(v) }
                    is Int -> { out.writeByte(1); out.writeInt(v) }
                    is Long -> { out.writeByte(2); out.writeLong(v) }
                    is Double -> { out.writeByte(3); out.writeDouble(v) }
                    else -> { out.writeByte(4); out.writeBoolean(v as Boolean) }
                }
            }
        }
        return tmp.renameTo(file)
    }

    @Synchronized
    private fun get(key: String): Any? = values[key]

    fun encode(key: String, value: String?): Boolean = put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value)
    fun encode(key: String, value: Long): Boolean = put(key, value)
    fun encode(key: String, value: Double): Boolean = put(key, value)
    fun encode(key: String, value: Boolean): Boolean = put(key, value)

    fun decodeString(key: String, defaultValue: String?): String? = get(key) as? String ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = get(key) as? Int ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = get(key) as? Long ?: defaultValue
    fun decodeDouble(key: String): Double = get(key) as? Double ?: 0.0
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = get(key) as? Boolean ?: defaultValue

    fun removeValueForKey(key: String) {
        put(key, null)
    }

    @Synchronized
    fun containsKey(key: String): Boolean = values.containsKey(key)

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: String? = null
        private val instances = HashMap<String, MMKV>()

        /** Sets the default root (files/mmkv) and returns it. */
        @JvmStatic
        fun initialize(context: Context): String {
            // MMKV's initialize also loads its native library; this one only records the root
            // directory.
            val root = File(context.filesDir, "mmkv").absolutePath
            rootDir = root
            return root
        }

        @JvmStatic
        fun getRootDir(): String? = rootDir

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int, cryptKey: String?, rootPath: String?): MMKV {
            // The mode and cryptKey arguments are ignored here, whereas MMKV encrypts a store
            // given a key and shares a MULTI_PROCESS_MODE store across processes.
            val dir = rootPath ?: rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            val file = File(dir, mmapID)
            return synchronized(instances) { instances.getOrPut(file.absolutePath) { MMKV(file) } }
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null, null)
    }
}
