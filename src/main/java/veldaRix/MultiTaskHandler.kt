/*
 * Hosts many unrelated roles in one class: each constructor records a numeric kind and fills the
 * three untyped slots resource, state and result for one role, and each method casts those slots
 * back to the types that role stored. The roles range from upload job scheduling and media
 * extraction to rate-limited TCP connects, per-view animation and device identifier lookup over
 * bound services. Several roles need calls in a fixed order: connect pairs with release, the
 * ConnectivityManager constructor with shutdown, logEvent with onEvent, registerAnimation before
 * startAnimation or runAnimation, and IIILLlIi1IilI before i1iL1ILlll1lL. Calling a method on an
 * instance built for another role fails with ClassCastException wherever a slot holds another
 * type.
 */
package veldaRix

import analytics.EventLogger
import analytics.EventReceiver
import analyticslog.OriginEventLogger
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import attributes.AttrKey
import callbacks.LoaderCallbacks
import collect.FixedLists
import collect.ListTransforms
import com.dravavo.ads.iIlLlIIiL1IL_2
import com.dravavo.ads.iiLiIl1IILI
import com.dravavo.ads.iilii1liilI1
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import concurrent.LockFreeMap
import configblocks.ConfigBlock
import coroutines.Scope
import coroutines.launch
import coroutines.withContext
import app.data.prefs.KeyValueStore
import delegates.ValueDelegate
import elementtasks.ElementTask
import eventtasks.EventTrackTask
import fab.SizeSpec
import fab.WrapSize
import fabspec.FallbackSize
import httpclient.ApiClient
import imageloader.LoaderImpl
import io.bidmachine.InstallInfoProvider
import io.bidmachine.TrackEventType
import io.bidmachine.iILlLlLIiLI1I_2
import io.bidmachine.media3.common.ilLLiIilIIl
import io.bidmachine.media3.common.util.IiiiiI1li
import io.bidmachine.media3.exoplayer.audio.il1I1IlL11_2
import io.bidmachine.media3.exoplayer.source.iLiLlLLIl1_2
import io.bidmachine.media3.exoplayer.source.iilIilLll_2
import io.bidmachine.media3.extractor.IILiiIiLIi1i
import io.bidmachine.media3.extractor.Ill1L1lILi1_2
import io.bidmachine.rendering.model.Il1LL1lLLIl_2
import io.bidmachine.util.IlLL1ILilL_2
import io.bidmachine.util.iILLIILii_2
import io.ktor.network.sockets.IliiL1LliI1i
import lambdas.LimitFactory
import locationtasks.CurrentLocationCallback
import locationtasks.SourceContinuation
import logs.TransportLog
import netkit.ClientPlugin
import netkit.ResponseMetadata
import network.ConnectivityCallback
import network.NetworkObserver
import phasetasks.PhaseEventTask
import pkce.CodeVerifierCheck
import events.Priority
import prioritymap.PriorityCodes
import scheduling.UploadConfig
import scheduling.UploadConfigValue
import scheduling.UploadFlag
import selectors.Selector
import storage.SqlEventStore
import sync.PermitPoolImpl
import sync.PermitSemaphore
import tcp.TcpConnector
import text.ListJoiner
import transport.SendContext
import transport.SendContextValue
import tsreader.TrackIdSource
import typeinfo.TypeDescriptor
import java.io.EOFException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Every instance implements all of these interfaces, but each interface method only works when the
 * slots were filled by the constructor for its role.
 */
