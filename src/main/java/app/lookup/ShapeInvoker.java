/*
 * Adapts DeepLinkRouter.buildShape to a one-argument Function1: the engine, brush, list and both
 * flags are fixed at construction, and each call supplies only the AnimationState2.
 */
package app.lookup;

import app.coroutine2.SuspendEngine;
import app.lottie.AnimationState2;
import app.registry2.ShapeBrush;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShapeInvoker implements Function1 {

    public final SuspendEngine engine;
    public final ShapeBrush brush;
    public final List list;
    public final boolean flag;
    public final boolean reflectInstancePath;


    public ShapeInvoker(SuspendEngine engine, ShapeBrush brush, List list, boolean flag, boolean reflectInstancePath) {
        this.engine = engine;
        this.brush = brush;
        this.list = list;
        this.flag = flag;
        this.reflectInstancePath = reflectInstancePath;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to AnimationState2 and goes fourth in buildShape's order, between
        // the list and the two flags.
        return DeepLinkRouter.buildShape(this.engine, this.brush, this.list, (AnimationState2) obj, this.flag, this.reflectInstancePath);
    }
}
