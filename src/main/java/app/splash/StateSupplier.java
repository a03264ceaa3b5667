/*
 * Acts as a zero-argument Kotlin function bound to one Compose MutableState, with kind choosing
 * what invoke() does to it. Reader kinds return the current value cast to an expected type. Writer
 * kinds store true or false and return Unit, and some of them also report a dialog event. One kind
 * counts rapid calls in DebugConfig's shared static fields before it sets the state.
 */
package app.splash;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b$c$a$a;

import app.time.TimeSource;

import ZalriNor.DebugConfig;

import app.paint.callback.MainUiState;

import app.question.QuestionManager;

import app.garriria.GarriRiaData;

import app.ui.update.VersionUpdateChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    /**
     * Values 0 to 28 pick a case, and any other value is read as a Rect by the default branch.
     */
    public final int kind;
    public final MutableState state;

    /**
     * The state object is shared with whoever created it, so writes made here are seen by anything
     * that reads that state.
     */
    public StateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((MainUiState) state.getValue()).splashState;
            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                // The dialog event is reported after the state has been set to true.
                QuestionManager.trackDialogShow(false);
                return Unit.INSTANCE;
            case 4:
                return (GarriRiaData) state.getValue();
            case 5: {
                VersionUpdateChecker.instance.getClass();
                // Here the close event is reported before the state changes.
                VersionUpdateChecker.trackDialogClose(false);
                Boolean flag = Boolean.TRUE;
                state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12: {
                Boolean value = (Boolean) state.getValue();
                // Calling getClass() on the value throws NullPointerException when the state holds
                // null, so this reader never returns null.
                value.getClass();
                return value;
            }
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15: {
                // Reads and writes DebugConfig's static logLevel and lastFlushTime, so every
                // instance with this kind shares one counter.
                DebugConfig.INSTANCE.getClass();
                Boolean flag;
                // 50 calls, each within 3 seconds of the previous one, set the state
                if (!(Boolean) DebugConfig.anyDebugState.getValue() && DebugConfig.logLevel < 50) {
                    long nowMillis = TimeSource.FrameClock.now().toEpochMillis();
                    // Math.abs means a clock that has moved back by up to 3000 ms also counts as a
                    // quick call.
                    if (Math.abs(nowMillis - DebugConfig.lastFlushTime) <= 3000L) {
                        // Example: with logLevel at 49 and the last call 2000 ms ago, logLevel
                        // becomes 50 and the state turns true, while lastFlushTime keeps its old
                        // value.
                        if (++DebugConfig.logLevel >= 50) {
                            flag = Boolean.TRUE;
                            state.setValue(flag);
                        } else {
                            DebugConfig.lastFlushTime = nowMillis;
                        }
                    } else {
                        // A gap of more than 3000 ms restarts the count at zero, and this call
                        // becomes the new reference time.
                        DebugConfig.logLevel = 0;
                        DebugConfig.lastFlushTime = nowMillis;
                    }
                } else {
                    // Once the debug state is on or logLevel has reached 50, each call sets the
                    // state to true right away.
                    flag = Boolean.TRUE;
                    state.setValue(flag);
                }
                return Unit.INSTANCE;
            }
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18: {
                Boolean value = (Boolean) state.getValue();
                value.getClass();
                return value;
            }
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21: {
                LayoutCoordinates value = (LayoutCoordinates) state.getValue();
                // A null value is reported through InlineClassHelperKt and then AppException is
                // thrown, so callers get either a non-null LayoutCoordinates or an exception.
                if (value == null) {
                    InlineClassHelperKt.IlLL11iiiIlLL("Required value was null.");
                    throw new app.errors.AppException(0);
                }
                return value;
            }
            case 22:
                return (RippleAlpha) state.getValue();
            case 23:
                return b$c$a$a.a(state);
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                return (Rect) state.getValue();
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                return (Rect) state.getValue();
            case 28:
                return (Rect) state.getValue();
            default:
                return (Rect) state.getValue();
        }
    }
}
