/*
 * Rebuilds a TextLayer's layer list in a single non-suspending run. For each item it uses the
 * viewport scale to decide whether the text qualifies, looks up cached render data by the item's
 * index, and keeps entries whose rectangle passes a test against bounds. The result then replaces
 * layers. create copies all five captured values into a new instance for the given continuation.
 */
package app.blur;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.svg.BlurLayout;
import app.svg.SvgColorInfo;

import androidx.compose.ui.geometry.Rect;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibleItemsFilter extends SuspendLambda implements Function2 {
    public final List items;
    public final BlurLayout viewport;
    public final Map cache;
    public final Rect bounds;
    public final TextLayer config;

    public VisibleItemsFilter(TextLayer textLayer, List list, BlurLayout blurLayout, Map map, Rect rect, Continuation continuation2) {
        super(2, continuation2);
        this.config = textLayer;
        this.items = list;
        this.viewport = blurLayout;
        this.cache = map;
        this.bounds = rect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new VisibleItemsFilter(this.config, this.items, this.viewport, this.cache, this.bounds, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibleItemsFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TextLayer textLayer = this.config;
        Iterable iterable = this.items;
        BlurLayout blurLayout = this.viewport;
        Map map = this.cache;
        Rect rect = this.bounds;
        ArrayList arrayList = new ArrayList();
        // Every element of items must be an SvgColorInfo, otherwise iteration throws
        // ClassCastException.
        for (SvgColorInfo svgColorInfo : (Iterable<SvgColorInfo>) iterable) {
            float f = svgColorInfo.textSize;
            float f2 = blurLayout.currentScale;
            // Once the scale exceeds 80% of maxStep, every item qualifies whatever its size. For
            // example, maxStep 10 gives a threshold of 8.
            float f3 = blurLayout.maxStep * 0.8f;
            TextRenderData textRenderData = null;
            // Below that threshold the scale must reach fontSize / textSize. With fontSize 12 and
            // textSize 3 the needed scale is 4, so 5 passes and 3 fails. A textSize of zero or
            // less gives Float.MAX_VALUE, which leaves only the 80% rule.
            if (f2 > f3 || f2 >= (f > 0.0f ? textLayer.fontSize / f : Float.MAX_VALUE)) {
                // The cache is keyed by the boxed index, and an item with no entry is skipped.
                TextRenderData textRenderData2 = (TextRenderData) map.get(new Integer(svgColorInfo.index));
                if (textRenderData2 != null && rect.iLIIIIilI1ilI(textRenderData2.rect)) {
                    textRenderData = textRenderData2;
                }
            }
            if (textRenderData != null) {
                arrayList.add(textRenderData);
            }
        }
        // A new list is assigned rather than the old one being changed. It is empty when there are
        // no items or no item passes.
        textLayer.layers = arrayList;
        return Unit.INSTANCE;
    }
}
