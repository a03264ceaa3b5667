/*
 * Base class for one GLES 2.0 shader pass: it holds vertex and fragment source, compiles and links
 * them into a program, and binds a list of textures to consecutive units with matching sampler
 * uniforms. Shader loaders must run before setupProgram, which reads the sources. setupProgram
 * must also come before bindTextures, since uniform lookups use programId. Other threads hand GL
 * work in through queueOnDraw, which runOnDraw drains. release deletes textures and the program
 * and resets cached locations so that setupProgram can run again.
 */
package app.gl

import android.opengl.GLES20
import app.callback.CallbackUtils
import app.gfx.ColorTextStyles
import app.navigation.CacheSupplier
import java.nio.FloatBuffer
import java.util.ArrayList
import java.util.HashMap

abstract class BaseGlFilter(flipped: Boolean) {
    /**
     * Starts as the shared default. loadVertexShader replaces it, and only setupProgram reads it,
     * so a replacement takes effect only at the next link.
     */
    protected var vertexShaderSource: String = VERTEX_SHADER_SOURCE.getValue() as String
        private set
    protected var fragmentShaderSource: String = FRAGMENT_SHADER_SOURCE.getValue() as String
        private set
    /**
     * Set from the size passed to setupProgram; zero until then.
     */
    protected var viewWidth: Int = 0
        private set
    protected var viewHeight: Int = 0
        private set
    /**
     * Zero when no program is linked, which includes after a failed compile or link and after
     * release.
     */
    var programId: Int = 0
        private set
    var isProgramLinked: Boolean = false
        private set
    var hasRunSetup: Boolean = false
    private val runOnDrawQueue = ArrayDeque<Runnable>()
    /**
     * Cleared on every relink and on release, so entries never outlive the program they were
     * looked up in.
     */
    private val uniformCache: HashMap<String, Int> = HashMap(16)
    /**
     * One sampler location per texture id, index-aligned with textureIds. bindTextures rebuilds it
     * when texturesDirty is set or the counts differ.
     */
    private var uniformTexLocations: IntArray? = null
    /**
     * Starts true so the first bindTextures looks up the locations.
     */
    private var texturesDirty: Boolean = true
    
    /**
     * drawNext asks this filter to render, which chains one pass to the next.
     */
    @JvmField
    var nextFilter: DismissContent? = null
    
    /**
     * Holds four 2-component positions in native byte order, rewound to position 0 by init.
     */
    @JvmField
    var vertexBuffer: FloatBuffer
    @JvmField
    var texCoordBuffer: FloatBuffer
    @JvmField
    var textureIds: IntArray? = null
    @JvmField
    val minFilter: Int = GLES20.GL_LINEAR
    @JvmField
    val magFilter: Int = GLES20.GL_LINEAR
    @JvmField
    val wrapMode: Int = GLES20.GL_CLAMP_TO_EDGE
    
    private val vertexShaderRef: Lazy<*> = lazy(CacheSupplier(28))

    protected var positionLocation: Int = -1
    protected var texCoordLocation: Int = -1
    @JvmField
    val positionComponents: Int = 2
    @JvmField
    val texCoordComponents: Int = 2
    @JvmField
    var vertexCount: Int = 4
    @JvmField
    val clearColor: FloatArray = FloatArray(4)
    @JvmField
    var needsBlend: Boolean = true
    private var blendSrc: Int = 770
    private var blendDst: Int = 771
    /**
     * First unit bindTextures uses; texture i goes to this unit plus i.
     */
    @JvmField
    var activeTextureUnit: Int = 33987

