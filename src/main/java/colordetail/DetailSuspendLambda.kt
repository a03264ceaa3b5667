/*
 * Runs about thirty unrelated small coroutine bodies from one suspend-lambda class, choosing the
 * body by caseIndex. Each instance holds two untyped slots, payload and target, and the secondary
 * constructors fill them in a different argument order. create rebuilds a copy for the same case,
 * and some cases put the create argument into target. invoke builds that copy and runs
 * invokeSuspend on it at once, where the chosen case casts both slots to the types it needs. No
 * case calls a suspending function, so each returns its value straight away, which can be Unit, a
 * Bitmap, a Boolean or whatever the invoked code returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package colordetail

import analytics.LbMain
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.i1iL1ILlll1lL
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavHostController
import bidder.Bidder
import billing.PurchaseCallback
import clock.Clocks
import coloraction.ColorItemAction
import coloredit.ColorEditModel
import coloritem.ColorItem
import colorpage.ColorPageModel
import com.melnelia.billing.amazon.BillingAmazon
import com.google.firebase.messaging.IlLL1ILilL_2
import datasource.SourceBinder
import datasource.SourceEvent
import datasource.SourceHolder
import dispatch.ActionDispatcher
import emitter.Emitter
import filecheck.FileChecker
import fileutil.saveTxtToFile
import imagebidder.ImageBidder
import io.bidmachine.Iililli1lI
import io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
import io.bidmachine.media3.ui.illliIIl_2
import io.bidmachine.nativead.tasks.IlLL11iiiIlLL_2
import io.bidmachine.nativead.tasks.iLIIIIilI1ilI
import io.bidmachine.rendering.iLlll1lIIL_2
import io.bidmachine.rendering.internal.meanbackground.IILiiIiLIi1i
import io.bidmachine.rendering.internal.repository.IIiLLLI1IIi11
import io.bidmachine.rendering.model.II1LlI1i
import io.bidmachine.util.cache.ilLLiIilIIl
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import navintent.BackIntent
import navintent.NavIntent
import navintent.RouteIntent
import navlambda.NavOptionsLambda
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import pagedholder.PagedHolder
import pagedview.PagedView
import paint.PaintModel
import paintreg.Bs_Reg
import painttimer.PaintTimer
import store.BidderStore
import taskqueue.TaskQueue

/**
 * caseIndex selects the branch in both create and invokeSuspend, so a new case needs matching
 * branches in both, with the same slot order; the Boolean argument is not stored.
 */
