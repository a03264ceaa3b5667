/*
 * Wraps one State and, on each invoke, reads its current value and returns a result derived from
 * it: a float, a scaled fraction, a flag, an offset copy, a count or a save status. kind is fixed
 * at construction, so one instance always yields the same kind of result. A value of the wrong
 * type fails at the cast.
 */
package app.colordetail;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e$b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w$a;

import app.base.DownloadStatus;
import TelvoTec.ColorDialogUiState;
import TelvoTec.RenderMode;
import pelnoRia.ColorUiState;
import pelnoRia.CoroutineDispatcherHolder;
import app.gain.SwitchableValue;
import app.paint.callback.MainUiState;
import app.save.ShareOrSaveUiState;

import kotlin.jvm.functions.Function0;

// Derives a value from the wrapped state; kind selects which derivation applies.
public final class StateValueGetter implements Function0 {
    public final int kind;
    public final State source;

    public StateValueGetter(State state, int i) {
        this.kind = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        State state = this.source;
        switch (this.kind) {
            case 0: {
                return Float.valueOf(((Number)state.getValue()).floatValue());
            }
            case 1: {
                // The value is treated as a percentage, so 50 becomes 0.5 and 150 becomes 1.5; no
                // clamping is applied.
                float percent = ((Number)state.getValue()).floatValue();
                return Float.valueOf(percent / 100.0F);
            }
            case 2: {
                SwitchableValue value = (SwitchableValue)state.getValue();
                // Returns switchedValue when switched is set, and defaultValue otherwise.
                return value.switched ? value.switchedValue : value.defaultValue;
            }
            case 3: {
                ColorDialogUiState uiState = (ColorDialogUiState)state.getValue();
                DownloadStatus play = DownloadStatus.Play;
                // True unless status is Play, a render target is present and the mode is not
                // ReleaseRenderView. For example, Play with a target in any other mode gives
                // false.
                return uiState.status != play || uiState.renderTarget == null || uiState.renderMode == RenderMode.ReleaseRenderView;
            }
            case 4: {
                float value = ((Number)state.getValue()).floatValue();
                return Float.valueOf(value);
            }
            case 5: {
                ColorDialogUiState uiState = (ColorDialogUiState)state.getValue();
                DownloadStatus play = DownloadStatus.Play;
                return uiState.status != play || uiState.renderTarget == null || uiState.renderMode == RenderMode.ReleaseRenderView;
            }
            case 6: {
                float value = ((Number)state.getValue()).floatValue();
                return Float.valueOf(value);
            }
            case 7: {
                AnimationVector2D unspecified = SelectionMagnifierKt.UnspecifiedAnimationVector2D;
                // Builds a new Offset from the packed long, so the result equals the state's
                // offset.
                long packed = ((Offset)state.getValue()).packedValue;
                return new Offset(packed);
            }
            case 8: {
                AnimationVector2D unspecified = SelectionMagnifierKt.UnspecifiedAnimationVector2D;
                long packed = ((Offset)state.getValue()).packedValue;
                return new Offset(packed);
            }
            case 9: {
                // This kind and the next pass the State itself, not its value, to helper functions
                // in the imported classes.
                return e$b.a(state);
            }
            case 10: {
                return w$a.a(state);
            }
            case 11: {
                MainUiState mainState = (MainUiState)state.getValue();
                // Returns the number of entries in categoryList, boxed as an Integer.
                return mainState.categoryList.size();
            }
            case 12: {
                ColorUiState colorState = (ColorUiState)state.getValue();
                return colorState.state == CoroutineDispatcherHolder.ColorFinished;
            }
            case 13: {
                float value = ((Number)state.getValue()).floatValue();
                // Treats values below 0.001 as zero; for example, 0.0005 gives true and 0.001
                // gives false.
                return value < 0.001;
            }
            case 14: {
                ShareOrSaveUiState saveState = (ShareOrSaveUiState)state.getValue();
                return saveState.imageSaveState;
            }
            default: {
                // Any kind outside 0 to 14 ends here and returns videoSaveState.
                ShareOrSaveUiState saveState = (ShareOrSaveUiState)state.getValue();
                return saveState.videoSaveState;
            }
        }
    }
}
