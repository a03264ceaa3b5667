/*
 * Packs ten unrelated roles into one class. Each of its ten constructors fills the seven untyped
 * slots for one role, and every method casts those slots back to the types that role stored. The
 * roles are: a dependency container that checks each request against declared sets before
 * forwarding to a delegate; an EGL display, context and surface holder; an on-disk report
 * directory layout; a session keys store that schedules background serialization; an auction
 * callback that hands its listener out once; a native-ad image loader and validator; and an
 * event-task dispatcher. Calling a method on an instance from a non-matching constructor misreads
 * slots or throws ClassCastException. Among the EGL methods, createContext must run before
 * createWindowSurface.
 */
package app.nativead.bridge

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import callbacks.CallbackAdapter
import com.explorestack.protobuf.openrtb.Response
import com.facebook.share.model.SharePhoto
import com.iab.omid.library.algorixco.adsession.AdSessionContextType
import io.bidmachine.core.CommonUtils
import components.Component
import components.ComponentContainer
import components.Deferred
import components.Dependency
import components.Qualified
import components.RestrictedPublisher
import content.OutgoingContent
import coroutines.Builders
import coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dependency.DependencyException
import dispatch.EventDispatchBlock
import engine.EngineCapabilities
import engine.EngineCapability
import events.Publisher
import glconfig.ConfigChooser
import glcontext.ContextFactory
import glerrors.EglErrors
import glshared.SharedContext
import glsurface.SurfaceFactory
import http.Headers
import http.HttpMethod
import http.Url
import inject.Provider
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.AdRequestParameters
import io.bidmachine.AdResponse
import io.bidmachine.I1IiIL1l
import io.bidmachine.IIL11IILi_2
import io.bidmachine.Ii111l1LIlLI_2
import io.bidmachine.IiiLLIiliill
import io.bidmachine.ImageData
import io.bidmachine.ImageDataImpl
import io.bidmachine.MediaAssetType
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.UrlProvider
import io.bidmachine.core.iLIIL1IiL1i_2
import io.bidmachine.iIiIi1lLIl1
import io.bidmachine.iilii1liilI1
import io.bidmachine.media3.ui.illliIIl_2
import io.bidmachine.nativead.ILill1111LIIi
import io.bidmachine.nativead.iILLIILii_2
import io.bidmachine.rendering.iLIIIIilI1ilI
import io.bidmachine.rendering.model.Il1LL1lLLIl_2
import io.bidmachine.rendering.model.i1i1I11iii1_2
import io.bidmachine.util.IIiLLLI1IIi11
import kotlin.collections.I1iIIilLII1ii
import lazyinit.LazyHolder
import metadata.KeysMap
import metadata.MetadataStore
import metadata.SerializableKeysMap
import procinfo.ProcessInfo
import process.ProcessInfoProvider
import share.SharePhotoBuilder
import state.SessionState
import tasks.SerializationTask
import util.Attributes
import worker.BackgroundWorker
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// The meaning of each slot depends on which constructor set [kind].
class NativeAdBridge : ComponentContainer, io.bidmachine.core.i1iL1ILlll1lL_2, io.bidmachine.core.IIILLlIi1IilI_2 {
    /**
     * Each constructor sets this once to a different value from 0 to 9. Only toString reads it, to
     * choose the request-data form for 6.
     */
    @JvmField
    val kind: Int
    /**
     * Holds per-role state that several methods read back: the delegate container, the EGL
     * surface, the image task list, the event-task map, the finished flag, the native-reports
     * directory or the photo list.
     */
    @JvmField
    var seventh: Any? = null
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null
    @JvmField
    var sixth: Any? = null

    /**
     * Builds a verification session record. The resources are kept as a list, and each one is also
     * put in a map under a fresh random UUID string, so repeated resources still get separate
     * keys. Every item must cast to the resource type; otherwise the constructor throws
     * ClassCastException partway through filling the map.
     */
    constructor(
        partner: SurfaceFactory?,
        webView: WebView?,
        customReferenceData: String?,
        verificationResources: List<*>?,
        contextType: AdSessionContextType?
    ) {
        kind = 4
        val resources = ArrayList<Any?>()
        fourth = resources
        fifth = HashMap<Any?, Any?>()
        second = partner
        third = webView
        first = customReferenceData
        seventh = contextType
        // A null list leaves both the list and the map empty rather than failing.
        if (verificationResources != null) {
            resources.addAll(verificationResources)
            for (item in verificationResources) {
                val resource = item as com.dravavo.z.II1IlLi1iL_2
                val id = UUID.randomUUID().toString()
                (fifth as MutableMap<Any?, Any?>).put(id, resource)
            }
        }
        sixth = "{\"network\":\"AlgoriX\"}"
    }

    /**
     * Resolves name against the directory in the second slot (the app files dir in the
     * context-only layout) and deletes it with everything inside it. A missing file is skipped.
     */
    fun deleteLegacyFile(name: String) {
        val file = File(second as File, name)
        if (file.exists() && recursiveDelete(file)) {
            file.path
            Log.isLoggable("FirebaseCrashlytics", 3)
        }
    }

