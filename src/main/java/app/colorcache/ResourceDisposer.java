/*
 * Compose calls dispose on this effect result, and the variant decides how much of the
 * controller's state is cleared. The full path cancels the controller's jobs, sets its flags to
 * stopped and disposed, and resets coloring progress. It then clears only one sub-controller, the
 * replay or the canvas one, as chosen by shadowMode. Throughout, each job or renderer is
 * cancelled, released or reset only when non-null, and its field is then nulled, so running
 * dispose again finds nothing left to act on.
 */
package app.colorcache;

import androidx.compose.runtime.DisposableEffectResult;

import app.blur.AdEventSource;
import app.blur.AsyncVectorRenderer;
import app.blur.BlurredShadowController;
import app.blur.CachedPathRenderer;
import app.blur.PathHighlightNode;
import app.blur.RenderLoopController;
import app.blur.ShadowBlurNode;
import app.blur.ShadowRenderer;
import app.blur.TextLayer;
import app.blur.TextLayerNode;
import app.bitmap.RenderMode;
import app.canvas.CanvasPainter;
import app.dalvobex.DalvoBexController;
import app.coloring.state.ColoringState;
import app.coroutine.job.JobHandle;
import app.util.atomic.AtomicReferenceHolder;

import io.bidmachine.BidMachineUtils;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

/**
 * Disposal step for a DalvoBexController. Variant 0 tears down all rendering state; any other
 * variant only releases the current renderer or replay loop.
 */
public final class ResourceDisposer implements DisposableEffectResult {
    /**
     * Chooses the branch in dispose: 0 runs the full teardown, any other value the light release.
     */
    public final int variant;
    public final DalvoBexController controller;