class DetailSuspendLambda(val caseIndex: Int,  completion: Continuation<*>?
,arg1: Any?, arg2: Any?, arg3: Boolean) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed at construction; every case reads its main input or receiver object from here or from
     * target.
     */
    val payload: Any? = arg1

    /**
     * Mutable because create, for cases 16, 14, 12, 5 and the default case, builds the copy first
     * and then assigns the create argument to this slot.
     */
    var target: Any? = arg2

    /**
     * With one argument, arg0 becomes payload and target starts as null until create assigns it.
     */
    constructor(arg0: Any?, completion: Continuation<*>?,caseIndex: Int) : this( caseIndex, completion,arg0
        , null,false) {}

    /**
     * Arguments are swapped: arg1 becomes payload and arg0 becomes target, so create passing
     * (target, payload) keeps each value in its own slot.
     */
    constructor(arg0: Any?, arg1: Any?, completion: Continuation<*>?,caseIndex: Int) : this( caseIndex, completion,arg1
        , arg0,false) {}

    /**
     * Copies the slots into a fresh instance with the same caseIndex. value is used only where a
     * branch assigns it to target, for example case 14, where it becomes the MutablePreferences
     * the edit block runs on.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            29->{
                // The casts are to nullable types, so a null slot passes through, and a wrong type
                // fails here rather than later in invokeSuspend.
                DetailSuspendLambda( target as File?,payload as BitmapFactory.Options?, completion, 29)
            }
            28->{
                DetailSuspendLambda(28,  completion,payload, target,false)
            }
            27->{
                DetailSuspendLambda( target ,payload, completion, 27)
            }
            26->{
                DetailSuspendLambda(26,  completion,payload, target,false)
            }
            25->{
                DetailSuspendLambda( target ,payload, completion, 25)
            }
            24->{
                DetailSuspendLambda(24,  completion,payload, target,false)
            }
            23->{
                DetailSuspendLambda( target ,payload, completion, 23)
            }
            22->{
                DetailSuspendLambda( target ,payload as Uri?, completion, 22)
            }
            21->{
                DetailSuspendLambda( target ,payload as Uri?, completion, 21)
            }
            20->{
                DetailSuspendLambda( target as Context?,payload as File?, completion, 20)
            }
            19->{
                DetailSuspendLambda( target ,payload as Map<*, *>?, completion, 19)
            }
            18->{
                DetailSuspendLambda( target ,payload, completion, 18)
            }
            17->{
                DetailSuspendLambda(17,  completion,payload as MutableFloatState?, target as MutableFloatState?,false)
            }
            16->{
                // For case 16 the payload slot keeps the image bidder, and target is replaced by
                // the create argument, which invokeSuspend does not read.
                val  spp=  DetailSuspendLambda( payload,  completion, 16)
                spp.target=value
                spp
            }
            15->{
                DetailSuspendLambda( target ,payload as Int?, completion, 15)
            }
            14->{
                val  spp=  DetailSuspendLambda( payload as Function1<*, *>?,  completion, 14)
                spp.target=value
                spp
            }
            13->{
                DetailSuspendLambda( target ,payload, completion, 13)
            }
            12->{
                val  spp=  DetailSuspendLambda( payload,  completion, 12)
                spp.target=value
                spp
            }
            11->{
                DetailSuspendLambda( target as String?,payload, completion, 11)
            }
            10->{
                DetailSuspendLambda( target ,payload as MutableState<*>?, completion, 10)
            }
            9->{
                DetailSuspendLambda( target as State<*>?,payload, completion, 9)
            }
            8->{
                DetailSuspendLambda( target as PagerState?,payload as MutableState<*>?, completion, 8)
            }
            7->{
                DetailSuspendLambda( target as String?,payload, completion, 7)
            }
            6->{
                DetailSuspendLambda( target as NavHostController?,payload, completion, 6)
            }
            5->{
                val  spp=  DetailSuspendLambda( payload as Function0<*>?,  completion, 5)
                spp.target=value
                spp
            }
            4->{
                DetailSuspendLambda( target ,payload as Int?, completion, 4)
            }
            3->{
                DetailSuspendLambda( target as BillingAmazon?, payload as ArrayList<*>?, completion, 3)
            }
            2->{
                DetailSuspendLambda( target as WebView?,payload as String?, completion, 2)
            }
            1->{
                DetailSuspendLambda( target as String?,payload, completion, 1)
            }
            else -> {
                // Covers case 0 and any index not listed above; such an instance is built with
                // index 0 and runs the default branch.
                val  spp=  DetailSuspendLambda( payload,  completion, 0)
                spp.target=value
                spp
            }
        }
    }

    /**
     * Every call makes a new instance, so repeated invocations do not share slot state; the Result
     * passed in is not read by any case.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as DetailSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(wt: Result<Any?>): Any? {
        when (caseIndex) {
            29->{
                // Decodes an image file and returns null when the file is null, fails
                // FileChecker.isValid, has length 0, or decoding throws.
                var target = target as File?
                var imgData: Bitmap? = null
                if (target != null) {
                    // Here payload must be a non-null BitmapFactory.Options; a null payload fails
                    // this cast whenever a file is given.
                    var payload = payload as BitmapFactory.Options
                    // Zero-length files are skipped before decodeFile is tried.
                    if (FileChecker.isValid(target) && target.length() > 0L) {
                        try {
                            imgData = BitmapFactory.decodeFile(target.path, payload)
                        } catch (e: Throwable) {
                        }
                    }
                }
                return imgData
            }
            28->{
                (payload as iLlll1lIIL_2).onSuccess(target)
                return Unit
            }
            27->{
                var target = target as iLlll1lIIL_2
                target.II1IlLi1iL(payload as II1LlI1i)
                return Unit
            }
            26->{
                ((payload as IlLL1ILilL_2).iIlIi1LIli_2 as IIILLlIi1IilI_2).onSuccess(target)
                return Unit
            }
            25->{
                var target = target as IlLL1ILilL_2
                (target.iIlIi1LIli_2 as IIILLlIi1IilI_2).II1IlLi1iL(payload as II1LlI1i)
                return Unit
            }
            24->{
                var payload = payload as IIiLLLI1IIi11
                val value = payload.IlLL11iiiIlLL.value as ilLLiIilIIl?
                value?.iLlll1lIIL(target)
                return Unit
            }
            // Passes target to the one-argument function when target is non-null. Otherwise it
            // calls the zero-argument function, with result recording whether the first branch
            // ran.
            23->{
                var payload = payload as IILiiIiLIi1i
                var result: Any? = null
                val value = target
                if (value != null) {
                    (payload.i1i1I11iii1 as Function1<Any?, Any?>).invoke(value)
                    result = Unit
                }
                if (result == null) {
                    (payload.II1LlI1i as Function0<Any?>).invoke()
                }
                return Unit
            }
            22->{
                var target = target as IlLL11iiiIlLL_2
                var payload = payload as Uri?
                var task = target.Il1iIlL1L as iLIIIIilI1ilI
                task.iLlll1lIIL(target, payload)
                return Unit
            }
            // Hands the Uri to the listener's callback, then removes target from the queue's task
            // list before runNext is called.
            21->{
                var target = target as IlLL11iiiIlLL_2
                var listener = target.Il1iIlL1L as illliIIl_2
                var payload = payload as Uri
                (listener.iIlIi1LIli as Function1<Uri, Any?>).invoke(payload)
                var queue = listener.I1iIIilLII1ii_2 as TaskQueue
                (queue.tasks as CopyOnWriteArrayList<Any?>).remove(target)
                queue.runNext()
                return Unit
            }
            // Copies a string from global settings into the payload file. A missing setting
            // returns early without creating any directory, and any exception is swallowed, so
            // this case returns Unit whatever happens.
            20->{
                var target = target as Context
                var payload = payload as File
                try {
                    var dfp = Settings.Global.getString(target.contentResolver, "bmsdk_dfp")
                        ?: return Unit
                    // Parent directories are created first so that writing into a new folder does
                    // not fail.
                    payload.parentFile?.mkdirs()
                    saveTxtToFile(payload,dfp)
                }catch (e:Throwable){
                }
                return Unit
            }
            19->{
                var target = target as Iililli1lI
                var payload = payload as Map<Any?, Any?>
                target.I1IIilIii1l.onCollected(payload)
                return Unit
            }
            // Wraps the item in a ColorItemAction and hands it to the dispatcher.
            18->{
                var target = target as ActionDispatcher
                var payload = payload as ColorItem
                target.dispatch(ColorItemAction(payload))
                return Unit
            }
            // Sets both float states to 1.0f, payload first and then target.
            17->{
                var payload = payload as MutableFloatState
                payload.floatValue = 1.0f
                (target as MutableFloatState).floatValue = 1.0f
                return Unit
            }
            // Loads the stored file for this bidder's uid, decodes it and copies its pixels into
            // an IntArray. The bidder's pixels, width and height change only when the bytes were
            // read; runCatching discards decoding errors.
            16->{
                var target = payload as ImageBidder
                runCatching {
                    val path = BidderStore.pathOf(target.bean.getUid())
                    var bytes: ByteArray? = null
                    try {
                        val source = FileSystem.SYSTEM.source(path.toPath()).buffer()
                        // If reading fails, the source is closed, any close error is attached as
                        // suppressed, and the read error is rethrown to the catch below, which
                        // leaves bytes null.
                        try {
                            bytes = source.readByteArray()
                        } catch (e: Throwable) {
                            try {
                                source.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            source.close()
                        } catch (e: Throwable) {
                        }
                    } catch (e: Exception) {
                        // an unreadable file leaves the pixels unset
                    }
                    if (bytes != null) {
                        val imageBitmap = bytes.i1iL1ILlll1lL()
                        val width = imageBitmap.width
                        val height = imageBitmap.height
                        // One Int per pixel, so a 100 by 50 image needs 5000 entries; getPixels
                        // uses width as the row stride.
                        val pixels = IntArray(width * height)
                        var androidBitmap = imageBitmap.asAndroidBitmap()
                        var needRecycle = false

                        // Android's getPixels cannot read HARDWARE bitmaps, so a software
                        // ARGB_8888 copy is read instead.
                        if (androidBitmap.getConfig() == Bitmap.Config.HARDWARE) {
                            // Create a software copy
                            androidBitmap = androidBitmap.copy(Bitmap.Config.ARGB_8888, false)
                            needRecycle = true
                        }
                        androidBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        // Only the temporary copy is recycled; the decoded bitmap itself is left
                        // alone.
                        if (needRecycle) {
                            androidBitmap.recycle()
                        }
                        // All three fields are set together after the array is filled.
                        target.pixels =pixels
                        target.width=width
                        target.height=height
                    }
                }

                return Unit
            }
            // Forwards the index, which may be null, to the listener if one is set.
            15->{
                var target = target as PagedHolder
                var payload = payload as Int?
                target.listener?.onIndexChanged(payload)
                return Unit
            }
            // Runs the edit block on the preferences object that create stored in target.
            14->{
                var target = target as MutablePreferences
                var payload = payload as MutablePreferences.() -> Unit
                payload.invoke(target)
                return Unit
            }
            // Passes the event's value to the binder's receiver.
            13->{
                var target= target as SourceBinder
                var payload = payload as SourceEvent

                target.receiver.accept(payload.value)
                return Unit
            }
            // Loads the source through its loader and emits the loaded value. It returns what emit
            // returns, or null when there is no loader or the loader returns null.
            12->{
                var payload = payload as SourceHolder
                var target = target as Emitter
                var source = payload.source
                var data: Any? = null
                val loader = source.loader
                if (loader != null) {
                    val value = loader.load(source)
                    if (value != null) {
                        data=target.emit(value)
                    }
                }
                return data
            }
            // Looks up the bidder for the key in target, attaches it to the paint model and
            // applies the item's color type. While doing so it brackets the work with PaintTimer
            // loading flags and timestamps, and returns whether a bidder was found.
            11->{
                var payload = payload as PaintModel
                var target = target as String
                var isSearch = true
                PaintTimer.isLoading = true
                val clock = Clocks.SYSTEM
                PaintTimer.loadStartTime = clock.now().toEpochMillis()
                val bidder: Bidder? = BidderStore.find(target)
                if (bidder != null) {
                    payload.bidder = bidder
                    bidder.applyColorType(payload.colorItem.getColorBean().getColorType())
                } else {
                    isSearch = false
                }
                // While paused, the time since pauseTime is added to pausedDuration, floored at
                // zero. For example, pauseTime 1000 and now 1600 add 600, and a clock reading of
                // 900 adds 0.
                if (PaintTimer.isPaused && PaintTimer.pauseTime != 0L) {
                    val pausedDuration = PaintTimer.pausedDuration
                    val elapsed = clock.now().toEpochMillis() - PaintTimer.pauseTime
                    PaintTimer.pausedDuration = pausedDuration + (if (elapsed >= 0L) elapsed else 0L)
                }
                // Loading ends and its end time is recorded whether or not a bidder was found.
                PaintTimer.isLoading = false
                PaintTimer.loadEndTime = clock.now().toEpochMillis()
                return isSearch
            }
            // Shows the paint entry each time, but the flag lets LbMain.show("enter_paint") run
            // only once for as long as the state stays true.
            10->{
                var bs_paint = target as PaintModel
                var isMore = payload as MutableState<Boolean>


                bs_paint.show(Bs_Reg.enter_paint)
                if (!isMore.value) {

                    isMore.value = true
                    LbMain.show("enter_paint")
                }
                return Unit
            }
            // When the state is true, the controller restarts by clearing stopped, then calling
            // start and resume. When it is false, stopped is set, both callbacks get false, and
            // each of the three jobs is cancelled and set to null.
            9->{
                var payload = payload as PlayController
                var target = target as State<Boolean>

                if (target.value) {
                    payload.stopped = false
                    payload.start()
                    payload.resume()
                } else {
                    payload.stopped = true
                    payload.onStateChanged.invoke(false)
                    payload.onActiveChanged.invoke(false)
                    payload.mainJob?.cancel(null)
                    payload.mainJob = null
                    payload.extraJob?.cancel(null)
                    payload.extraJob = null
                    payload.timerJob?.cancel(null)
                    payload.timerJob = null
                }
                return Unit
            }
            // Sets the flag the first time the pager's value is non-zero; nothing in this case
            // resets it.
            8->{
                var target = target as PagerState
                var isMore = payload as MutableState<Boolean>


                if (target.iILLIILii() !=0)
                    if (!isMore.value) {
                        isMore.value = true
                    }
                return Unit
            }
            // Looks up the bidder for the key the same way as case 11, but for the edit model and
            // without timing, and returns whether one was found.
            7->{
                var payload = payload as ColorEditModel
                var target = target as String
                val isSearch: Boolean
                var err: Bidder? = null
                // apply stores the lookup result in err while it is compared, so the else branch
                // runs only with err set.
                if (BidderStore.find(target).apply { err = this } == null) {
                    isSearch = false
                } else {
                    payload.bidder = err
                    err!!.applyColorType(payload.colorItem.getColorBean().getColorType())
                    isSearch = true
                }
                return isSearch
            }
            // Handles a navigation intent. A back intent calls i1iL1ILlll1lL on the controller
            // only when a previous back-stack entry exists, and a route intent navigates with
            // options from NavOptionsLambda case 6.
            6->{
                var payload = payload as NavIntent
                var target = target as NavHostController
                try {
                    if (payload is BackIntent) {
                        if (target.previousBackStackEntry != null) {
                            target.i1iL1ILlll1lL()
                        }
                    } else if (payload is RouteIntent) {
                        target.navigate(payload.route, NavOptionsLambda(6, payload, target))
                    } else {
                        // Any other intent type throws here, and the catch below swallows it along
                        // with any navigation error.
                        throw NoWhenBranchMatchedException()
                    }
                } catch (t: Throwable) {

                }
                return Unit
            }
            // Runs the blocking function, with ThreadState tied to the scope's job, and returns
            // the function's result.
            5->{
                var payload = payload as Function0<Any?>
                var target = target as CoroutineScope
                val coroutineContext = target.coroutineContext
                // runs the blocking call so that cancelling the job interrupts the thread
                try {
                    val threadState = ThreadState()
                    threadState.setup(coroutineContext.job)
                    try {
                        return payload.invoke()
                    } finally {
                        // The interrupt state is cleared in finally, so it is cleared on success,
                        // failure or interruption alike.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // An interruption is rethrown as a CancellationException with the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            // Forwards the index to the listener only while the view is attached to a window;
            // otherwise it does nothing.
            4->{
                var target = target as PagedView
                var payload = payload as Int?
                if (!target.isAttachedToWindow) {
                    return Unit
                }
                target.listener?.onIndexChanged(payload)
                return Unit
            }
            // Reports the item list to the billing object's purchase callback with the fixed
            // arguments 1, false and true.
            3->{
                var target = target as BillingAmazon
                (target.callback as PurchaseCallback).onPurchaseResult(1, false, payload as ArrayList<*>, true)
                return Unit
            }
            // Loads the payload string as a URL in the WebView.
            2->{
                var target = target as WebView
                target.loadUrl(payload as String)
                return Unit
            }
            // Same lookup as case 7 for the page model. When a bidder is found, colorItem must be
            // non-null, or the !! throws.
            1->{
                var payload = payload as ColorPageModel
                var target = target as  String
                val isSearch: Boolean
                var err: Bidder? = null
                if (BidderStore.find(target).apply { err = this } == null) {
                    isSearch = false
                } else {
                    payload.bidder = err
                    err!!.applyColorType(payload.colorItem!!.getColorBean().getColorType())
                    isSearch = true
                }
                return isSearch
            }
            else -> {
                // Launches StateSuspendLambda case 1 on the float state in the given scope and
                // returns without waiting for it.
                var target = target as CoroutineScope
                target.launch(block = StateSuspendLambda(payload as MutableFloatState, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }

}