    init {
        // 32 bytes hold 8 floats, which is 4 vertices of 2 components each. Native order is needed
        // because GL reads the direct buffer's raw bytes. The rewind after put lets GL read from
        // the start.
        val buf3c = java.nio.ByteBuffer.allocateDirect(32)
        val buf2c = buf3c.order(java.nio.ByteOrder.nativeOrder())
        val buf1c = buf2c.asFloatBuffer()
        this.vertexBuffer = buf1c
        val arr = ColorTextStyles.GlHelper.defaultVertices
        val buf2d = buf1c.put(arr)
        buf2d.position(0)
        
        val buf3d = java.nio.ByteBuffer.allocateDirect(32)
        val buf2e = buf3d.order(java.nio.ByteOrder.nativeOrder())
        val buf1d = buf2e.asFloatBuffer()
        this.texCoordBuffer = buf1d
        // flipped selects which coordinate set GlHelper returns for this quad.
        val coordsFlipped = ColorTextStyles.GlHelper.getTexCoords(flipped)
        val buf2f = this.texCoordBuffer.put(coordsFlipped)
        buf2f.position(0)
    }

    open fun onInit() {
    }

    /**
     * Drains queued tasks until the queue is empty. Each task is removed under the lock but run
     * outside it, so a task may call queueOnDraw without blocking. Tasks queued while draining run
     * in the same call.
     */
    fun runOnDraw() {
        while (true) {
            var temp: Runnable?
            var next: Runnable? = null
            synchronized(this.runOnDrawQueue) {
                if (this.runOnDrawQueue.isEmpty()) null else this.runOnDrawQueue.removeFirst()
            }.also { temp = it }

            if (temp != null) {
                next = temp
            }
            if (temp == null) {
                break
            } else {
                next?.run()
            }
        }
    }

    /**
     * Replaces the vertex source with the asset at path, and throws IllegalArgumentException when
     * the reader returns null.
     */
    fun loadVertexShader(path: String) {
        val shader = ColorTextStyles.GlHelper.readDecryptedAsset(path)
            ?: throw IllegalArgumentException("load shader error can not null")
        this.vertexShaderSource = shader
    }

    open fun deleteTextures() {
        // Zero ids are skipped before deleting, so [5, 0, 7] deletes 5 and 7. textureIds is
        // cleared even when there was nothing to delete.
        val t = this.textureIds
        if (t != null) {
            val ids = t.copyOf()
            if (ids.isNotEmpty()) {
                val filtered = ArrayList<Int>()
                for (id in ids) {
                    if (id != 0) {
                        filtered.add(id)
                    }
                }
                if (filtered.isNotEmpty()) {
                    val deleteIds = filtered.toIntArray()
                    GLES20.glDeleteTextures(deleteIds.size, deleteIds, 0)
                }
            }
        }
        this.textureIds = null
    }

    open fun onDrawStart() {
    }

    open fun onProgramLinked() {
    }

    /**
     * Replaces the whole list. An empty call keeps the current list and its cached locations.
     */
    fun setTextures(vararg textures: Int) {
        if (textures.isNotEmpty()) {
            this.textureIds = textures.copyOf()
            this.texturesDirty = true
        }
    }

    /**
     * Walks the same units bindTextures used and binds 0 to each.
     */
    fun unbindTextures() {
        val ids = this.textureIds
        if (ids != null) {
            val base = this.activeTextureUnit
            val len = ids.size
            for (i in 0 until len) {
                GLES20.glActiveTexture(base + i)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            }
        }
    }

