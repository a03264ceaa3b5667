/*
 * Holds one static key named "BodyTypeAttributeKey", built once when the class loads from type
 * information for iLl1iIii.i1lLLiILI_2.
 */
package http.request;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributes {
    public static final iI1IIiLlL.i1lLLiILI_2 key;

    static {
        KClass classReference = Reflection.getOrCreateKotlinClass(iLl1iIii.i1lLLiILI_2.class);
        KType type = null;
        try {
            type = Reflection.typeOf(iLl1iIii.i1lLLiILI_2.class);
        } catch (Throwable ignored) {
            // the full type is optional; the class reference alone is used then
        }
        // The type information pairs the class reference with the full type, which is null if
        // Reflection.typeOf threw.
        iLl1iIii.i1lLLiILI_2 typeInfo = new iLl1iIii.i1lLLiILI_2(classReference, type);
        key = new iI1IIiLlL.i1lLLiILI_2("BodyTypeAttributeKey", typeInfo);
    }
}
