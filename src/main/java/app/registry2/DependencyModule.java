/*
 * Builds a dependency chosen by an integer kind: serializer wrappers, empty containers, a
 * coroutine scope, a key-value store, screen-derived values and a disk cache sized from its
 * volume. invoke() keeps no state and computes its result again on every call, so a caller that
 * wants one shared object must keep the result itself. Kinds 19 and 20 throw instead of building
 * anything. Every kind outside 0–28, including negative ones, falls to the default branch.
 */
package app.registry2;

import entries.NamedEntry;

import serializers.SolidColorSerializer;

import ContinuationHolder.CoroutineDelay;
import app.concurrent.CoroutineDispatchers;

import android.os.StatFs;

import app.callbacks2.CallbackList;

import app.data.prefs.KeyValueStore;
import app.lookup.AssetProvider;
import app.ui.scroll.ScrollBounds;

import content.AdViewContainer;
import content.ElementSerializer;

import disk.LocalDiskCache;

import events.MuteEvent;

import layout.ScreenMetrics;

import serialization2.DeviceInfo;
import serialization2.KeySerializer;
import serialization2.PairedSerializer;

import util.MathUtils;

import values.ValueSerializer;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import okio.FileSystem;
import okio.Path;

public final class DependencyModule implements Function0 {
    /** Selects which instance {@link #invoke()} creates. */
    public final int kind;

    public DependencyModule(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Several kinds repeat the same construction; for example, 0, 8, 12 and 14 all wrap
        // ElementSerializer.INSTANCE. Each kind still keeps its own case.
        switch (this.kind) {
            case 0:
                return new DeviceInfo(ElementSerializer.INSTANCE, 0);
            case 1:
                return new DeviceInfo(SolidColorSerializer.Companion.serializer(), 0);
            case 2:
                return new AdViewContainer(0);
            case 3:
                return new AdViewContainer(0);
            case 4:
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AssetProvider.class);
                Annotation[] annotationArr = new Annotation[0];
                // Builds serialization.DeviceInfo, a different class from the imported
                // serialization2.DeviceInfo, from the Kotlin class of AssetProvider with an empty
                // annotation array.
                return new serialization.DeviceInfo(orCreateKotlinClass, annotationArr);
            case 5:
                return new AdViewContainer(0);
            case 6:
                return new DeviceInfo(SolidColorSerializer.Companion.serializer(), 0);
            case 7:
                return new AdViewContainer(0);
            case 8:
                return new DeviceInfo(ElementSerializer.INSTANCE, 0);
            case 9:
                return new DeviceInfo(NamedEntry.Companion.serializer(), 0);
            case 10:
                return new AdViewContainer(0);
            case 11:
                return new AdViewContainer(0);
            case 12:
                return new DeviceInfo(ElementSerializer.INSTANCE, 0);
            case 13:
                return new DeviceInfo(SolidColorSerializer.Companion.serializer(), 0);
            case 14:
                return new DeviceInfo(ElementSerializer.INSTANCE, 0);
            case 15:
                return new DeviceInfo(SolidColorSerializer.Companion.serializer(), 0);
            case 16:
                return new AdViewContainer(0);
            case 17:
                return new AdViewContainer(0);
            case 18:
                // Combines the shared CoroutineDispatchers.dispatcher with the element returned by
                // CoroutineDelay.newContextElement() into the context passed to scopeOf.
                return CoroutineDelay.scopeOf(CoroutineDispatchers.dispatcher.plus(CoroutineDelay.newContextElement()));
            case 19:
                // Kinds 19 and 20 have no value here and always throw IllegalStateException, so
                // callers must not rely on this factory for them.
                throw new IllegalStateException("Must be provided first".toString());
            case 20:
                throw new IllegalStateException("Must be provided first".toString());
            case 21:
                return new ScrollBounds(0, Integer.MAX_VALUE);
            case 22:
                return new KeyValueStore("content_diverse");
            case 23:
                KSerializer kSerializer = KeySerializer.INSTANCE;
                return new PairedSerializer(kSerializer, ValueSerializer.INSTANCE, 1);
            case 24:
                // Reads ScreenMetrics.isWide at call time, so the result (820 or 375) reflects the
                // flag as it is when invoke runs.
                return Float.valueOf(ScreenMetrics.isWide ? 820.0f : 375.0f);
            case 25:
                boolean z = false;
                // Yields true only when both dimensions are strictly positive, so a zero, negative
                // or NaN width or height gives false.
                if (ScreenMetrics.width > 0.0f) {
                    if (ScreenMetrics.height > 0.0f) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 26:
                {
                    FileSystem fileSystem = FileSystem.SYSTEM;
                    EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                    Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                    if (directory == null) {
                        throw new IllegalStateException("directory == null");
                    }
                    // Default of 10 MB (10,485,760 bytes), kept whenever the volume cannot be
                    // queried.
                    long maxSize = 10485760L;
                    try {
                        File file = directory.toFile();
                        // Any exception thrown while creating the directory or reading StatFs is
                        // caught below, and maxSize stays at the 10 MB default.
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs statFs = new StatFs(absolutePath);
                        // Uses the total block count rather than the free blocks. For example,
                        // 8,000,000 blocks of 4,096 bytes is 32,768,000,000 bytes; 2% of that is
                        // 655,360,000, which is clamped down to 262,144,000. A 256 MB volume gives
                        // 5,368,709, which is raised to 10,485,760.
                        long blockCountLong = statFs.getBlockCountLong();
                        // 2% of the volume, kept between 10 MB and 250 MB
                        maxSize = MathUtils.clamp((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)),
                                10485760L, 262144000L);
                    } catch (Exception e) {
                        // keep the default size
                    }
                    return new LocalDiskCache(maxSize, directory, fileSystem, coroutineContext);
                }
            case 27:
                return new CallbackList(2);
            case 28:
                return new DeviceInfo(NamedEntry.Companion.serializer(), 0);
            default:
                // Every kind not matched above, including negatives and values above 28, wraps
                // MuteEvent.INSTANCE.
                return new DeviceInfo(MuteEvent.INSTANCE, 0);
        }
    }
}