    /**
     * Allowed only for qualifiers declared as direct set dependencies (fourth slot of the
     * component constructor). Any other qualifier throws DependencyException before the delegate
     * is touched.
     */
    override fun setOf(qualified: Qualified?): Set<*> {
        if (!(fourth as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (seventh as ComponentContainer).setOf(qualified)
    }

    /**
     * Turns the class into an unqualified key, so it goes through the same declared-provider check
     * as the qualified overload.
     */
    override fun getProvider(type: Class<*>?): Provider? {
        return getProvider(Qualified.unqualified(type))
    }

    /**
     * Reports the load outcome only when the image task list in seventh is empty; with tasks still
     * queued it returns without notifying. The callback gets a load failure only when the request
     * params flag is set and hasValidAssets fails; in every other case it gets success. The
     * delivery runs under this instance's lock.
     */
    fun notifyLoadResult() {
        if ((seventh as CopyOnWriteArrayList<*>).isEmpty()) {
            synchronized(this) {
                if ((second as ILill1111LIIi).i1iL1ILlll1lL && !hasValidAssets()) {
                    val callback = third as AdProcessCallback
                    val error = io.bidmachine.utils.i1lLLiILI_2.IIILLlIi1IilI("Native assets are invalid")
                    callback.processLoadFail(error)
                } else {
                    (third as AdProcessCallback).processLoadSuccess()
                }
            }
        }
    }

    /**
     * Throws if createContext has not stored a display and config. It releases any earlier surface
     * first, so only one window surface is held in seventh, and then makes the new one current
     * with the context from sixth. It returns false and logs the EGL error when no surface results
     * or when making it current fails; in the latter case the failed surface stays stored.
     */
    fun createWindowSurface(nativeWindow: Any?): Boolean {
        if (fourth == null) {
            throw RuntimeException("eglDisplay not initialized")
        }
        if (fifth == null) {
            throw RuntimeException("mEglConfig not initialized")
        }
        releaseSurface()
        val display = fourth as EGLDisplay
        val config = fifth as EGLConfig
        val attributes = intArrayOf(12344)
        var surface: EGLSurface? = null
        try {
            surface = EGL14.eglCreateWindowSurface(display, config, nativeWindow, attributes, 0)
        } catch (e: IllegalArgumentException) {
            // an unusable native window leaves the surface null
        }
        // Stored even when it is null or EGL_NO_SURFACE. releaseSurface then finds nothing it will
        // destroy.
        seventh = surface
        if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
            if (!EGL14.eglMakeCurrent(fourth as EGLDisplay?, surface, surface, sixth as EGLContext?)) {
                val error = EGL14.eglGetError()
                EglErrors.log(error, "eglMakeCurrent")
                return false
            }
            return true
        }
        val error = EGL14.eglGetError()
        // This error gets its own log entry before the generic no-surface message, so it appears
        // twice in the log.
        if (error == 12299) {
            EglErrors.log(error, "EGL_BAD_NATIVE_WINDOW")
        }
        EglErrors.log(error, "No surface")
        return false
    }

    /**
     * Creates the per-session folder under open-sessions on demand and returns a path inside it
     * without creating the file. For example, sessionId s1 with fileName keys gives
     * root/open-sessions/s1/keys.
     */
    fun getSessionFile(sessionId: String, fileName: String): File {
        val openSessions = fourth as File
        val sessionDir = File(openSessions, sessionId)
        sessionDir.mkdirs()
        return File(sessionDir, fileName)
    }

    /**
     * Checks the qualifier against the declared provider dependencies in second before delegating.
     */
    override fun getProvider(qualified: Qualified?): Provider? {
        if (!(second as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (seventh as ComponentContainer).getProvider(qualified)
    }

    /**
     * Goes through the qualified overload, so the declared-deferred check in third still applies.
     */
    fun getDeferred(type: Class<*>?): Deferred? {
        return getDeferred(Qualified.unqualified(type))
    }

    /**
     * Detaches the surface from the display before destroying it, then clears seventh so a
     * repeated call does nothing. A stored EGL_NO_SURFACE is left untouched.
     */
    fun releaseSurface() {
        val surface = seventh as EGLSurface?
        if (surface != null) {
            val noSurface = EGL14.EGL_NO_SURFACE
            if (surface != noSurface) {
                EGL14.eglMakeCurrent(fourth as EGLDisplay?, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
                val display = fourth as EGLDisplay
                val current = seventh as EGLSurface
                EGL14.eglDestroySurface(display, current)
                seventh = null
            }
        }
    }

    /**
     * Reads the engine-capability map from the attributes in sixth, as stored by the HTTP request
     * constructor. Returns null when that map is absent or has no entry for key.
     */
    fun getCapabilityOrNull(key: EngineCapability): Any? {
        val capabilities = (sixth as Attributes).getOrNull(EngineCapabilities.KEY) as Map<*, *>?
        if (capabilities != null) {
            return capabilities[key]
        }
        return null
    }

    /**
     * Initializes the default display, picks one config matching the attribute list, and creates a
     * context shared with sharedContext. Display, config and context are stored in fourth, fifth
     * and sixth, where createWindowSurface reads them. Every failure throws RuntimeException. A
     * failed eglInitialize or context creation clears its own slot, while a failed eglGetDisplay
     * leaves EGL_NO_DISPLAY stored. The returned SharedContext wraps the new context so later
     * contexts can share with it.
     */
    fun createContext(sharedContext: SharedContext, recordable: Boolean): SharedContext {
        val display = EGL14.eglGetDisplay(0)
        fourth = display
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("eglGetDisplay failed")
        }
        // The two offsets put the major version at index 0 and the minor version at index 1 of the
        // same array.
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            fourth = null
            throw RuntimeException("eglInitialize failed")
        }
        val attributes = intArrayOf(12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 68, 12344, 0, 12344)
        // Recordable mode overwrites the pair at indices 10 and 11, so the extra attribute takes
        // that position and the array keeps its length.
        if (recordable) {
            // 12610 = EGL_RECORDABLE_ANDROID
            attributes[10] = 12610
            attributes[11] = 1
        }
        val configs = arrayOfNulls<EGLConfig>(1)
        val config: EGLConfig? =
            if (!EGL14.eglChooseConfig(fourth as EGLDisplay?, attributes, 0, configs, 0, 1, IntArray(1), 0)) {
                null
            } else {
                configs[0]
            }
        fifth = config
        if (config == null) {
            throw RuntimeException("chooseConfig failed")
        }
        val eglContext = EGL14.eglCreateContext(
            fourth as EGLDisplay,
            fifth as EGLConfig,
            sharedContext.eglContext(),
            intArrayOf(12440, 3, 12344),
            0
        )
        sixth = eglContext
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            sixth = null
            throw RuntimeException("createContext failed")
        }
        // A new context starts with no surface recorded; createWindowSurface fills seventh later.
        seventh = null
        val result = SharedContext()
        result.handle = sixth as EGLContext?
        return result
    }

    /**
     * Failure path of the auction callback (kind 7). It passes the request id from first to a
     * shared singleton, then clears the manager's auction result and the auction itself. Next it
     * looks up an AdResponse for the same parameters. If one exists, an unclaimed listener's
     * request receives the auction URL and that response as an API success; with no listener, the
     * response is marked Idle instead. If none exists, the listener's request gets the load
     * failure. Every path ends in finish.
     */
    override fun IlLL11iiiIlLL(error: Any?) {
        val failure = error as io.bidmachine.utils.i1lLLiILI_2?
        Ii111l1LIlLI_2.i1lLLiILI().IIILLlIi1IilI(first as String?)
        val manager = fourth as NetworkAdUnitManager
        manager.notifyNetworkAuctionResult(null)
        manager.notifyNetworkClearAuction()
        val response: AdResponse? = I1IiIL1l.i1lLLiILI().iilLiILi(third as AdRequestParameters?)
        if (response != null) {
            // takeListener gives the listener out only once, so two callbacks on this object
            // cannot both deliver to it.
            val listener = takeListener()
            if (listener != null) {
                listener as io.bidmachine.ILill1111LIIi
                val request: AdRequest = listener.IIILLlIi1IilI
                request.setAuctionUrl(listener.i1lLLiILI)
                request.processApiRequestSuccess(response)
            } else {
                response.setStatus(IiiLLIiliill.Idle)
            }
            finish()
            return
        }
        val listener = takeListener()
        if (listener != null) {
            listener as io.bidmachine.ILill1111LIIi
            listener.IIILLlIi1IilI.processApiRequestLoadedFail(listener.i1iL1ILlll1lL, failure)
        }
        finish()
    }

    // Hands out the listener at most once and only while the request is still running.
    fun takeListener(): iilii1liilI1? {
        // sixth is the claimed flag and seventh the finished flag. Setting sixth makes every later
        // call return null, even while the weak reference still points to the listener.
        val listenerRef = fifth as WeakReference<*>
        val claimed = sixth as AtomicBoolean
        if (!(seventh as AtomicBoolean).get() && !claimed.get() && listenerRef.get() != null) {
            claimed.set(true)
            return listenerRef.get() as iilii1liilI1?
        }
        return null
    }

    /**
     * Queues a download only for an image with no bitmap yet and a non-empty remote URL; any other
     * input adds nothing to seventh. Each task receives the holder from first, the lazily built
     * value from sixth, a listener wrapping onLoaded and this loader, and the URL.
     * notifyLoadResult stays silent while this list is non-empty.
     */
    fun loadImage(imageData: ImageData?, onLoaded: Function1<*, *>?) {
        if (imageData != null && imageData.image == null) {
            val remoteUrl = imageData.remoteUrl
            if (!remoteUrl.isNullOrEmpty()) {
                val listener = illliIIl_2(onLoaded, this)
                (seventh as CopyOnWriteArrayList<Any?>)
                    .add(
                        io.bidmachine.nativead.tasks.IlLL11iiiIlLL_2(
                            first,
                            (sixth as LazyHolder).value as iLIIIIilI1ilI, listener, remoteUrl
                        )
                    )
            }
        }
    }

    /**
     * After this call, takeListener always returns null, because the finished flag is checked
     * first and the reference is cleared.
     */
    fun finish() {
        (seventh as AtomicBoolean).set(true)
        (fifth as WeakReference<*>).clear()
    }

    /**
     * Updates the keys map in fifth while holding the map's lock. If update reports no change, the
     * method returns without scheduling anything. On a change, the same map reference is set again
     * with its mark set to true. It then tries to install a new serialization task as the pending
     * one. If another task is already pending, compareAndSet fails and the loop ends without
     * submitting; it retries only if the slot was emptied in the meantime. The worker is read from
     * the owner's third slot at this moment.
     */
    fun updateInternalKeys(value: String?) {
        val keysMap = fifth as SerializableKeysMap
        synchronized(keysMap) {
            if (!((keysMap.map as AtomicMarkableReference<*>).reference as KeysMap).update(value)) {
                return
            }
            val reference = keysMap.map as AtomicMarkableReference<Any?>
            reference.set(reference.reference as KeysMap?, true)
        }
        val task = SerializationTask(keysMap, 14)
        val pending = keysMap.pendingTask as AtomicReference<Any?>
        // schedule only if no serialization is pending yet
        do {
            if (pending.compareAndSet(null, task)) {
                ((keysMap.owner as NativeAdBridge).third as BackgroundWorker).executor.submit(task)
                return
            }
        } while (pending.get() == null)
    }

    /**
     * Checks against the declared direct dependencies in first before delegating.
     */
    override fun get(qualified: Qualified?): Any? {
        if (!(first as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (seventh as ComponentContainer).get(qualified)
    }

    /**
     * Publisher passes this check only when the component publishes events, because the component
     * constructor then adds it to the direct set.
     */
    override fun get(type: Class<*>?): Any? {
        if (!(first as Set<*>).contains(Qualified.unqualified(type))) {
            val message = "Attempting to request an undeclared dependency $type."
            throw DependencyException(message)
        }
        val instance = (seventh as ComponentContainer).get(type)
        // A Publisher request gets the delegate's publisher wrapped, so it passes on only the
        // component's published events.
        if (type != Publisher::class.java) {
            return instance
        }
        val publishedEvents = sixth as Set<*>
        instance as Publisher
        return RestrictedPublisher(publishedEvents, instance)
    }

    /**
     * Appends a rebuilt copy of each non-null photo to the list in seventh, which the no-argument
     * constructor creates. A null list or null entries are skipped.
     */
    fun addPhotos(photos: List<*>?) {
        if (photos != null) {
            for (item in photos) {
                val photo = item as SharePhoto?
                if (photo != null) {
                    val list = seventh as ArrayList<Any?>
                    val builder = SharePhotoBuilder(4)
                    builder.readFrom(photo)
                    list.add(SharePhoto(builder))
                }
            }
        }
    }

    /**
     * Checks only the asset types the request params require. A required icon or main image needs
     * either a local URI or an in-memory image, and a missing holder counts as missing. A required
     * video passes only if the native data's flag is true. For example, a required icon with both
     * localUri and image null returns false at once, without looking at image or video. Any
     * exception is reported and counts as invalid.
     */
    fun hasValidAssets(): Boolean {
        val mediaData = fifth as io.bidmachine.nativead.II1IlLi1iL_2
        val params = second as ILill1111LIIi
        try {
            if (params.i1lLLiILI(MediaAssetType.Icon)) {
                if (mediaData.iL1IlIiI?.localUri == null) {
                    if (mediaData.iL1IlIiI?.image == null) {
                        return false
                    }
                }
            }
            if (params.i1lLLiILI(MediaAssetType.Image)) {
                if (mediaData.IiIIL11IIlL1l?.localUri == null) {
                    if (mediaData.IiIIL11IIlL1l?.image == null) {
                        return false
                    }
                }
            }
            return if (params.i1lLLiILI(MediaAssetType.Video)) (fourth as iILLIILii_2).il1I1IlL11 else true
        } catch (e: Exception) {
            io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
            return false
        }
    }

    /**
     * Launches the dispatch block for this event and its params on the coroutine scope in fifth,
     * using the dispatcher taken from the object in sixth.
     */
    fun dispatchEvent(eventType: Il1LL1lLLIl_2, vararg params: Any?) {
        Builders.launch(
            fifth as CoroutineScope,
            (sixth as io.bidmachine.rendering.internal.iLIIIIilI1ilI).i1lLLiILI(), null,
            EventDispatchBlock(this, params, eventType, null, 12), 2
        )
    }

    /**
     * Checks against the declared set-provider dependencies in fifth before delegating.
     */
    override fun setOfProvider(qualified: Qualified?): Provider? {
        if (!(fifth as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$qualified>>.")
        }
        return (seventh as ComponentContainer).setOfProvider(qualified)
    }

    /**
     * Checks against the declared deferred dependencies in third before delegating.
     */
    override fun getDeferred(qualified: Qualified?): Deferred? {
        if (!(third as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (seventh as ComponentContainer).getDeferred(qualified)
    }

    /**
     * Runs each task against the callback processor in fourth, choosing the handler by the ordinal
     * of the task's type. Depending on the handler, it passes the event type plus the task's name,
     * value and params. Ordinals 18, 19 and 21 also log, then reach the controller through the
     * processor's owner and call it only when present. Ordinal 20 only logs a warning, and only
     * while the log flag is on. Unknown ordinals do nothing.
     */
    fun executeTasks(tasks: ArrayList<*>, eventType: Il1LL1lLLIl_2, vararg params: Any?) {
        for (item in tasks) {
            val task = item as i1i1I11iii1_2
            val processor = fourth as illliIIl_2
            val taskType = task.i1lLLiILI
            val name = task.i1iL1ILlll1lL
            val value = task.IIILLlIi1IilI
            val callbackProcessor = processor.I1iIIilLII1ii_2 as illliIIl_2
            try {
                when (taskType.ordinal) {
                    0 -> processor.ILIi1L11I1l(eventType, taskType, value)
                    1 -> processor.IlLL1ILilL(eventType, taskType, value, *params)
                    2 -> processor.iLlll1lIIL(eventType, taskType, value, *params)
                    3 -> processor.iIlIi1LIli(eventType, taskType)
                    4 -> processor.II1IlLi1iL(eventType, taskType)
                    5 -> processor.IiLlLiL(eventType, taskType, name, *params)
                    6 -> processor.I1IIilIii1l(eventType, taskType, name, *params)
                    7 -> app.ads.actions.IILiiIiLIi1i(eventType, taskType, name)
                    8 -> processor.I1iIIilLII1ii(eventType, taskType, name, *params)
                    9 -> processor.Ill1L1lILi1(eventType, taskType, name, *params)
                    10 -> processor.ILIlLiLl1I(eventType, taskType, name, *params)
                    11 -> processor.iLIIL1IiL1i(eventType, taskType, name, value)
                    12 -> processor.Iililli1lI(eventType, taskType, name, value)
                    13 -> processor.IIiLLLI1IIi11(eventType, taskType, name, value, *params)
                    14 -> processor.IiiiiI1li(eventType, taskType, name)
                    15 -> processor.I11iLlLIiIi1l(eventType, taskType, name, value)
                    16 -> processor.ILill1111LIIi(eventType, taskType, value)
                    17 -> processor.ilLLiIilIIl(eventType, taskType, value)
                    18 -> {
                        processor.IliiL1LliI1i(eventType, taskType, null)
                        val controller = (callbackProcessor.I1iIIilLII1ii_2 as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2).iLIIIIilI1ilI
                        controller?.c()
                    }
                    19 -> {
                        processor.IliiL1LliI1i(eventType, taskType, null)
                        val controller = (callbackProcessor.I1iIIilLII1ii_2 as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2).iLIIIIilI1ilI
                        controller?.b()
                    }
                    20 -> if (IIL11IILi_2.i1iL1ILlll1lL) {
                        IIL11IILi_2.i1iL1ILlll1lL(
                            "Event",
                            "RequestPermission task must not be executed with other tasks! Check integration!"
                        )
                    }
                    21 -> {
                        // A first argument of any other type is passed on as null instead of
                        // throwing.
                        val firstArg = I1iIIilLII1ii.iILlIl1IilI1i(params)
                        val component = firstArg as? IIiLLLI1IIi11
                        processor.IliiL1LliI1i(eventType, taskType, "component name - %s", component)
                        val controller = (callbackProcessor.I1iIIilLII1ii_2 as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2).iLIIIIilI1ilI
                        controller?.iilLiILi(component)
                    }
                    else -> {
                    }
                }
            } catch (e: Throwable) {
                // a failing task must not stop the remaining ones
            }
        }
    }

    /**
     * Cancel path. It passes on the request id and clears the auction like the failure handler,
     * but does no response lookup. An unclaimed live listener's request gets
     * processApiRequestCancel, and finish then blocks any later delivery.
     */
    override fun onCanceled() {
        Ii111l1LIlLI_2.i1lLLiILI().IIILLlIi1IilI(first as String?)
        (fourth as NetworkAdUnitManager).notifyNetworkClearAuction()
        val listener = takeListener()
        if (listener != null) {
            (listener as io.bidmachine.ILill1111LIIi).IIILLlIi1IilI.processApiRequestCancel()
        }
        finish()
    }

    /**
     * Stores the auction URL from second as the one for successful requests. It then hands the
     * parameters, the manager and the response to a processing step, with a callback adapter on
     * this object. Neither takeListener nor finish runs here, so the listener stays available for
     * that later step.
     */
    override fun onSuccess(result: Any?) {
        val response = result as Response?
        Ii111l1LIlLI_2.i1lLLiILI().IIILLlIi1IilI(first as String?)
        UrlProvider.setAuctionUrlFromSuccessRequest(second as String?)
        io.bidmachine.Il1LL1lLLIl_2.i1lLLiILI(
            third as AdRequestParameters?, fourth as NetworkAdUnitManager?,
            response, CallbackAdapter(this, 15)
        )
    }

    /**
     * Only kind 6 has its own form, which prints as HttpRequestData(url=<url>, method=<method>).
     * Every other kind falls back to the default.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "HttpRequestData(url=$first, method=$second)"
            else -> super.toString()
        }
    }

    /**
     * Native asset loader. sixth holds a lazy value that is built from the context on first
     * access. seventh starts as an empty thread-safe task list, so if no image is queued,
     * notifyLoadResult reports immediately.
     */
    constructor(
        context: Context,
        assetsHolder: Any,
        adRequestParameters: ILill1111LIIi,
        callback: AdProcessCallback,
        nativeData: iILLIILii_2,
        nativeMediaData: io.bidmachine.nativead.II1IlLi1iL_2
    ) {
        kind = 8
        first = assetsHolder
        second = adRequestParameters
        third = callback
        fourth = nativeData
        fifth = nativeMediaData
        sixth = lazy(iIiIi1lLIl1(context, 2))
        seventh = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Event processor. Without an eventTasks map, seventh gets an empty EnumMap keyed by the event
     * type, so lookups by event type still work.
     */
    constructor(
        sourceName: String,
        stateGroupEventInterceptor: io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2,
        animationEventInterceptor: io.bidmachine.rendering.internal.animation.i1iL1ILlll1lL_2,
        callbackProcessor: illliIIl_2,
        coroutineScope: io.bidmachine.rendering.internal.state.IIILLlIi1IilI_2,
        coroutineDispatchers: io.bidmachine.rendering.internal.iLIIIIilI1ilI,
        eventTasks: Map<*, *>?
    ) {
        kind = 9
        first = sourceName
        second = stateGroupEventInterceptor
        third = animationEventInterceptor
        fourth = callbackProcessor
        fifth = coroutineScope
        sixth = coroutineDispatchers
        seventh = eventTasks ?: EnumMap<Il1LL1lLLIl_2, Any?>(Il1LL1lLLIl_2::class.java)
    }

    /**
     * Auction callback. The listener is held only weakly, so once it is collected takeListener
     * returns null. Both flags start false.
     */
    constructor(
        requestId: String?,
        auctionUrl: String?,
        adRequestParameters: AdRequestParameters?,
        networkAdUnitManager: NetworkAdUnitManager?,
        listener: io.bidmachine.ILill1111LIIi?
    ) {
        kind = 7
        first = requestId
        second = auctionUrl
        third = adRequestParameters
        fourth = networkAdUnitManager
        fifth = WeakReference(listener)
        sixth = AtomicBoolean(false)
        seventh = AtomicBoolean(false)
    }

    /**
     * Stores only the three EGL factories. fourth to seventh stay null until createContext writes
     * them.
     */
    constructor(configChooser: ConfigChooser, contextFactory: ContextFactory, surfaceFactory: SurfaceFactory) {
        kind = 1
        first = configChooser
        second = contextFactory
        third = surfaceFactory
    }

    /**
     * Sorts each declared dependency into one of five sets by injection and type, then freezes
     * each set for the lookup checks. For example, injection 1 with type 2 lands in the
     * set-provider set that setOfProvider checks, while injection 2 lands in deferred whatever its
     * type.
     */
    constructor(component: Component, delegate: ComponentContainer?) {
        kind = 3
        val direct = HashSet<Any?>()
        val providers = HashSet<Any?>()
        val deferred = HashSet<Any?>()
        val setDirect = HashSet<Any?>()
        val setProviders = HashSet<Any?>()
        val dependencies = component.dependencies as Set<*>
        val publishedEvents = component.publishedEvents as Set<*>
        for (item in dependencies) {
            val dependency = item as Dependency
            val injection = dependency.injection
            val type = dependency.type
            val target = dependency.target
            // injection 0 = direct, 2 = deferred, otherwise provider; type 2 = set
            if (injection == 0) {
                if (type == 2) {
                    setDirect.add(target)
                } else {
                    direct.add(target)
                }
            } else if (injection == 2) {
                deferred.add(target)
            } else if (type == 2) {
                setProviders.add(target)
            } else {
                providers.add(target)
            }
        }
        // Any published event makes Publisher a declared direct dependency, so get with the
        // Publisher class returns the restricted wrapper.
        if (!publishedEvents.isEmpty()) {
            direct.add(Qualified.unqualified(Publisher::class.java))
        }
        first = Collections.unmodifiableSet(direct)
        second = Collections.unmodifiableSet(providers)
        third = Collections.unmodifiableSet(deferred)
        fourth = Collections.unmodifiableSet(setDirect)
        fifth = Collections.unmodifiableSet(setProviders)
        sixth = publishedEvents
        seventh = delegate
    }

    /**
     * Lays out the report tree under the app files dir: a root directory holding open-sessions,
     * reports, priority-reports and native-reports. prepareDirectory creates or repairs each one.
     */
    constructor(context: Context) {
        kind = 0
        val processName = (ProcessInfoProvider.INSTANCE.currentProcess(context) as ProcessInfo).processName
        first = processName
        val filesDir = context.filesDir
        second = filesDir
        // An empty process name uses a fixed root name. A name over 40 characters is replaced by
        // its hash. Otherwise every character other than a letter, digit or dot becomes an
        // underscore; for example, app:remote gives app_remote under the versioned folder.
        val rootName = if (!processName.isEmpty())
            StringBuilder(".crashlytics.v3").append(File.separator)
                .append(
                    if (processName.length > 40) CommonUtils.hash(processName)
                    else processName.replace(Regex("[^a-zA-Z0-9.]"), "_")
                ).toString()
        else ".com.google.firebase.crashlytics.files.v1"
        val root = File(filesDir, rootName)
        prepareDirectory(root)
        third = root
        val openSessions = File(root, "open-sessions")
        prepareDirectory(openSessions)
        fourth = openSessions
        val reports = File(root, "reports")
        prepareDirectory(reports)
        fifth = reports
        val priorityReports = File(root, "priority-reports")
        prepareDirectory(priorityReports)
        sixth = priorityReports
        val nativeReports = File(root, "native-reports")
        prepareDirectory(nativeReports)
        seventh = nativeReports
    }

    /**
     * Session keys store. fourth and fifth are two keys maps owned by this instance, the second
     * built with the true flag, and updateInternalKeys works on fifth. The maps receive this owner
     * before third is assigned; updateInternalKeys reads the worker only when it schedules.
     */
    constructor(sessionId: String?, fileStore: NativeAdBridge?, backgroundWorker: BackgroundWorker?) {
        kind = 2
        fourth = SerializableKeysMap(this, false)
        fifth = SerializableKeysMap(this, true)
        sixth = SessionState(0.toByte(), 1)
        seventh = AtomicMarkableReference<Any?>(null, false)
        first = sessionId
        second = MetadataStore(fileStore)
        third = backgroundWorker
    }

    /**
     * Creates only the photo list that addPhotos appends to; every other slot stays null.
     */
    constructor() {
        kind = 5
        seventh = ArrayList<Any?>()
    }

    /**
     * HTTP request data. seventh caches the key set of the engine-capability map from attributes,
     * or an empty set when there is none. getCapabilityOrNull later reads the values from the same
     * attributes.
     */
    constructor(
        url: Url,
        method: HttpMethod,
        headers: Headers,
        body: OutgoingContent,
        executionContext: Job,
        attributes: Attributes
    ) {
        kind = 6
        first = url
        second = method
        third = headers
        fourth = body
        fifth = executionContext
        sixth = attributes
        val capabilities = attributes.getOrNull(EngineCapabilities.KEY) as Map<*, *>?
        seventh = capabilities?.keys ?: emptySet<Any?>()
    }

    companion object {
        /**
         * Deletes children depth-first, so each directory is empty when its own delete runs.
         * Failed child deletes are ignored, and the result reflects only the top file's delete. A
         * plain file gets null from listFiles and goes straight to delete.
         */
        @JvmStatic
        fun recursiveDelete(file: File): Boolean {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    recursiveDelete(child)
                }
            }
            return file.delete()
        }

        /**
         * Runs under the class lock, so concurrent callers cannot interleave the check and the
         * creation. An existing directory is kept. A regular file with the same name is deleted
         * and replaced by a directory.
         */
        @JvmStatic
        fun prepareDirectory(file: File) {
            synchronized(NativeAdBridge::class.java) {
                if (file.exists()) {
                    if (file.isDirectory) {
                        return
                    }
                    file.toString()
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    file.delete()
                }
                if (!file.mkdirs()) {
                    file.toString()
                }
            }
        }

        /**
         * A null array gives the shared empty list. Otherwise it returns a fixed-size list backed
         * by the array, so later writes to the array show through.
         */
        @JvmStatic
        fun asListOrEmpty(array: Array<out Any?>?): List<*> {
            if (array == null) {
                return Collections.EMPTY_LIST
            }
            return array.asList()
        }

        /**
         * Makes a still image for a local video, but only when the native data has no remote image
         * URL and the uri's path exists. It reads one metadata value, parses it as a long time,
         * grabs the frame at that time and writes it as a quality-100 JPEG. The file goes into the
         * native_video_thumb cache folder, named from the uri string. The retriever is released
         * even on failure. Afterwards, the main image's local URI is set to the file, or to null
         * if no file was written.
         */
        @JvmStatic
        fun saveVideoThumbnail(loader: NativeAdBridge, context: Context?, uri: Uri?) {
            val imageData: ImageData? = (loader.fourth as iILLIILii_2).II1LlI1i
            val remoteUrl = imageData?.remoteUrl
            if (uri != null) {
                val path = uri.path
                if (path != null && remoteUrl.isNullOrEmpty() && File(path).exists()) {
                    val mainHandler: Handler = iLIIL1IiL1i_2.i1lLLiILI
                    val retriever = MediaMetadataRetriever()
                    var thumbnail: File? = null
                    try {
                        retriever.setDataSource(context, uri)
                        val duration = retriever.extractMetadata(9)
                        if (duration != null) {
                            val frame = retriever.getFrameAtTime(duration.toLong(), 2)
                            if (frame != null) {
                                var stream: FileOutputStream? = null
                                try {
                                    val cacheDir = context!!.cacheDir
                                    val thumbDir = File(cacheDir, "native_video_thumb")
                                    // If the folder cannot be created, dir is null and File treats
                                    // the bare name as the whole path.
                                    val dir: File? = if (!thumbDir.exists() && !thumbDir.mkdirs()) null else thumbDir
                                    val fileName = iLIIL1IiL1i_2.iilLiILi(uri.toString())
                                    val file = File(dir, fileName)
                                    stream = FileOutputStream(file)
                                    frame.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    thumbnail = file
                                } catch (e: Exception) {
                                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                                } finally {
                                    iLIIL1IiL1i_2.IlLL11iiiIlLL(stream)
                                    iLIIL1IiL1i_2.i1lLLiILI(stream)
                                }
                            }
                        }
                    } finally {
                        retriever.release()
                    }
                    val mediaData = loader.fifth as io.bidmachine.nativead.II1IlLi1iL_2
                    var localUri: Uri? = null
                    if (thumbnail != null) {
                        localUri = Uri.fromFile(thumbnail)
                    }
                    val image: ImageDataImpl? = mediaData.IiIIL11IIlL1l
                    if (image != null) {
                        image.localUri = localUri
                    }
                }
            }
        }

        /**
         * Keeps only the tasks whose state groups allow them, then either runs them directly or
         * routes them through a permission request. A task with no groups always applies. For
         * example, groups video against the active set endcard exclude the task, while a task
         * listing default is always kept. Only the first permission task is taken out; the other
         * tasks are handed to the callback built here instead of being run now.
         */
        @JvmStatic
        fun processEventTasks(
            processor: NativeAdBridge,
            tasks: List<*>,
            eventType: Il1LL1lLLIl_2,
            vararg params: Any?
        ) {
            val requestPermission = io.bidmachine.rendering.model.Il1iIlL1L_2.RequestPermission
            val applicable = ArrayList<Any?>()
            for (item in tasks) {
                val task = item as i1i1I11iii1_2
                val interceptor = processor.second as io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
                val groups = task.IlLL11iiiIlLL
                var excluded = false
                if (!groups.isEmpty()) {
                    val stateGroups = groups.map { it.toString() }
                    val activeGroups = interceptor.iIlIi1LIli as io.bidmachine.rendering.internal.groups.i1lLLiILI_2
                    synchronized(activeGroups.i1iL1ILlll1lL) {
                        // a task runs when any of its state groups is "default" or currently active
                        excluded = stateGroups.isNotEmpty() && stateGroups.none { group ->
                            synchronized(activeGroups.i1iL1ILlll1lL) {
                                group == "default" || activeGroups.i1iL1ILlll1lL.contains(group)
                            }
                        }
                    }
                }
                if (!excluded) {
                    applicable.add(item)
                }
            }
            val remaining = ArrayList<Any?>(applicable)
            // Only the first matching permission task is removed; any further ones stay in
            // remaining.
            val permissionTask = remaining.firstOrNull { (it as i1i1I11iii1_2).i1lLLiILI == requestPermission }
            if (permissionTask != null) {
                remaining.remove(permissionTask)
            }
            val requestTask = permissionTask as i1i1I11iii1_2?
            if (requestTask != null) {
                val callbackProcessor = processor.fourth as illliIIl_2
                val firstParam = I1iIIilLII1ii.iILlIl1IilI1i(params)
                val firstValue = firstParam?.toString()
                // The callback keeps its own copy of params together with the remaining tasks.
                val callback = io.bidmachine.rendering.internal.event.i1lLLiILI_2(
                    processor,
                    eventType, remaining, params.copyOf()
                )
                val url = requestTask.IIILLlIi1IilI?.toString()
                // With a null or blank URL, no request is sent; the method logs and invokes the
                // callback with null.
                if (url != null && !url.isBlank()) {
                    callbackProcessor.IliiL1LliI1i(eventType, requestPermission, "%s", url)
                    val owner = callbackProcessor.I1iIIilLII1ii_2 as illliIIl_2
                    val sourceName = callbackProcessor.iIlIi1LIli as String
                    // With a network request builder available, a POST is sent whose result
                    // reaches the callback. Without one, an error is logged against the
                    // controller's name and the callback still receives null.
                    if (io.bidmachine.rendering.ILill1111LIIi.IIILLlIi1IilI != null) {
                        val method = io.bidmachine.util.network.i1lLLiILI_2.Post
                        val requestType = io.bidmachine.util.network.ILill1111LIIi.Manual
                        val headers = HashMap<Any?, Any?>()
                        val parameters = HashMap<Any?, Any?>()
                        val responseHandler = com.google.firebase.messaging.IlLL1ILilL_2(
                            eventType,
                            sourceName, firstValue, remaining
                        )
                        val errorHandler = com.google.android.gms.measurement.internal.ILIi1L11I1l_2(28)
                        val resultCallback = CallbackAdapter(callback)
                        io.bidmachine.util.network.II1IlLi1iL_2(
                            url, method, headers, parameters, requestType, null,
                            responseHandler, errorHandler, resultCallback, null
                        )
                            .iilLiILi(io.bidmachine.util.network.II1IlLi1iL_2.Iililli1lI)
                        return
                    }
                    IIL11IILi_2.i1iL1ILlll1lL(
                        (owner.I1iIIilLII1ii_2 as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2).i1iL1ILlll1lL,
                        "Can't request PermissionRequest. NetworkRequestBuilder is null"
                    )
                    callback.invoke(null)
                    return
                }
                illliIIl_2.iLIIIIilI1ilI(eventType, requestPermission, "request permission url")
                callback.invoke(null)
                return
            }
            // With no permission task, the filtered tasks run right away through executeTasks.
            processor.executeTasks(remaining, eventType, *params)
        }
    }
}
