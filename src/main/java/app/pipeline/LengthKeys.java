/*
 * Holds one shared Element2, created by JsJoiner.named for the name length.
 */
package app.pipeline;

import enummap.JsJoiner;

public abstract class LengthKeys {
    public static final Element2 LENGTH = JsJoiner.named("length");
}