    fun bindTextures() {
        val ids = this.textureIds
        if (ids != null) {
            // cache uniform locations
            if (this.texturesDirty || this.uniformTexLocations == null || this.uniformTexLocations!!.size != ids.size) {
                val locs = IntArray(ids.size)
                for (i in ids.indices) {
                    // Samplers are named uTex, uTex1, uTex2 and so on, so a shader with three
                    // inputs declares exactly those three names.
                    val name = if (i == 0) "uTex" else "uTex$i"
                    locs[i] = GLES20.glGetUniformLocation(this.programId, name)
                }
                this.uniformTexLocations = locs
                this.texturesDirty = false
            }
            
            val locs = this.uniformTexLocations ?: return
            // Turns the unit value into an index. With the default 33987, base is 3, so textures 0
            // and 1 go to units 3 and 4 and their samplers are set to 3 and 4.
            val base = this.activeTextureUnit - 33984
            for (i in ids.indices) {
                val unit = base + i
                GLES20.glActiveTexture(unit + 33984)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[i])
                GLES20.glUniform1i(locs[i], unit)
            }
        }
    }

    /**
     * Appends to the current list, so [1, 2] plus 3 gives [1, 2, 3], and forces a fresh location
     * lookup for the new count.
     */
    fun addTextures(vararg textures: Int) {
        if (textures.isEmpty()) return
        val existing = this.textureIds
        this.textureIds = if (existing == null) {
            textures.copyOf()
        } else {
            existing + textures
        }
        this.texturesDirty = true
    }

    open fun drawNext() {
        nextFilter?.requestRender()
    }

    /**
     * Locks the same queue that runOnDraw drains, so callers on other threads can hand work to the
     * drawing thread.
     */
    fun queueOnDraw(event: Runnable) {
        synchronized(runOnDrawQueue) {
            runOnDrawQueue.addLast(event)
        }
    }

    /**
     * Textures are deleted before the program. onRelease runs while programId still holds the old
     * id, and the cached locations are reset so a later setupProgram starts fresh.
     */
    fun release() {
        isProgramLinked = false
        deleteTextures()
        if (programId > 0) {
            GLES20.glDeleteProgram(programId)
        }
        uniformCache.clear()
        uniformTexLocations = null
        texturesDirty = true
        onRelease()
        programId = 0
    }

    /**
     * Compiles the vertex source, then the fragment source, treating a returned 0 as failure; a
     * fragment failure deletes the compiled vertex shader. After linking, both shaders are deleted
     * whatever the result. A link status that is not positive also deletes the program and leaves
     * programId at 0.
     */
    open fun setupProgram(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        val vShader = vertexShaderSource
        val fShader = fragmentShaderSource
        val vs = ColorTextStyles.GlHelper.compileShader(35633, vShader)
        if (vs == 0) {
            programId = 0
        } else {
            val fs = ColorTextStyles.GlHelper.compileShader(35632, fShader)
            if (fs == 0) {
                GLES20.glDeleteShader(vs)
                programId = 0
            } else {
                var program = GLES20.glCreateProgram()
                val e1 = GLES20.glGetError()
                if (e1 != 0) {
                    Integer.toHexString(e1)
                }
                GLES20.glAttachShader(program, vs)
                val e2 = GLES20.glGetError()
                if (e2 != 0) {
                    Integer.toHexString(e2)
                }
                GLES20.glAttachShader(program, fs)
                val e3 = GLES20.glGetError()
                if (e3 != 0) {
                    Integer.toHexString(e3)
                }
                GLES20.glLinkProgram(program)
                val e4 = GLES20.glGetError()
                if (e4 != 0) {
                    Integer.toHexString(e4)
                }
                val success = IntArray(1)
                GLES20.glGetProgramiv(program, 35714, success, 0)
                if (success[0] > 0) {
                    GLES20.glDeleteShader(vs)
                    GLES20.glDeleteShader(fs)
                    programId = program
                } else {
                    GLES20.glDeleteShader(vs)
                    GLES20.glDeleteShader(fs)
                    GLES20.glDeleteProgram(program)
                    programId = 0
                }
            }
        }
        // Runs after every attempt. Cached uniforms belong to the old program, and texture
        // locations must be re-queried against the new id before onProgramLinked and the attribute
        // lookups.
        uniformCache.clear()
        texturesDirty = true
        onProgramLinked()
        positionLocation = GLES20.glGetAttribLocation(programId, "aPos")
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoord")
        isProgramLinked = true
    }

    open fun onRelease() {
    }

    /**
     * Works like loadVertexShader, but for the fragment source.
     */
    fun loadFragmentShader(path: String) {
        val shader = ColorTextStyles.GlHelper.readDecryptedAsset(path)
            ?: throw IllegalArgumentException("load shader error can not null")
        this.fragmentShaderSource = shader
    }

    /**
     * Both defaults are computed once on first use and shared by every instance.
     */
    companion object {
        private val VERTEX_SHADER_SOURCE: Lazy<*> = lazy(CacheSupplier(29))
        private val FRAGMENT_SHADER_SOURCE: Lazy<*> = lazy(FragmentShaderSupplier(0))
    }
}
