/*
 * Serves as a multi-role controller whose behavior is chosen by the adType code given at
 * construction, while the untyped target field holds a different collaborator for each role: a
 * location buffer, an image cache, an analytics reporter, a video task holder, a splash ad model,
 * a lifecycle helper, an SDK context or another controller. The callback methods either switch on
 * adType or cast target directly, so each controller must be built with the target its role
 * expects before any callback reaches it. Static helpers supply a shared image cache singleton,
 * reflective system property reads and plain GET requests. Instance methods measure view geometry,
 * report exceptions, resolve the advertising identifier per device maker, walk view trees for
 * recording, and read or append an analytics text file.
 */
package com.dravavo.ads;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.rixengine.analytics.AlxReportBean;
import com.rixengine.api.AlxSplashAdListener;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxBaseUIData;
import com.rixengine.entity.AlxSplashUIData;
import com.rixengine.glittle.cache.ImageCacheKey;
import com.rixengine.glittle.request.BaseRequestOptions;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.http.AlxHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTaskController implements AdTaskCallback, AdViewCallback, AdLinkCallback {
    /**
     * Lazily created shared controller whose target is the image cache; it is volatile so the
     * double-checked locking in getInstance publishes a fully built object to other threads.
     */
    public static volatile AdTaskController instance;
    /**
     * Holds the role-specific collaborator; methods cast it without a check, so a target of the
     * wrong type throws ClassCastException at its first use.
     */
    public Object target;
    /**
     * Read by onSuccess, onError and traverseViews: 3 selects video task handling, 10 splash show
     * handling and 1 window-wide view traversal, while other values take the default branches.
     */
    public final int adType;

    /**
     * Role 5 with a two-element buffer that getViewRect fills with screen coordinates; the buffer
     * is reused, so concurrent calls on one controller share it.
     */
    public AdTaskController() {
        this.adType = 5;
        this.target = new int[2];
    }

    /**
     * Leaves target null, so the caller must assign it before use, as getInstance does.
     */
    public AdTaskController(int adType) {
        this.adType = adType;
    }

    public AdTaskController(Object target, int adType) {
        this.adType = adType;
        this.target = target;
    }

    /**
     * The unsynchronized read keeps the common path lock-free, and the second check inside the
     * lock stops two threads from each creating a cache.
     */
    public static AdTaskController getInstance() {
        if (instance == null) {
            synchronized (AdTaskController.class) {
                if (instance == null) {
                    AdTaskController instance2 = new AdTaskController(0);
                    // The budget is an eighth of the maximum heap in bytes; for example, a heap of
                    // 268435456 bytes gives 33554432.
                    int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 8;
                    instance2.target = new ImageLruCache(maxMemory);
                    instance = instance2;
                }
            }
        }
        return instance;
    }

    /**
     * Calls the hidden static SystemProperties.get through reflection, passing "unknown" as the
     * default, so a missing key yields "unknown" while a reflection failure yields null.
     */
    public static String getSystemProperty(String key) {
        String str = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            str = (String) systemProperties.getMethod("get", new Class[]{String.class, String.class})
                    .invoke(systemProperties, new Object[]{key, "unknown"});
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * Builds a GET request with cookies enabled, no body, headers or extras and a form content
     * type, then returns whatever HttpRequestExecutor.execute produces.
     */
    public static AlxHttpResponse requestGet(String str) {
        AlxHttpMethod alxHttpMethod = AlxHttpMethod.GET;
        HttpRequestOptions build = new HttpRequestOptions(0);
        build.useCookieManager = true;
        build.method = alxHttpMethod.getValue();
        build.url = str;
        build.data = null;
        build.contentType = "application/x-www-form-urlencoded;charset=UTF-8";
        build.headers = null;
        build.extras = null;
        if (alxHttpMethod != null) {
            build.method = alxHttpMethod.getValue();
        }
        return new HttpRequestExecutor(build).execute();
    }

    /**
     * Returns the view's on-screen position and size as JSON, or an all-zero rect for a null view;
     * target must be the int[2] from the no-argument constructor.
     */
    public final JSONObject getViewRect(View view) {
        int[] iArr = (int[]) this.target;
        if (view == null) {
            return ViewJsonUtils.buildRect(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Writes x into index 0 and y into index 1 of the shared buffer.
        view.getLocationOnScreen(iArr);
        return ViewJsonUtils.buildRect(iArr[0], iArr[1], width, height);
    }

    /**
     * Serializes the throwable's class, message and stack frames to JSON and queues it as event
     * 2001 on the reporter's handler; every failure is swallowed, so reporting never throws back
     * into the caller. Target must be an AnalyticsReporter.
     */
    public final void reportException(Context context, Throwable th) {
        TextUtils.isEmpty(null);
        String str = null;
        try {
            JSONObject jSONObject = new JSONObject();
            if (!TextUtils.isEmpty(null)) {
                jSONObject.put("msg", null);
            }
            // For example "java.lang.IllegalStateException: bad state"; a null message appears as
            // the text "null".
            jSONObject.put("extype", th.getClass().getName() + ": " + th.getMessage());
            StackTraceElement[] stackTrace = th.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                JSONArray jSONArray = new JSONArray();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    jSONArray.put(String.valueOf(stackTraceElement));
                }
                jSONObject.put("ex", jSONArray);
            }
            str = jSONObject.toString();
        } catch (Exception ignored) {
        }
        // str is still null if building the JSON failed, and in that case nothing is sent.
        if (!TextUtils.isEmpty(str)) {
            AnalyticsReporter reporter = (AnalyticsReporter) this.target;
            if (context != null && !TextUtils.isEmpty("2001") && reporter != null) {
                try {
                    if ((AnalyticsHandler) reporter.handler != null) {
                        AlxReportBean alxReportBean = new AlxReportBean();
                        alxReportBean.eventId = "2001";
                        alxReportBean.desc = null;
                        alxReportBean.json = str;
                        // The directory the handler receives, placed under the SDK root directory.
                        String str4 = AdUtils.getRootDir(context) + "/alx/analytics/";
                        Message obtainMessage = ((AnalyticsHandler) reporter.handler).obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("dir", str4);
                        bundle.putSerializable("data", alxReportBean);
                        // Code 100 is what the handler receives as the message type for this
                        // analytics write.
                        obtainMessage.what = 100;
                        // Pending messages and callbacks are cleared before sending, so only the
                        // newest report stays queued.
                        obtainMessage.setData(bundle);
                        ((AnalyticsHandler) reporter.handler).removeCallbacksAndMessages(null);
                        ((AnalyticsHandler) reporter.handler).sendMessage(obtainMessage);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Video role 3 posts VideoTaskRunnable code 0 to the holder's handler thread, splash role 10
     * fires the show URLs and the listener, and any other role advances the lifecycle helper only
     * while it is running.
     */
    @Override
    public final void onSuccess() {
        switch (this.adType) {
            case 3:
                AdLogger.logDebug(AlxLogLevel.MARK, "AlxVideoTaskImpl",
                        "onSuccess:" + Thread.currentThread().getName());
                try {
                    // The holder's handler decides which thread the runnable runs on; when it is
                    // null, the event is dropped.
                    Handler handler = (Handler) ((AdHolder) this.target).handler;
                    if (handler != null) {
                        handler.post(new VideoTaskRunnable(this, 0));
                    }
                    return;
                } catch (Exception e) {
                    AlxLogLevel alxLogLevel = AlxLogLevel.ERROR;
                    StringBuilder sb = new StringBuilder("onSuccess:");
                    androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.iIlIi1LIli(e, sb, alxLogLevel, "AlxVideoTaskImpl");
                    return;
                }
            case 10: {
                SplashAdModel splashAdModel = (SplashAdModel) this.target;
                AlxBaseUIData uiData = splashAdModel.uiData;
                if (uiData != null) {
                    // The URL list in field f is reported with the tag "show".
                    AdUtils.reportUrls(((AlxSplashUIData) uiData).f, uiData, "show");
                }
                AlxSplashAdListener listener = splashAdModel.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
                return;
            }
            default: {
                AdLifecycleHelper helper = (AdLifecycleHelper) this.target;
                // The isRunning check keeps a stopped helper from being stepped forward.
                if (helper.isRunning) {
                    AdLifecycleHelper.runNext(helper);
                }
                return;
            }
        }
    }

    /**
     * Casts target to SplashAdModel whatever the role is.
     */
    @Override
    public final void onDismissed() {
        if (((SplashAdModel) this.target).listener != null) {
            ((SplashAdModel) this.target).listener.onAdDismissed();
        }
    }

    /**
     * Checks the in-memory cache under its lock, then decodes from disk. Only BitmapDrawable
     * results are stored back, so other drawable types are decoded again on every call. An empty
     * path returns null, and any exception leaves the result null.
     */
    public final Drawable loadImage(String str, BaseRequestOptions baseRequestOptions) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Drawable cached = null;
        try {
            ImageCacheKey cacheKey = ImageCacheKey.getKey(str, baseRequestOptions);
            if (cacheKey != null) {
                ImageLruCache imageLruCache = (ImageLruCache) this.target;
                if (imageLruCache != null) {
                    synchronized (imageLruCache) {
                        // Locking the cache object serializes get and put among threads that share
                        // the singleton.
                        cached = (Drawable) ((ImageLruCache) this.target).get(cacheKey);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (cached != null) {
            return cached;
        }
        Drawable drawable = null;
        try {
            File file;
            try {
                // Remote images are looked up in the local download directory
                if (str.toLowerCase().startsWith("http")) {
                    // The file name comes from AdUtils.urlToFileName, so downloads must be saved
                    // under that same name for lookups to hit; the prefix test matches both http
                    // and https.
                    file = new File(AdSdkManager.imageCacheDir, AdUtils.urlToFileName(str));
                } else {
                    file = new File(str);
                }
            } catch (Exception e) {
                // A null file is still passed on to loadDrawable.
                file = null;
            }
            drawable = AdUtils.loadDrawable(file, baseRequestOptions);
            // The instanceof test alone already excludes null.
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                ImageCacheKey cacheKey2 = ImageCacheKey.getKey(str, baseRequestOptions);
                if (cacheKey2 != null) {
                    ImageLruCache imageLruCache2 = (ImageLruCache) this.target;
                    if (imageLruCache2 != null) {
                        synchronized (imageLruCache2) {
                            ((ImageLruCache) this.target).put(cacheKey2, drawable);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return drawable;
    }

    /**
     * Mirrors onSuccess, using code 1 for video. There is no splash branch, so role 10 falls to
     * the default and casts target to AdLifecycleHelper.
     */
    @Override
    public final void onError() {
        switch (this.adType) {
            case 3:
                AdLogger.logDebug(AlxLogLevel.MARK, "AlxVideoTaskImpl",
                        "onError:" + Thread.currentThread().getName());
                try {
                    Handler handler = (Handler) ((AdHolder) this.target).handler;
                    if (handler != null) {
                        handler.post(new VideoTaskRunnable(this, 1));
                    }
                    return;
                } catch (Exception e) {
                    AlxLogLevel alxLogLevel = AlxLogLevel.ERROR;
                    StringBuilder sb = new StringBuilder("onError:");
                    androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.iIlIi1LIli(e, sb, alxLogLevel, "AlxVideoTaskImpl");
                    return;
                }
            default: {
                AdLifecycleHelper helper = (AdLifecycleHelper) this.target;
                if (helper.isRunning) {
                    AdLifecycleHelper.runNext(helper);
                }
                return;
            }
        }
    }

    /**
     * Target here is the role-9 controller created in onAdClicked, whose own target is the splash
     * model; success tracks event 103, and failure logs the message and tracks 104.
     */
    @Override
    public final void onDeeplinkResult(boolean z, String str) {
        SplashAdModel splashAdModel = (SplashAdModel) ((AdTaskController) this.target).target;
        try {
            if (z) {
                AdLogger.logDebug(AlxLogLevel.OPEN, "AlxSplashAdModel", "Ad link(Deeplink) open is true");
                AdEventTracker.trackEvent(splashAdModel.eventData, 103);
                return;
            }
            AdLogger.logInfo(AlxLogLevel.MARK, "AlxSplashAdModel", "Deeplink Open Failed: " + str);
            AdEventTracker.trackEvent(splashAdModel.eventData, 104);
        } catch (Exception e) {
            AdLogger.logError(AlxLogLevel.ERROR, "AlxSplashAdModel", e.getMessage());
        }
    }

    /**
     * Only logs the outcome.
     */
    @Override
    public final void onLinkOpen(boolean result, int from) {
        AdLogger.logDebug(AlxLogLevel.OPEN, "AlxSplashAdModel", "Ad link open is " + result);
    }

    /**
     * Reports the click URLs from field g, starts the click handler with a role-9 controller
     * wrapping this one so deeplink results come back to onDeeplinkResult, then notifies the
     * listener. The listener fires even when uiData is null.
     */
    @Override
    public final void onAdClicked() {
        SplashAdModel splashAdModel = (SplashAdModel) this.target;
        AlxBaseUIData uiData = splashAdModel.uiData;
        if (uiData != null) {
            AdUtils.reportUrls(((AlxSplashUIData) uiData).g, uiData, "click");
            Context context = splashAdModel.context;
            AlxSplashUIData splashUIData = (AlxSplashUIData) splashAdModel.uiData;
            AdClickHandler.handleClick(context, splashUIData.c, splashUIData.q, new AdTaskController(this, 9));
        }
        AlxSplashAdListener listener = splashAdModel.listener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Chooses a lookup by Build.MANUFACTURER. Some makers are answered here by a content provider
     * query or a reflective call, some hand the target controller to an asynchronous provider, and
     * the rest start a background thread. Target must be the controller that stores the
     * identifier, and setOaid receives null from every branch that did not read a value
     * synchronously.
     */
    public final void fetchOaid(Context context) {
        AdTaskController adTaskController2 = (AdTaskController) this.target;
        String manufacturer = Build.MANUFACTURER;
        String upperCase = manufacturer.toUpperCase();
        String str = null;
        try {
            // Vendors without a synchronous lookup are resolved on a background thread
            boolean useThread = false;
            // The manufacturer is uppercased once, so the comparisons against uppercase literals
            // ignore case.
            if (upperCase.toUpperCase().equals("ASUS") || upperCase.toUpperCase().equals("HUAWEI")) {
                useThread = true;
            } else if (upperCase.toUpperCase().equals("LENOVO") || upperCase.toUpperCase().equals("MOTOLORA")) {
                new OaidProviders.MultiTaskHandler(context, 7).requestOaid(adTaskController2);
            } else if (upperCase.toUpperCase().equals("MEIZU")) {
                OaidProviderMeizu oaidProviderMeizu = new OaidProviderMeizu();
                oaidProviderMeizu.context = context;
                oaidProviderMeizu.requestOaid(adTaskController2);
            } else if (upperCase.toUpperCase().equals("NUBIA")) {
                // The provider client is closed right after the call; only a code of 0 yields an
                // identifier, and anything else leaves str null.
                ContentProviderClient acquireContentProviderClient = context.getContentResolver()
                        .acquireContentProviderClient(Uri.parse("content://cn.nubia.identity/identity"));
                BaseBundle call = acquireContentProviderClient.call("getOAID", null, null);
                acquireContentProviderClient.close();
                if (call.getInt("code", -1) == 0) {
                    str = call.getString("id");
                } else {
                    call.getString("message");
                }
            } else if (upperCase.toUpperCase().equals("OPPO")) {
                useThread = true;
            } else if (upperCase.toUpperCase().equals("SAMSUNG")) {
                new com.facebook.applinks.i1iL1ILlll1lL_2(context, 8).Ill1L1lILi1(adTaskController2);
            } else if (upperCase.toUpperCase().equals("VIVO")) {
                Cursor query = context.getContentResolver()
                        .query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null,
                                null, null);
                // Takes the value column of the first row; a null cursor or an empty result leaves
                // str null.
                if (query != null) {
                    String string = query.moveToNext()
                            ? query.getString(query.getColumnIndex("value"))
                            : null;
                    query.close();
                    str = string;
                }
            } else if (upperCase.toUpperCase().equals("XIAOMI") || upperCase.toUpperCase().equals("BLACKSHARK")) {
                com.google.firebase.messaging.IlLL1ILilL_2 provider = new com.google.firebase.messaging.IlLL1ILilL_2(context, 10);
                Context providerContext = (Context) provider.iIlIi1LIli_2;
                Method method = (Method) provider.II1LlI1i;
                Object receiver = provider.I1IIilIii1l;
                // The reflective handle is invoked with the context only when both receiver and
                // method were resolved.
                if (receiver != null && method != null) {
                    str = (String) method.invoke(receiver, providerContext);
                }
            } else if (upperCase.toUpperCase().equals("ONEPLUS")
                    || upperCase.toUpperCase().equals("ZTE")
                    || upperCase.toUpperCase().equals("FERRMEOS")) {
                useThread = true;
            } else {
                // Makers not matched above are checked through system properties; because
                // getSystemProperty returns "unknown" for missing keys, the second check excludes
                // that value as well as empty ones.
                String freemeLabel = getSystemProperty("ro.build.freeme.label");
                if ((!TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS"))
                        || upperCase.toUpperCase().equals("SSUI")) {
                    useThread = true;
                } else {
                    String ssuiProduct = getSystemProperty("ro.ssui.product");
                    if (!TextUtils.isEmpty(ssuiProduct) && !ssuiProduct.equalsIgnoreCase("unknown")) {
                        useThread = true;
                    }
                }
            }
            if (useThread) {
                // The thread's runnable receives this controller and the context.
                new Thread(new com.google.common.util.concurrent.iiIliILiIL_2(this, context, false, 4)).start();
            }
        } catch (Exception ignored) {
        }
        // Still reached after a swallowed exception, so a failed lookup stores an empty
        // identifier.
        if (adTaskController2 != null) {
            adTaskController2.setOaid(str);
        }
    }

    /**
     * Turns null into an empty string before saving it under "OAID" in preferences and logging it;
     * target must be an AdSdkContext.
     */
    public final void setOaid(String oaid) {
        OaidHolder.oaid = oaid;
        if (oaid == null) {
            OaidHolder.oaid = "";
        }
        AdUtils.savePreference(((AdSdkContext) this.target).context, "OAID", OaidHolder.oaid);
        AdLogger.logInfo(AlxLogLevel.MARK, "DravaVoBase", "OAID: " + OaidHolder.oaid);
    }

    /**
     * Role 1 gathers each distinct visible root view from the tracked references and records them
     * in ascending elevation. Other roles record the direct children of a ViewGroup, grouped by a
     * Float key and emitted in sorted key order when z is true. Views that are not a ViewGroup
     * record nothing.
     */
    public final void traverseViews(View view, JSONObject jSONObject, ViewRecorder viewRecorder, boolean z, boolean z2) {
        switch (this.adType) {
            case 1:
                ArrayList arrayList = new ArrayList();
                ViewTracker viewTracker = ViewTracker.instance;
                if (viewTracker != null) {
                    Collection<TrackedViewRef> unmodifiableCollection = Collections.unmodifiableCollection(viewTracker.refs);
                    // An identity map removes duplicate roots by reference, since many tracked
                    // views share one window root; its capacity is the count times two plus three.
                    IdentityHashMap identityHashMap = new IdentityHashMap((unmodifiableCollection.size() * 2) + 3);
                    outer:
                    for (TrackedViewRef trackedViewRef : unmodifiableCollection) {
                        View view2 = (View) trackedViewRef.viewRef.get();
                        // Skips views that were collected, are detached from a window or are not
                        // shown.
                        if (!(view2 == null || !view2.isAttachedToWindow() || !view2.isShown())) {
                            // Skip views hidden by a fully transparent ancestor
                            View view3 = view2;
                            while (view3 != null) {
                                if (view3.getAlpha() == 0.0f) {
                                    // Drops the whole view when it or any ancestor has alpha
                                    // exactly 0.
                                    continue outer;
                                }
                                ViewParent parent = view3.getParent();
                                view3 = parent instanceof View ? (View) parent : null;
                            }
                            View rootView = view2.getRootView();
                            if (!(rootView == null || identityHashMap.containsKey(rootView))) {
                                identityHashMap.put(rootView, rootView);
                                // Keep root views ordered by elevation
                                float z3 = rootView.getZ();
                                int size;
                                // Insertion step that walks back past roots with greater Z, so
                                // equal Z values keep their arrival order; for example, inserting
                                // Z 4 into [0, 4, 8] stops at index 2, giving [0, 4, 4, 8].
                                for (size = arrayList.size(); size > 0 && ((View) arrayList.get(size - 1)).getZ() > z3; size--) {
                                }
                                arrayList.add(size, rootView);
                            }
                        }
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Window mode passes the target controller to the recorder, while the default
                    // branch passes this.
                    viewRecorder.recordView((View) it.next(), (AdTaskController) this.target, jSONObject, z2);
                }
                return;
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (z) {
                        HashMap hashMap = new HashMap();
                        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                            View childAt = viewGroup.getChildAt(i2);
                            // Children are bucketed in hashMap; when the lookup returns null, a
                            // new list is registered through the second helper before the child is
                            // added.
                            ArrayList arrayList2 = (ArrayList) androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.iLIIIIilI1ilI(childAt, hashMap);
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                                androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.ILIlLiLl1I(childAt, hashMap, arrayList2);
                            }
                            arrayList2.add(childAt);
                        }
                        ArrayList arrayList3 = new ArrayList(hashMap.keySet());
                        // Keys are sorted ascending so buckets are recorded from the lowest key
                        // upward, and children within a bucket keep their child order.
                        Collections.sort(arrayList3);
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            Iterator it3 = ((ArrayList) hashMap.get((Float) it2.next())).iterator();
                            while (it3.hasNext()) {
                                viewRecorder.recordView((View) it3.next(), this, jSONObject, z2);
                            }
                        }
                        return;
                    }
                    for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                        viewRecorder.recordView(viewGroup.getChildAt(i3), this, jSONObject, z2);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Shares this instance's lock with writeFile, so a read never interleaves with an append.
     * Returns the whole file decoded as UTF-8, or null for an empty path, a missing path, a
     * directory or any error.
     */
    public synchronized String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            File file = new File(filePath);
            if (!file.exists() || !file.isFile()) {
                return null;
            }
            randomAccessFile = new RandomAccessFile(file, "rws");
            byte[] bArr = new byte[4096];
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            while (true) {
                int read = randomAccessFile.read(bArr);
                if (read == -1) {
                    break;
                }
                content.write(bArr, 0, read);
            }
            // Decoding after every chunk is gathered keeps a multi-byte character that spans two
            // 4096-byte reads intact.
            return content.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * filePath names a directory, and data is appended to alx_analytics.txt inside it. Empty data
     * deletes that file instead, which clears the log, and errors are only logged.
     */
    public synchronized void writeFile(String filePath, String data) {
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty("alx_analytics.txt")) {
            RandomAccessFile randomAccessFile = null;
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    // mkdirs also creates any missing parent directories.
                    file.mkdirs();
                }
                File file2 = new File(file.getPath(), "alx_analytics.txt");
                if (TextUtils.isEmpty(data)) {
                    if (file2.exists()) {
                        file2.delete();
                    }
                    return;
                }
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                randomAccessFile = new RandomAccessFile(file2, "rws");
                // Seeking to the current length makes the write an append; without it, the data
                // would overwrite from offset 0.
                randomAccessFile.seek(randomAccessFile.length());
                // In "rws" mode each write reaches storage synchronously along with the file
                // metadata.
                randomAccessFile.write(data.getBytes("UTF-8"));
            } catch (Exception e) {
                AdLogger.logError(AlxLogLevel.ERROR, "AlxDataWork", e.getMessage());
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
