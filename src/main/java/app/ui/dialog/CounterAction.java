/*
 * A no-argument callback whose variant, fixed at construction, picks one action on a shared
 * MutableIntState. Variants 0 to 4 pass a fixed number to the state's iilLiILi method. Variant 5
 * runs a debounced burst of 500 increments, each logged as an analytics event, and every other
 * variant does one logged increment. Every branch returns Unit.INSTANCE.
 */
package app.ui.dialog;

import androidx.compose.runtime.MutableIntState;

import app.analysis.Analytics;
import app.analysis.EventBehavior;
import app.time.TimeSource;

import com.melnelia.analysis.AnalysisImpl;

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.Il1LLLiiILiL1_2;
import kotlin.jvm.functions.Function0;

public final class CounterAction
        implements Function0 {
    public final int variant;
    public final MutableIntState state;

    public CounterAction(MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        Unit result;
        MutableIntState mutableIntState = this.state;
        switch (this.variant) {
            // Variant 0 passes 5, not 0; variants 1 to 4 pass their own number.
            case 0:
                mutableIntState.iilLiILi(5);
                result = Unit.INSTANCE;
                break;
            case 1:
                mutableIntState.iilLiILi(1);
                result = Unit.INSTANCE;
                break;
            case 2:
                mutableIntState.iilLiILi(2);
                result = Unit.INSTANCE;
                break;
            case 3:
                mutableIntState.iilLiILi(3);
                result = Unit.INSTANCE;
                break;
            case 4:
                mutableIntState.iilLiILi(4);
                result = Unit.INSTANCE;
                break;
            // The tap time stamp and the flag are static fields on IIILLlIi1IilI_2, so the
            // debounce is shared by every instance instead of kept per callback.
            case 5:
                long milliseconds = TimeSource.DEFAULT.now().toEpochMillis();
                long lastClickTime = IIILLlIi1IilI_2.IlLL11iiiIlLL;
                long j = milliseconds - lastClickTime;
                // Ignore a repeated tap within 500 ms
                if (IIILLlIi1IilI_2.iilLiILi == -1 && lastClickTime > 0 && j < 500 && j > 0) {
                    result = Unit.INSTANCE;
                } else {
                    // The stamp moves only when a burst runs, so ignored taps do not extend the
                    // window. A burst at 1000 ms blocks a tap at 1300 ms (gap 300) but lets one at
                    // 1600 ms (gap 600) through.
                    IIILLlIi1IilI_2.IlLL11iiiIlLL = milliseconds;
                    IIILLlIi1IilI_2.iilLiILi = -1;
                    // Each pass reads the value, passes that value plus one to iilLiILi and logs
                    // the value read as index. Starting from 7, the events carry 7 through 506.
                    for (int i = 0; i < 500; i++) {
                        int intValue = mutableIntState.getIntValue();
                        mutableIntState.iilLiILi(intValue + 1);
                        Map map = Il1LLLiiILiL1_2.IlLL11iiiIlLL(new Pair("index", Integer.valueOf(intValue)));
                        AnalysisImpl analysisImpl = Analytics.analysisImpl;
                        Analytics.logEvent(32, "test event", map, EventBehavior.EveryTime, false);
                    }
                    result = Unit.INSTANCE;
                }
                break;
            // Same single step as one loop pass in variant 5, with no debounce.
            default:
                int intValue2 = mutableIntState.getIntValue();
                mutableIntState.iilLiILi(intValue2 + 1);
                Map map2 = Il1LLLiiILiL1_2.IlLL11iiiIlLL(new Pair("index", Integer.valueOf(intValue2)));
                AnalysisImpl analysisImpl2 = Analytics.analysisImpl;
                Analytics.logEvent(32, "test event", map2, EventBehavior.EveryTime, false);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
