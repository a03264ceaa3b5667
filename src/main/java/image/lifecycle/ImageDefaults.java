/*
 * Declares shared option keys for image requests and reads the bitmap config for a given state.
 * The static block builds every key once, each with a default value and false as its second
 * argument. toBitmapConfig looks up configKey through OptionLookup and casts what comes back.
 */
package image.lifecycle;

import android.graphics.Bitmap;

import defaults.DefaultValue;

import options.OptionKey;

import runtime.OptionLookup;

import util.Bitmaps;

public abstract class ImageDefaults {

    public static final OptionKey configKey;

    public static final OptionKey nullOptions;

    public static final OptionKey nullOptionsAlt;

    public static final OptionKey defaultOptions;

    public static final OptionKey trueOptions;

    public static final OptionKey trueOptionsAlt;

    public static final OptionKey falseOptions;

    /**
     * If the lookup returns anything other than a Bitmap.Config or null, the cast throws
     * ClassCastException.
     */
    public static final Bitmap.Config toBitmapConfig(CategoryState state) {
        return (Bitmap.Config) OptionLookup.get(state, configKey);
    }

    static {
        defaultOptions = new OptionKey(DefaultValue.DEFAULT, false);
        configKey = new OptionKey(Bitmaps.defaultConfig, false);
        nullOptions = new OptionKey(null, false);
        trueOptions = new OptionKey(Boolean.TRUE, false);
        // Two keys are created with the same null default and stay separate objects; the same
        // holds for the two Boolean.TRUE keys.
        nullOptionsAlt = new OptionKey(null, false);
        trueOptionsAlt = new OptionKey(Boolean.TRUE, false);
        falseOptions = new OptionKey(Boolean.FALSE, false);
    }
}