class MultiTaskHandler : ClientPlugin,
                         SizeSpec,
                         ValueDelegate,
                         RemoteCall<zzaz, Any>,
                         EventLogger,
                         EventReceiver,
                         NetworkObserver,
                         io.bidmachine.core.i1iL1ILlll1lL_2,
                         io.bidmachine.media3.extractor.ts.i1i1I11iii1_2,
                         io.bidmachine.util.network.IlLL11iiiIlLL_2 {
	
	/**
	 * Every constructor sets kind, but only the two multi-way constructors and requestOaid branch
	 * on it; all other methods depend only on what the slots hold.
	 */
	@JvmField
	val kind: Int
	
	/**
	 * The slot's meaning is fixed by the constructor used; for TCP connects it is the global
	 * PermitSemaphore, and for animation it supplies the dispatchers.
	 */
	@JvmField
	var state: Any? = null
	
	/**
	 * Often holds a value produced later: the CountDownLatch while logEvent waits, the extractor
	 * input after init, the current task after executeNext, or the cached revenue total.
	 */
	@JvmField
	var result: Any? = null
	
	/**
	 * Usually holds the long-lived collaborator passed in, such as a Context, ConnectivityManager,
	 * KeyValueStore, Selector, coroutine scope or the executor for the serial queue.
	 */
	@JvmField
	var resource: Any? = null
	
	/**
	 * Kind 9 leaves all three slots null; any other kind gets the deque and executor that
	 * executeNext reads.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			9 -> {
			}
			
			else -> {
				// pending tasks run one at a time on a single worker thread
				state = ArrayDeque<Any?>()
				result = null
				val workQueue = LinkedBlockingQueue<Runnable>()
				// Core and maximum size are both 1, so the keep-alive never applies to the single
				// worker; the LinkedBlockingQueue is unbounded, so submissions are never rejected
				// for capacity.
				resource = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue)
			}
		}
	}
	
	/**
	 * Kind 7 stores a connection built with argument 6 and no queue; any other kind also gets the
	 * capacity-1 queue that requestOaid's kind-6 branch takes the IBinder from, so that branch
	 * needs an instance built through the else path.
	 */
	constructor(context: Context, kind: Int) {
		this.kind = kind
		when (kind) {
			7 -> {
				result = com.dravavo.z.i1lLLiILI_2(this, 6)
				resource = context
			}
			
			else -> {
				// With capacity 1, at most one binder can wait in the queue at a time.
				state = LinkedBlockingQueue<Any?>(1)
				result = com.dravavo.z.i1lLLiILI_2(this, 4)
				resource = context
			}
		}
	}
	
	/**
	 * Fills the three slots directly; schedule, buildUri, accept and the tracking failure callback
	 * read slot types that no other constructor here stores, so the caller must pass exactly those
	 * types.
	 */
	constructor(resource: Any?, state: Any?, result: Any?, kind: Int) {
		this.kind = kind
		this.resource = resource
		this.state = state
		this.result = result
	}
	
	constructor(
		context: Context,
		inlineInstallsDeeplinkProcessor: io.bidmachine.rendering.internal.deeplinkprocessor.IlLL11iiiIlLL_2,
		listener: io.bidmachine.rendering.internal.deeplinkprocessor.i1lLLiILI_2?,
	) {
		// Keeping the application context means the handler never holds the caller's Activity;
		// II1IlLi1iL falls back to it whenever no current activity is available.
		kind = 21
		resource = inlineInstallsDeeplinkProcessor
		state = listener
		result = context.applicationContext
	}
	
	/**
	 * Builds the InstallReferrerClient on the application context but does not connect it; the
	 * client only waits in state.
	 */
	constructor(provider: InstallInfoProvider?, context: Context) {
		kind = 14
		result = provider
		val applicationContext = context.applicationContext
		resource = applicationContext
		val client = InstallReferrerClient.newBuilder(applicationContext).build()
		state = client
	}
	
	constructor(
		coroutineScope: io.bidmachine.rendering.internal.state.IIILLlIi1IilI_2,
		coroutineDispatchers: io.bidmachine.rendering.internal.iLIIIIilI1ilI,
	) {
		// result starts as an empty concurrent map from view id to animation controller, filled by
		// registerAnimation and read by startAnimation and runAnimation; state supplies the
		// dispatchers used by withContext and launch.
		kind = 20
		resource = coroutineScope
		state = coroutineDispatchers
		result = ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.i1lLLiILI_2>()
	}
	
	constructor(eventType: Il1LL1lLLIl_2, source: String, eventTaskParamsList: List<*>) {
		kind = 22
		resource = eventType
		state = eventTaskParamsList
		// Lowercasing with Locale.ENGLISH keeps the result independent of the device locale; under
		// a Turkish locale, for example, 'I' would otherwise become a dotless i.
		val locale = Locale.ENGLISH
		result = source.lowercase(locale)
	}
	
	/**
	 * Kind 23: the semaphore in state caps concurrent connects across all addresses, while result
	 * maps each address to its own permit pool, which connect creates on demand.
	 */
	constructor(selector: Selector, permits: Int) {
		kind = 23
		resource = selector
		state = PermitSemaphore(permits)
		result = LockFreeMap()
	}
	
	constructor(collection: Collection<*>?) {
		kind = 8
		// A random UUID string serves as the nonce, so it is never empty and has no spaces.
		val nonce = UUID.randomUUID().toString()
		val random: Random = SecureRandom()
		// code verifier of 43 to 128 characters
		val length = random.nextInt(86) + 43
		val letters = ('a'..'z') + ('A'..'Z')
		// Alphabet of 66 characters: 10 digits, 52 letters and the marks -, ., _ and ~.
		// nextInt(86) yields 0..85, so the length runs from 43 (for 0) to 128 (for 85). Each
		// position is drawn from the alphabet with SecureRandom.
		val allowed = ('0'..'9') + letters + '-' + '.' + '_' + '~'
		val chars = ArrayList<Char>(length)
		for (index in 0 until length) {
			val character = allowed[random.nextInt(allowed.size)]
			chars.add(character)
		}
		val codeVerifier = chars.joinToString("")
		// require throws IllegalArgumentException when the nonce check or CodeVerifierCheck fails,
		// so construction stops instead of storing the values.
		require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && CodeVerifierCheck.isValid(codeVerifier))
		// A null collection gives an empty set, duplicates collapse and "openid" is always added,
		// so the stored set is never empty and cannot be modified afterwards.
		val permissions = if (collection != null) HashSet<Any?>(collection) else HashSet<Any?>()
		permissions.add("openid")
		resource = Collections.unmodifiableSet(permissions)
		state = nonce
		result = codeVerifier
	}
	
	/**
	 * Kind 11: state is only a lock object for logEvent, and result stays null except while
	 * logEvent waits.
	 */
	constructor(logger: OriginEventLogger) {
		kind = 11
		state = Any()
		resource = logger
	}
	
	/**
	 * Sets two MIME-type fields on the format builder, one fixed to video/mp2t and one to the
	 * argument; IIILLlIi1IilI sends this format to the track, and i1iL1ILlll1lL may replace it.
	 */
	constructor(mimeType: String) {
		kind = 19
		val builder = ilLLiIilIIl()
		builder.iILLIILii = io.bidmachine.media3.common.Il1LL1lLLIl_2.IILiiIiLIi1i("video/mp2t")
		builder.Ill1L1lILi1 = io.bidmachine.media3.common.Il1LL1lLLIl_2.IILiiIiLIi1i(mimeType)
		resource = io.bidmachine.media3.common.IlLL1ILilL_2(builder)
	}
	
	/**
	 * Kind 18: holds the factory that init uses to create candidate extractors; state stays null
	 * until init picks one.
	 */
	constructor(extractorsFactory: IILiiIiLIi1i) {
		kind = 18
		resource = extractorsFactory
	}
	
	/**
	 * Kind 0: resource is the configuration factory, state is the body run by install, and result
	 * is an AttrKey named by name whose type info describes PluginInstance over a type parameter
	 * PluginConfigT bounded by Any.
	 */
	constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit) {
		kind = 0
		resource = createConfiguration
		state = body
		val pluginClass = Reflection.getOrCreateKotlinClass(PluginInstance::class.java)
		var type: KType? = null
		try {
			val configParameter = Reflection.typeParameter(
				Reflection.getOrCreateKotlinClass(MultiTaskHandler::class.java),
				"PluginConfigT", KVariance.INVARIANT, false)
			Reflection.setUpperBounds(configParameter, Reflection.typeOf(Any::class.java))
			type = Reflection.typeOf(PluginInstance::class.java,
									 KTypeProjection.invariant(Reflection.typeOf(configParameter)))
		} catch (e: Throwable) {
		}
		// If building the reflective type throws, type stays null and the descriptor carries only
		// the class.
		val typeInfo = TypeDescriptor(pluginClass, type)
		result = AttrKey(name, typeInfo)
	}
	
	/**
	 * Registration happens inside the constructor, so callbacks can arrive before it returns;
	 * shutdown is the matching unregister.
	 */
	constructor(connectivityManager: ConnectivityManager, callbacks: LoaderCallbacks) {
		kind = 12
		resource = connectivityManager
		state = callbacks
		val callback = ConnectivityCallback(this)
		result = callback
		// The request asks for capability 12, the same capability that isOnline and
		// onConnectivityChange test each network for.
		connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
	}
	
	/**
	 * Kind 3: delegate for the banner_revenue_accumulate total; the predicate stored here always
	 * returns false, so readValue does not reset the total unless state is replaced.
	 */
	constructor(dataStore: KeyValueStore) {
		kind = 3
		val isOutTime: (Double) -> Boolean = { _ -> false }
		resource = dataStore
		state = isOutTime
	}
	
	/**
	 * Appends two processors after the given ones: the one kept in state, then the one kept in
	 * result. With 3 processors the array has 5 entries: indices 0 to 2 are copied, 3 is
	 * silenceSkipping and 4 is sonic.
	 */
	constructor(processors: Array<io.bidmachine.media3.common.audio.II1IlLi1iL_2>) {
		kind = 16
		val silenceSkipping = il1I1IlL11_2()
		val sonic = io.bidmachine.media3.common.audio.iLIIIIilI1ilI()
		sonic.IIILLlIi1IilI = 1.0f
		sonic.IlLL11iiiIlLL = 1.0f
		val notSet = io.bidmachine.media3.common.audio.IlLL11iiiIlLL_2.iilLiILi
		sonic.iilLiILi = notSet
		sonic.II1IlLi1iL = notSet
		sonic.ILill1111LIIi = notSet
		sonic.iLlll1lIIL = notSet
		val emptyBuffer = io.bidmachine.media3.common.audio.II1IlLi1iL_2.i1lLLiILI
		sonic.IIiLLLI1IIi11 = emptyBuffer
		sonic.iILLIILii = emptyBuffer.asShortBuffer()
		sonic.Ill1L1lILi1 = emptyBuffer
		sonic.i1iL1ILlll1lL = -1
		val chain = arrayOfNulls<io.bidmachine.media3.common.audio.II1IlLi1iL_2>(processors.size + 2)
		resource = chain
		System.arraycopy(processors, 0, chain, 0, processors.size)
		state = silenceSkipping
		result = sonic
		chain[processors.size] = silenceSkipping
		chain[processors.size + 1] = sonic
	}
	
	constructor(button: ExtendedFloatingActionButton, fallbackSize: FallbackSize, wrapSize: WrapSize) {
		kind = 1
		result = button
		resource = fallbackSize
		state = wrapSize
	}
	
	/**
	 * Derives a job id from an Adler32 checksum over the package name, backend name, priority as
	 * four big-endian bytes and the optional extras, so the same context always maps to the same
	 * JobScheduler id, and scheduling again replaces the pending job instead of adding one.
	 */
	fun schedule(transportContext: SendContext, attemptNumber: Int, force: Boolean) {
		val config = result as UploadConfig
		val context = resource as Context
		val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
		val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
		val checksum = Adler32()
		checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
		val contextValue = transportContext as SendContextValue
		checksum.update(contextValue.backendName.toByteArray(Charset.forName("UTF-8")))
		checksum.update(ByteBuffer.allocate(4).putInt(PriorityCodes.toInt(contextValue.priority)).array())
		val extras = contextValue.extras
		if (extras != null) {
			checksum.update(extras)
		}
		// checksum.value is a Long in 0 to 2^32-1; toInt keeps the low 32 bits, so 4294967295
		// becomes -1.
		val jobId = checksum.value.toInt()
		// Unless forced, scheduling stops when the pending job with this id already carries an
		// attempt number at least as high; a lower pending attempt falls through and is replaced.
		if (!force) {
			for (jobInfo in jobScheduler.allPendingJobs) {
				val scheduledAttempt = jobInfo.extras.getInt("attemptNumber")
				if (jobInfo.id == jobId) {
					if (scheduledAttempt >= attemptNumber) {
						TransportLog.debug("JobInfoScheduler",
										   "Upload for context %s is already scheduled. Returning...", transportContext)
						return
					}
					// Pending job ids are unique per app, so no later job can match once this one
					// is found.
					break
				}
			}
		}
		// Reads the backend's next allowed request time; a missing row gives 0, and the cursor is
		// closed even if reading throws.
		val cursor = (state as SqlEventStore).database()
			.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
					  arrayOf(contextValue.backendName, PriorityCodes.toInt(contextValue.priority).toString()))
		val nextRequestMs: Long
		try {
			nextRequestMs = if (cursor.moveToNext()) cursor.getLong(0) else 0L
		} finally {
			cursor.close()
		}
		val builder = JobInfo.Builder(jobId, serviceComponent)
		val priority: Priority = contextValue.priority
		builder.setMinimumLatency(config.scheduleDelay(priority, nextRequestMs, attemptNumber))
		// A priority missing from configs makes this cast throw; NETWORK_UNMETERED selects network
		// type 2 instead of 1, and the other two flags add charging and idle requirements.
		val flags = (config.configs[priority] as UploadConfigValue).flags
		if (flags.contains(UploadFlag.NETWORK_UNMETERED)) {
			builder.setRequiredNetworkType(2)
		} else {
			builder.setRequiredNetworkType(1)
		}
		if (flags.contains(UploadFlag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true)
		}
		if (flags.contains(UploadFlag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true)
		}
		// attemptNumber is what the duplicate check above reads from pending jobs. The extras are
		// stored as Base64 text because PersistableBundle has no byte-array entry.
		val bundle = PersistableBundle()
		bundle.putInt("attemptNumber", attemptNumber)
		bundle.putString("backendName", contextValue.backendName)
		bundle.putInt("priority", PriorityCodes.toInt(priority))
		val contextExtras = contextValue.extras
		if (contextExtras != null) {
			bundle.putString("extras", Base64.encodeToString(contextExtras, 0))
		}
		builder.setExtras(bundle)
		val logArgs = arrayOf<Any?>(transportContext, jobId,
									config.scheduleDelay(priority, nextRequestMs, attemptNumber), nextRequestMs, attemptNumber)
		if (Log.isLoggable("TRuntime." + "JobInfoScheduler", 3)) {
			String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
						  *logArgs)
		}
		jobScheduler.schedule(builder.build())
	}
	
	/**
	 * A null response, a status other than 200 or 204, or a URL that does not parse to a Uri each
	 * report the same failure value to the listener and return.
	 */
	override fun II1IlLi1iL(responseMetadata: ResponseMetadata?) {
		val context = result as Context
		val deeplinkProcessor = resource as io.bidmachine.rendering.internal.deeplinkprocessor.IlLL11iiiIlLL_2
		val listener = state as io.bidmachine.rendering.internal.deeplinkprocessor.i1lLLiILI_2?
		val failure = io.bidmachine.util.iilLiILi_2.IlLL11iiiIlLL
		if (responseMetadata == null) {
			iILLIILii_2.i1iL1ILlll1lL(failure, listener)
			return
		}
		val statusCode = responseMetadata.statusCode
		if (statusCode != 200 && statusCode != 204) {
			iILLIILii_2.i1iL1ILlll1lL(failure, listener)
			return
		}
		val url = (responseMetadata.url as URL).toURI().toString()
		val uri: Uri? = IlLL1ILilL_2.Il1iIlL1L(url)
		if (uri == null) {
			iILLIILii_2.i1iL1ILlll1lL(failure, listener)
			return
		}
		// Uris the deeplink processor accepts are opened by it, using the current Activity when
		// the held reference yields one and the application context otherwise; all other Uris go
		// to the general opener with the application context.
		if (deeplinkProcessor.a(uri)) {
			val activityRef = IlLL1ILilL_2.iilLiILi
			val activity = activityRef?.get() as Activity?
			deeplinkProcessor.i1lLLiILI(activity ?: context, uri, listener)
			return
		}
		io.bidmachine.rendering.utils.IlLL11iiiIlLL_2.i1lLLiILI(context, uri, listener)
	}
	
	/**
	 * Sets up the single output track: the id must be generated before it is checked, a track of
	 * type 5 is requested for it, and the format from resource is sent to it, while the timestamp
	 * adjuster kept in state is used later by i1iL1ILlll1lL.
	 */
	override fun IIILLlIi1IilI(
		timestampAdjuster: IiiiiI1li,
		extractorOutput: io.bidmachine.media3.extractor.IlLL1ILilL_2,
		idGenerator: TrackIdSource,
	) {
		state = timestampAdjuster
		idGenerator.generateNewId()
		idGenerator.checkIdGenerated()
		val output = extractorOutput.track(idGenerator.trackId, 5)
		result = output
		output.IIILLlIi1IilI(resource as io.bidmachine.media3.common.IlLL1ILilL_2)
	}
	
	/**
	 * Each call starts at most one task and records it in result, which is null once the deque is
	 * empty; running every queued task needs one call per task.
	 */
	fun executeNext() {
		val task = (state as ArrayDeque<*>).poll() as iIlLlIIiL1IL_2?
		result = task
		task?.executeOnExecutor(resource as ThreadPoolExecutor)
	}
	
	/**
	 * Holding the state lock means only one event waits at a time, and the wait ends after 500 ms
	 * whether or not the echo arrived.
	 */
	override fun logEvent(bundle: Bundle?) {
		synchronized(state!!) {
			Objects.toString(bundle)
			Log.isLoggable("FirebaseCrashlytics", 2)
			// The latch must be published before the logger is called, or an echo delivered during
			// logEvent(bundle) would find result null and be missed.
			result = CountDownLatch(1)
			(resource as OriginEventLogger).logEvent(bundle)
			Log.isLoggable("FirebaseCrashlytics", 2)
			try {
				// wait for the "_ae" event to come back before returning
				if ((result as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
					Log.isLoggable("FirebaseCrashlytics", 2)
				}
			} catch (e: InterruptedException) {
			}
			// Clearing result makes onEvent ignore any echo that arrives after the wait is over.
			result = null
		}
	}
	
	/**
	 * urlPieces has one more entry than identifiers; after each piece, code 1 appends
	 * representationId as is, codes 2 to 4 format segmentNumber, bandwidth or time with that
	 * slot's tag under Locale.US, and any other code appends nothing. For example, pieces ["seg-",
	 * ".m4s"], identifiers [2] and tag "%05d" with segmentNumber 7 give "seg-00007.m4s".
	 */
	fun buildUri(representationId: String?, segmentNumber: Long, bandwidth: Int, time: Long): String {
		val urlPieces = resource as ArrayList<*>
		val identifierFormatTags = result as ArrayList<*>
		val identifiers = state as ArrayList<*>
		val builder = StringBuilder()
		for (index in 0 until identifiers.size) {
			builder.append(urlPieces[index] as String)
			if ((identifiers[index] as Int) == 1) {
				builder.append(representationId)
			} else if ((identifiers[index] as Int) == 2) {
				builder.append(String.format(Locale.US, identifierFormatTags[index] as String, segmentNumber))
			} else if ((identifiers[index] as Int) == 3) {
				builder.append(String.format(Locale.US, identifierFormatTags[index] as String, bandwidth))
			} else if ((identifiers[index] as Int) == 4) {
				builder.append(String.format(Locale.US, identifierFormatTags[index] as String, time))
			}
		}
		return builder.append(urlPieces[identifiers.size] as String).toString()
	}
	
	/**
	 * Each call wraps the reader in a fresh input remembered for currentInputPosition; once an
	 * extractor has been chosen, later calls reuse it without sniffing and without passing it the
	 * output again.
	 */
	fun init(
		dataReader: io.bidmachine.media3.datasource.iLlll1lIIL_2,
		uri: Uri,
		responseHeaders: Map<String, List<String>>,
		position: Long,
		length: Long,
		output: iilIilLll_2,
	) {
		val input = io.bidmachine.media3.extractor.iLIIL1IiL1i_2(dataReader, position, length)
		result = input
		if (state as Ill1L1lILi1_2? != null) {
			return
		}
		val extractors = (resource as IILiiIiLIi1i).createExtractors(uri, responseHeaders)
		val sniffFailures = FixedLists.builderWithCapacity(extractors.size)
		// A single candidate is taken without sniffing; with several, each is asked in turn and
		// the first to accept wins.
		if (extractors.size == 1) {
			state = extractors[0]
		} else {
			for (extractor in extractors) {
				// A rejection adds that extractor's sniff failure details, while an EOFException
				// during sniffing counts as a rejection that adds none.
				try {
					if (extractor.i1lLLiILI(input)) {
						state = extractor
						break
					}
					sniffFailures.addAll(extractor.getSniffFailureDetails())
				} catch (e: EOFException) {
				} finally {
					// After every attempt the input must either have an extractor chosen or still
					// sit at the start position, and i1i1I11iii1 is reset to 0 before the next
					// candidate.
					io.bidmachine.media3.common.util.i1lLLiILI_2.iLIIL1IiL1i(
						state as Ill1L1lILi1_2? != null || input.I1IIilIii1l == position)
					input.i1i1I11iii1 = 0
				}
			}
			// The message lists every candidate, e.g. "None of the available extractors (A, B)
			// could read the stream."
			if (state as Ill1L1lILi1_2? == null) {
				val message = "None of the available extractors (" + ListJoiner(", ")
					.join(ListTransforms.transform(FixedLists.asList(extractors),
												   androidx.media3.common.i1iL1ILlll1lL_2(25))) + ") could read the stream."
				val failures = sniffFailures.build()
				val exception = iLiLlLLIl1_2(message, null, false, 1)
				FixedLists.copyOf(failures)
				throw exception
			}
		}
		(state as Ill1L1lILi1_2).i1iL1ILlll1lL(output)
	}
	
	/**
	 * The block can adjust the freshly created config before it is wrapped; install later runs the
	 * stored body against it.
	 */
	override fun prepare(block: (Any?) -> Unit): Any {
		val config = (resource as () -> Any?).invoke()
		block.invoke(config)
		return PluginInstance(result as AttrKey, config, state as (Any?) -> Unit)
	}
	
	/**
	 * Loads the stored total on first read and caches it in result; when the predicate reports the
	 * total as out of time, the total is reset to 0.0 in memory and in the store, and a null total
	 * reads as 0.0.
	 */
	fun readValue(property: KProperty<*>): Double {
		val store = resource as KeyValueStore
		if (result as Double? == null) {
			result = store.getDouble("banner_revenue_accumulate")
		}
		val isOutTime = state as (Double) -> Boolean
		val current = result as Double?
		val fallback = 0.0
		if (isOutTime.invoke(current ?: 0.0)) {
			result = 0.0
			store.putDouble("banner_revenue_accumulate", 0.0)
		}
		val value = result as Double?
		return value ?: fallback
	}
	
	/**
	 * Takes a global permit, then a per-address permit, then connects; on failure the permits
	 * taken are released in reverse order and the error is rethrown. On success both stay held
	 * until release(address).
	 */
	suspend fun connect(
		address: io.ktor.network.sockets.iLIIL1IiL1i_2,
		configuration: ConfigBlock,
	): io.ktor.network.sockets.iILLIILii_2 {
		val limit = state as PermitSemaphore
		limit.acquire()
		try {
			val addressLimits = result as LockFreeMap
			val createLimit: () -> Any = LimitFactory(this, 25)
			// computeIfAbsent makes concurrent callers for the same address share one pool.
			val addressLimit = addressLimits.delegate.computeIfAbsent(address) { createLimit() } as PermitPoolImpl
			addressLimit.acquire()
			try {
				val selector = resource as Selector
				val customOptions = HashMap<Any?, Any?>()
				val baseOptions = io.ktor.network.sockets.I11iLlLIiIi1l_2(customOptions, 0)
				val copiedOptions = HashMap<Any?, Any?>(customOptions)
				val tcpOptions = io.ktor.network.sockets.I11iLlLIiIi1l_2(copiedOptions)
				val clientOptions = IliiL1LliI1i(HashMap<Any?, Any?>(copiedOptions))
				// These defaults are set before the configuration block runs, so the block can
				// override them.
				clientOptions.i1lLLiILI = true
				clientOptions.i1iL1ILlll1lL = -1
				clientOptions.IIILLlIi1IilI = Long.MAX_VALUE
				(configuration as (IliiL1LliI1i) -> Unit).invoke(clientOptions)
				return TcpConnector.connect(selector, address, clientOptions) as io.ktor.network.sockets.iILLIILii_2
			} catch (cause: Throwable) {
				addressLimit.release()
				throw cause
			}
		} catch (cause: Throwable) {
			limit.release()
			throw cause
		}
	}
	
	/**
	 * -1 means init has not yet created an input.
	 */
	fun currentInputPosition(): Long {
		val input = result as io.bidmachine.media3.extractor.iLIIL1IiL1i_2?
		if (input != null) {
			return input.I1IIilIii1l
		}
		return -1L
	}
	
	/**
	 * A null error is replaced by a generic "Failed to track URL" error before the URL list,
	 * tracker and action value are reported.
	 */
	override fun IlLL11iiiIlLL(o: Any?) {
		val error = o as io.bidmachine.utils.i1lLLiILI_2?
		val trackError = error ?: io.bidmachine.utils.i1lLLiILI_2.IIILLlIi1IilI("Failed to track URL")
		iILlLlLIiLI1I_2.iilLiILi(resource as List<*>, state as io.bidmachine.tracking.iilLiILi_2,
								 (result as TrackEventType).getActionValue(), trackError)
	}
	
	/**
	 * Launches in the stored scope on state's IlLL11iiiIlLL dispatcher and returns without waiting
	 * for the task.
	 */
	fun trackAdPhaseEvent(
		adPhase: io.bidmachine.rendering.internal.i1lLLiILI_2,
		eventType: io.bidmachine.rendering.model.ILill1111LIIi,
		phaseData: io.bidmachine.rendering.internal.IIiLLLI1IIi11?,
	) {
		(resource as Scope).launch((state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IlLL11iiiIlLL(),
								   block = PhaseEventTask(this, adPhase, eventType, phaseData, null, 22))
	}
	
	/**
	 * Without a registered controller, both callbacks run at once with onStart first; otherwise
	 * the optional context switch completes first, then the controller gets i1iL1ILlll1lL and
	 * IIILLlIi1IilI with reverse false.
	 */
	suspend fun startAnimation(
		view: View,
		eventType: io.bidmachine.rendering.model.ILill1111LIIi,
		switchContext: Boolean,
		onStart: Runnable?,
		onEnd: Runnable?,
	) {
		val controllers = result as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.i1lLLiILI_2>
		// Lookup is by view.id, so views sharing an id share one controller.
		val controller = controllers[view.id]
		if (controller == null) {
			onStart?.run()
			onEnd?.run()
			return
		}
		if (switchContext) {
			withContext((state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IlLL11iiiIlLL(),
						io.bidmachine.rendering.internal.animation.iLIIIIilI1ilI(view, null, 0))
		}
		controller.i1iL1ILlll1lL(view, eventType)
		controller.IIILLlIi1IilI(view, eventType, onStart, onEnd, false)
	}
	
	/**
	 * take() in the kind-6 branch blocks with no timeout, so that branch must not run on the main
	 * thread, where service connection callbacks are delivered, or it waits forever.
	 */
	fun requestOaid(callback: iiLiIl1IILI?) {
		when (kind) {
			6 -> {
				val connection = result as com.dravavo.z.i1lLLiILI_2
				val context = resource as Context
				try {
					context.packageManager.getPackageInfo("com.huawei.hwid", 0)
				} catch (e: Exception) {
				}
				val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
				intent.setPackage("com.huawei.hwid")
				if (context.bindService(intent, connection, 1)) {
					try {
						// the service connection hands over the binder through this queue
						val binder = (state as LinkedBlockingQueue<*>).take() as IBinder
						val service = iilii1liilI1(0)
						service.iIlIi1LIli = binder
						val oaid = service.ii11Iii1LII1l()
						service.iIiIi1lLIl1()
						callback?.iLIIIIilI1ilI(oaid)
					} catch (e: Exception) {
					} finally {
						// Once the bind has succeeded, the connection is unbound whether reading
						// the identifier succeeded or threw.
						context.unbindService(connection)
					}
				}
			}
			
			else -> {
				val context = resource as Context
				context.packageName
				val intent = Intent()
				intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
				// Here the service object is expected in state rather than a queue, and nothing
				// reaches the callback when state is still null right after binding.
				if (context.bindService(intent, result as com.dravavo.z.i1lLLiILI_2, 1)) {
					val service = state as iilii1liilI1?
					if (service != null) {
						// A failed first transaction leaves oaid null, and the callback receives
						// that null; every parcel is recycled in finally, even when transact
						// throws.
						val data = Parcel.obtain()
						val reply = Parcel.obtain()
						var oaid: String?
						try {
							data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
							service.iIlIi1LIli.transact(1, data, reply, 0)
							reply.readException()
							oaid = reply.readString()
						} catch (e: Exception) {
							oaid = null
						} finally {
							reply.recycle()
							data.recycle()
						}
						val sameService = state as iilii1liilI1
						val secondData = Parcel.obtain()
						val secondReply = Parcel.obtain()
						try {
							secondData.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
							sameService.iIlIi1LIli.transact(2, secondData, secondReply, 0)
							secondReply.readException()
							secondReply.readString()
						} catch (e: Exception) {
						} finally {
							secondReply.recycle()
							secondData.recycle()
						}
						(state as iilii1liilI1).i1l1I1ili1li()
						(state as iilii1liilI1).i1l1I1ili1li()
						callback?.iLIIIIilI1ilI(oaid)
					}
				}
			}
		}
	}
	
	/**
	 * The cancel action is registered before the request starts, so a cancellation can stop it;
	 * the request is delivered on the main looper, and both continuations share the same
	 * TaskCompletionSource.
	 */
	override fun accept(client: zzaz, source: TaskCompletionSource<Any>) {
		val locationClient = resource as FusedLocationProviderClient
		val cancellationToken = state as CancellationToken?
		val request = result as zzba
		val callback = CurrentLocationCallback(locationClient, source)
		if (cancellationToken != null) {
			cancellationToken.onCanceledRequested(com.android.billingclient.api.iIlIi1LIli(17, locationClient, callback))
		}
		locationClient.i1lLLiILI(request, callback, Looper.getMainLooper(), SourceContinuation(2, source), 2437)
			.continueWithTask(SourceContinuation(0, source))
	}
	
	/**
	 * A stored height of -1 defers to the fallback size, 0 or -2 use the measured height through
	 * WrapSize, and any other value, such as 120, is returned as is.
	 */
	override fun getHeight(): Int {
		val height = (result as ExtendedFloatingActionButton).iIiIi1lLIl1
		if (height == -1) {
			return (resource as FallbackSize).getHeight()
		}
		if (height != 0 && height != -2) {
			return height
		}
		return (state as WrapSize).button.measuredHeight
	}
	
	override val key: AttrKey
		get() = result as AttrKey
	
	/**
	 * Zero width or height becomes -2 and other values pass through, so width 0 and height 56 give
	 * (-2, 56); unlike getWidth, -1 is kept as is.
	 */
	override fun getLayoutParams(): ViewGroup.LayoutParams {
		val button = result as ExtendedFloatingActionButton
		val width = button.II11I1iI
		val height = button.iIiIi1lLIl1
		return ViewGroup.LayoutParams(if (width == 0) -2 else width, if (height != 0) height else -2)
	}
	
	override fun getPaddingEnd(): Int {
		return (result as ExtendedFloatingActionButton).II1LlIll1lL
	}
	
	override fun getPaddingStart(): Int {
		return (result as ExtendedFloatingActionButton).iIll1i11
	}
	
	/**
	 * Reads go through readValue, so the lazy load and the out-of-time reset apply.
	 */
	override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
		return readValue(property)
	}
	
	/**
	 * Same rule as getHeight, except that the 0 or -2 case asks WrapSize.getWidth.
	 */
	override fun getWidth(): Int {
		val width = (result as ExtendedFloatingActionButton).II11I1iI
		if (width == -1) {
			return (resource as FallbackSize).getWidth()
		}
		if (width != 0 && width != -2) {
			return width
		}
		return (state as WrapSize).getWidth()
	}
	
	/**
	 * Sample time is the adjuster's IIILLlIi1IilI plus offset i1iL1ILlll1lL, or IlLL11iiiIlLL()
	 * when IIILLlIi1IilI is the sentinel -9223372036854775807, and both reads hold the adjuster's
	 * lock. If either value is that sentinel, the sample is skipped; otherwise the whole data is
	 * written as one sample.
	 */
	override fun i1iL1ILlll1lL(data: io.bidmachine.media3.common.util.IlLL1ILilL_2) {
		io.bidmachine.media3.common.util.i1lLLiILI_2.IIiLLLI1IIi11(state as IiiiiI1li)
		val adjuster = state as IiiiiI1li
		val sampleTimeUs = synchronized(adjuster) {
			val lastTimestampUs = adjuster.IIILLlIi1IilI
			if (lastTimestampUs != -9223372036854775807L) lastTimestampUs + adjuster.i1iL1ILlll1lL else adjuster.IlLL11iiiIlLL()
		}
		val sameAdjuster = state as IiiiiI1li
		val offsetUs = synchronized(sameAdjuster) {
			sameAdjuster.i1iL1ILlll1lL
		}
		if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
			val format = resource as io.bidmachine.media3.common.IlLL1ILilL_2
			// The format is rebuilt only when the offset changes, so consecutive samples with the
			// same offset send it to the track once.
			if (offsetUs != format.ILIi1L11I1l) {
				val builder = format.i1lLLiILI()
				builder.IliiL1LliI1i = offsetUs
				val updatedFormat = io.bidmachine.media3.common.IlLL1ILilL_2(builder)
				resource = updatedFormat
				(result as io.bidmachine.media3.extractor.iILlIl1IilI1i_2).IIILLlIi1IilI(updatedFormat)
			}
			val sampleSize = data.i1lLLiILI()
			(result as io.bidmachine.media3.extractor.iILlIl1IilI1i_2).IlLL11iiiIlLL(data, sampleSize, 0)
			(result as io.bidmachine.media3.extractor.iILlIl1IilI1i_2).i1iL1ILlll1lL(sampleTimeUs, 1, sampleSize, 0, null)
		}
	}
	
	/**
	 * Returns true at the first network with capability 12; a network whose capabilities are null
	 * counts as offline.
	 */
	override fun isOnline(): Boolean {
		val connectivityManager = resource as ConnectivityManager
		for (network in connectivityManager.allNetworks) {
			val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
			if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
				return true
			}
		}
		return false
	}
	
	/**
	 * Returns both permits from a successful connect; with no pool for the address, only the
	 * global permit is released.
	 */
	fun release(address: io.ktor.network.sockets.iLIIL1IiL1i_2) {
		val addressLimit = (result as LockFreeMap).delegate[address] as PermitPoolImpl?
		addressLimit?.release()
		(state as PermitSemaphore).release()
	}
	
	/**
	 * The map entry is written before the suspending withContext, so other callers can find the
	 * controller while this call is still suspended.
	 */
	suspend fun registerAnimation(
		view: View,
		controller: io.bidmachine.rendering.internal.animation.i1lLLiILI_2,
		eventType: io.bidmachine.rendering.model.ILill1111LIIi,
		switchContext: Boolean,
	) {
		val controllers = result as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.i1lLLiILI_2>
		controllers[view.id] = controller
		if (switchContext) {
			withContext((state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IlLL11iiiIlLL(),
						io.bidmachine.rendering.internal.animation.iLIIIIilI1ilI(view, null, 0))
		}
		controller.i1iL1ILlll1lL(view, eventType)
	}
	
	/**
	 * Same lookup and no-controller shortcut as startAnimation, but it passes reverse through and
	 * skips i1iL1ILlll1lL.
	 */
	suspend fun runAnimation(
		view: View,
		eventType: io.bidmachine.rendering.model.ILill1111LIIi,
		reverse: Boolean,
		switchContext: Boolean,
		onStart: Runnable?,
		onEnd: Runnable?,
	) {
		val controllers = result as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.i1lLLiILI_2>
		val controller = controllers[view.id]
		if (controller == null) {
			onStart?.run()
			onEnd?.run()
			return
		}
		if (switchContext) {
			withContext((state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IlLL11iiiIlLL(),
						io.bidmachine.rendering.internal.animation.iLIIIIilI1ilI(view, null, 0))
		}
		controller.IIILLlIi1IilI(view, eventType, onStart, onEnd, reverse)
	}
	
	/**
	 * Counts down only for "_ae" and only while logEvent holds a latch in result.
	 */
	override fun onEvent(bundle: Bundle?, name: String?) {
		val latch = result as CountDownLatch?
		if (latch != null && "_ae" == name) {
			latch.countDown()
		}
	}
	
	/**
	 * Runs the plugin body against a new builder, keeps its onClose on the instance, then installs
	 * each collected hook with its handler in the order added.
	 */
	override fun install(plugin: Any, scope: ApiClient) {
		val instance = plugin as PluginInstance
		val builder = PluginBuilder(instance.key, scope, instance.config)
		instance.body.invoke(builder)
		instance.onClose = builder.onClose
		for (handler in builder.hooks as ArrayList<HookHandler>) {
			handler.hook.install(scope, handler.handler)
		}
	}
	
	override fun onSuccess(o: Any?) {
		o as String?
	}
	
	/**
	 * Any Number is accepted and stored as a Double, so an Int 5 becomes 5.0; the value is cached
	 * and persisted together, so readValue sees it without reloading.
	 */
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
		val doubleValue = (value as Number).toDouble()
		result = doubleValue
		(resource as KeyValueStore).putDouble("banner_revenue_accumulate", doubleValue)
	}
	
	/**
	 * unregisterNetworkCallback throws for a callback that is not registered, so this is called
	 * once per instance built with the ConnectivityManager constructor.
	 */
	override fun shutdown() {
		(resource as ConnectivityManager).unregisterNetworkCallback(result as ConnectivityCallback)
	}
	
	companion object {
		
		/**
		 * Uses the reported state for the changed network and live capabilities for the others,
		 * stopping at the first online one; losing one network while another still has capability
		 * 12 still gives true.
		 */
		@JvmStatic
		fun onConnectivityChange(handler: MultiTaskHandler, network: Network, isOnline: Boolean) {
			val connectivityManager = handler.resource as ConnectivityManager
			var anyOnline = false
			for (candidate in connectivityManager.allNetworks) {
				val online = if (candidate == network) {
					isOnline
				} else {
					val networkCapabilities = connectivityManager.getNetworkCapabilities(candidate)
					networkCapabilities != null && networkCapabilities.hasCapability(12)
				}
				if (online) {
					anyOnline = true
					break
				}
			}
			// Once the loader's image loader reference is cleared, the callbacks are shut down
			// instead of updated.
			val callbacks = handler.state as LoaderCallbacks
			if (callbacks.imageLoader.get() as LoaderImpl? != null) {
				callbacks.isOnline = anyOnline
			} else {
				callbacks.shutdown()
			}
		}
		
		/**
		 * Suspends until ElementTask finishes on state's IlLL11iiiIlLL dispatcher and returns its
		 * value.
		 */
		@JvmStatic
		suspend fun runElementTask(
			handler: MultiTaskHandler,
			adElement: io.bidmachine.rendering.internal.adform.i1lLLiILI_2,
		): Any? {
			return withContext((handler.state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IlLL11iiiIlLL(),
							   ElementTask(adElement, null, 21))
		}
		
		/**
		 * Launches on state's IIILLlIi1IilI dispatcher without waiting, unlike trackAdPhaseEvent,
		 * which uses IlLL11iiiIlLL; both controllers default to null.
		 */
		@JvmStatic
		fun trackElementEvent(
			handler: MultiTaskHandler,
			adElement: io.bidmachine.rendering.internal.adform.i1lLLiILI_2,
			eventType: io.bidmachine.rendering.model.ILill1111LIIi,
			firstController: io.bidmachine.rendering.internal.controller.iLIIIIilI1ilI? = null,
			secondController: io.bidmachine.rendering.internal.controller.iLIIIIilI1ilI? = null,
		) {
			(handler.resource as Scope).launch(
				(handler.state as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IIILLlIi1IilI(),
				block = EventTrackTask(handler, adElement, eventType, firstController, secondController, null, 13))
		}
	}
}
