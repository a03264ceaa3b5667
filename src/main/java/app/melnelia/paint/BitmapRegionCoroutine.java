/*
 * Packs three suspend tasks into one class, chosen by classId, and each finishes in a single
 * invokeSuspend call. Variants 0 and 1 start the shared VideoEncoder for a coloring state, passing
 * whether the paint item is wallpaper sized and an ActionRunner with the same classId. The
 * remaining variant passes a Bitmap and Rect to a helper reached through the position object and
 * returns its int result. invoke always goes through create, so each run gets a fresh instance.
 */
package app.melnelia.paint;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.coloring.state.ColoringState;
import app.colordata.PaintItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import recorder.VideoEncoder;

import kotlin.ResultKt;
import io.bidmachine.rendering.internal.meanbackground.IiiiiI1li;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapRegionCoroutine extends SuspendLambda implements Function1 {
    public final int classId;
    /**
     * The three slots change type with classId. For 0 and 1 they hold the ColoringState, PaintItem
     * and ColorPaintViewModel; otherwise they hold the helper object, Bitmap and Rect.
     */
    public final Object $bitmap;
    public final Object $key;
    public final Object $position;

    public BitmapRegionCoroutine(Object position, Object key, Object bitmap, Continuation completion, int classId) {
        super(1, completion);
        this.classId = classId;
        this.$position = position;
        this.$key = key;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Casts each slot back to the type its variant expects, so a slot of the wrong type fails
        // here with ClassCastException.
        switch (this.classId) {
            case 0:
                return new BitmapRegionCoroutine((ColoringState) this.$position, (PaintItem) this.$key, (ColorPaintViewModel) this.$bitmap, completion, 0);
            case 1:
                return new BitmapRegionCoroutine((ColoringState) this.$position, (PaintItem) this.$key, (ColorPaintViewModel) this.$bitmap, completion, 1);
            default:
                return new BitmapRegionCoroutine((IiiiiI1li) this.$position, (Bitmap) this.$key, (Rect) this.$bitmap, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return ((BitmapRegionCoroutine) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BitmapRegionCoroutine) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BitmapRegionCoroutine) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VideoEncoder videoEncoder = VideoEncoder.instance;
        switch (this.classId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Passing 0 to ActionRunner selects UiStateReducer(24) for the completion action.
                // Variant 1 below passes 1, which selects 27.
                videoEncoder.start((ColoringState) this.$position, ((PaintItem) this.$key).getColorBean().isWallPaperSize(), new ActionRunner((ColorPaintViewModel) this.$bitmap, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                videoEncoder.start((ColoringState) this.$position, ((PaintItem) this.$key).getColorBean().isWallPaperSize(), new ActionRunner((ColorPaintViewModel) this.$bitmap, 1));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Boxes the helper's int result so the lambda can return it as an Object.
                return new Integer(((IiiiiI1li) this.$position).IlLL11iiiIlLL.IlLL11iiiIlLL((Bitmap) this.$key, (Rect) this.$bitmap));
            }
        }
    }
}
