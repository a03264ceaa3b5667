/*
 * Defers one of two calls behind a single Function2. The constructor taking a StringResource sets
 * caseIndex 0, and invoke then calls IconButtons.LabelButton. The constructor taking
 * SliderDefaults sets caseIndex 1, and invoke then calls the SliderDefaults method on the stored
 * instance. The shared Object fields hold different types depending on which constructor filled
 * them. In both branches the stored flags, with bit 0 set, go through updateChangedFlags before
 * being passed on.
 */
package compose.ui;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.StringResource;

public final class ColoredInfoItem implements Function2 {
    public final int caseIndex;
    /**
     * The same long is used in both modes, passed in the color slot of LabelButton and in the
     * matching slot of the slider call.
     */
    public final long color;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    /**
     * Holds a SliderColors in slider mode and a TextStyle in label mode; invoke casts it according
     * to caseIndex.
     */
    public final Object colorsOrStyle;
    /**
     * Holds the SliderDefaults receiver in slider mode and the StringResource text in label mode.
     */
    public final Object value;
    /**
     * Holds the SliderState in slider mode and the onClick Function0 in label mode.
     */
    public final Object stateOrFunction;

    /**
     * Sets caseIndex to 1, so invoke takes the default branch and casts value, stateOrFunction and
     * colorsOrStyle to slider types.
     */
    public ColoredInfoItem(SliderDefaults defaults, SliderState state, Modifier modifier,
                           SliderColors colors, boolean enabled, long color, int flags) {
        this.caseIndex = 1;
        this.value = defaults;
        this.stateOrFunction = state;
        this.modifier = modifier;
        this.colorsOrStyle = colors;
        this.enabled = enabled;
        this.color = color;
        this.flags = flags;
    }

    /**
     * Sets caseIndex to 0, the only value that selects the LabelButton branch.
     */
    public ColoredInfoItem(StringResource text, Function0 onClick, Modifier modifier,
                           long color, boolean enabled, TextStyle style, int flags) {
        this.caseIndex = 0;
        this.value = text;
        this.stateOrFunction = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.colorsOrStyle = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set caseIndex, so any value other than 0 here is the slider
        // constructor's 1.
        switch (this.caseIndex) {
            case 0:
                {
                    StringResource resource = (StringResource) this.value;
                    Function0 function0 = (Function0) this.stateOrFunction;
                    TextStyle textStyle = (TextStyle) this.colorsOrStyle;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Setting bit 0 before the update turns stored flags 6, for example, into 7.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    IconButtons.LabelButton(resource, function0, this.modifier, this.color, this.enabled, textStyle,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The method is called on the stored SliderDefaults, not on the
                    // SliderDefaults.INSTANCE read just below.
                    SliderDefaults sliderDefaults = (SliderDefaults) this.value;
                    SliderState sliderState = (SliderState) this.stateOrFunction;
                    SliderColors sliderColors = (SliderColors) this.colorsOrStyle;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    SliderDefaults instance = SliderDefaults.INSTANCE;
                    // The same flags | 1 step as in the label branch, so both modes treat the
                    // stored flags the same way.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    sliderDefaults.i1iL1ILlll1lL(sliderState, this.modifier, sliderColors, this.enabled, this.color,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