    /**
     * Takes the controller first and the variant second.
     */
    public ResourceDisposer(DalvoBexController dalvoBexController, int i) {
        this.variant = i;
        this.controller = dalvoBexController;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                DalvoBexController controller = this.controller;
                // The job is cancelled before its field is cleared; clearing it first would drop
                // the only reference to a running job.
                JobHandle jobHandle = controller.renderJob;
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                }
                controller.renderJob = null;
                JobHandle jobHandle2 = controller.updateJob;
                if (jobHandle2 != null) {
                    jobHandle2.cancel(null);
                }
                controller.updateJob = null;
                // These flags are set whether or not any job existed, so the controller always
                // ends stopped and disposed.
                controller.isStarted = false;
                controller.isDisposed = true;
                ColoringState coloringState = controller.coloringState;
                if (coloringState != null) {
                    // Resets coloring progress: the index buffer is dropped and both counters
                    // return to 0.
                    coloringState.indexBuffer = null;
                    coloringState.lastColoredIndex = 0;
                    coloringState.coloredCount = 0;
                }
                // Only one sub-controller is torn down; in Replay mode the canvas controller's
                // state is left untouched because of the early return.
                if (controller.shadowMode == RenderMode.Replay) {
                    RenderLoopController replayController = controller.getReplayController();
                    JobHandle pendingJob2 = replayController.pendingJob;
                    if (pendingJob2 != null) {
                        pendingJob2.cancel(null);
                    }
                    replayController.pendingJob = null;
                    CanvasPainter canvasPainter = replayController.pathCache;
                    if (canvasPainter != null) {
                        canvasPainter.release();
                    }
                    replayController.pathCache = null;
                    ShadowRenderer shadowRenderer = replayController.renderer;
                    if (shadowRenderer != null) {
                        shadowRenderer.reset();
                    }
                    replayController.renderer = null;
                    return;
                }
                // From here on, each sub-state is fetched through a getter of the canvas
                // controller and cleared in turn.
                BlurredShadowController canvasController = controller.getCanvasController();
                JobHandle jobHandle3 = canvasController.colorJob;
                if (jobHandle3 != null) {
                    jobHandle3.cancel(null);
                }
                canvasController.colorJob = null;
                CanvasPainter canvasPainter2 = canvasController.renderer;
                if (canvasPainter2 != null) {
                    canvasPainter2.release();
                }
                canvasController.renderer = null;
                TextLayerNode blurState = canvasController.getBlurState();
                ShadowRenderer shadowRenderer2 = blurState.layerNode;
                if (shadowRenderer2 != null) {
                    shadowRenderer2.reset();
                }
                blurState.layerNode = null;
                // Both bitmap references are dropped, and the processor and filter are cleared.
                ShadowBlurNode drawState = canvasController.getDrawState();
                drawState.blurredBitmap = null;
                drawState.bitmap = null;
                drawState.bitmapProcessor.clear();
                drawState.blurFilter.clear();
                ShadowRenderer shadowRenderer3 = drawState.drawer;
                if (shadowRenderer3 != null) {
                    shadowRenderer3.reset();
                }
                drawState.drawer = null;
                PathHighlightNode paintState = canvasController.getPaintState();
                paintState.bitmap = null;
                // The paint lives in a value holder, so it is cleared through setValue rather than
                // by nulling a field.
                paintState.paint.setValue(null);
                paintState.cachedPaths = null;
                paintState.lastSource = null;
                AdEventSource rendererHolder = canvasController.getRendererHolder();
                // Pending events are cleared before the state swap.
                rendererHolder.pendingEvents.clear();
                AtomicReferenceHolder stateHolder = rendererHolder.state;
                Object current;
                // swap in the initial state, retrying until the compare-and-set wins
                do {
                    // The value read here serves only as the expected value; if another thread
                    // changes the holder between the read and compareAndSet, the check fails and
                    // the value is read again.
                    current = stateHolder.value;
                } while (!stateHolder.compareAndSet(current, BidMachineUtils.emptyPersistentMap()));
                // Items and cache are reset to empty instead of null.
                rendererHolder.items = EmptyList.INSTANCE;
                rendererHolder.cache.clear();
                CachedPathRenderer shadowState = canvasController.getShadowState();
                // Same pattern as above: cancel the job if one exists, then clear the field.
                JobHandle jobHandle4 = shadowState.renderJob;
                if (jobHandle4 != null) {
                    jobHandle4.cancel(null);
                }
                shadowState.renderJob = null;
                shadowState.bitmap = null;
                shadowState.strokeRenderer.clear();
                shadowState.pathsByColor = null;
                shadowState.cachedPath = null;
                TextLayer blur2 = canvasController.getBlur();
                JobHandle jobHandle5 = blur2.job;
                if (jobHandle5 != null) {
                    jobHandle5.cancel(null);
                }
                blur2.job = null;
                // The layout cache and layers are replaced with empty collections rather than
                // null.
                blur2.layoutCache = MapsKt.emptyMap();
                blur2.layers = EmptyList.INSTANCE;
                blur2.layoutInput = null;
                AsyncVectorRenderer colorSet = canvasController.getColorSet();
                colorSet.bitmap = null;
                // The renderJob field here holds a ShadowRenderer, so it is reset rather than
                // cancelled.
                ShadowRenderer shadowRenderer4 = colorSet.renderJob;
                if (shadowRenderer4 != null) {
                    shadowRenderer4.reset();
                }
                colorSet.renderJob = null;
                return;
            default:
                DalvoBexController controller2 = this.controller;
                // The light release also branches on shadowMode and touches only the active
                // sub-controller.
                if (controller2.shadowMode == RenderMode.Replay) {
                    RenderLoopController replayController2 = controller2.getReplayController();
                    replayController2.invalidate();
                    // isInvalidated is cleared after invalidate() runs, so it reads false when
                    // dispose returns, whatever invalidate() set.
                    replayController2.isInvalidated = false;
                    return;
                }
                BlurredShadowController canvasController2 = controller2.getCanvasController();
                // Unlike variant 0, only the renderer is released here; jobs and the other
                // sub-states stay in place.
                CanvasPainter canvasPainter3 = canvasController2.renderer;
                if (canvasPainter3 != null) {
                    canvasPainter3.release();
                }
                canvasController2.renderer = null;
                // The refresh flag is cleared together with the renderer.
                canvasController2.needsRefresh = false;
                return;
        }
    }
}
