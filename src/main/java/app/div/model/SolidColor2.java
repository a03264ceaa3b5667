/*
 * Holds one color expression, hashes it once into a cache, and writes itself to JSON through the
 * built-in parser's solid-color serializer.
 */
package app.div.model;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class SolidColor2 implements JSONSerializable, Hashable {
    public final Expression color;
    public Integer hashCache;

    public SolidColor2(Expression expression) {
        this.color = expression;
    }

    @Override
    public final int hash() {
        Number num = hashCache;
        if (num != null) {
            return num.intValue();
        }
        // Class hash plus the color expression's hash; color must be non-null or this throws.
        int hashCode = Reflection.getOrCreateKotlinClass(SolidColor2.class).hashCode() + color.hashCode();
        hashCache = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject writeToJSON() {
        SolidColorSerializer solidColorSerializer =
                (SolidColorSerializer) BuiltInParserKt.getBuiltInParserComponent().I1iIIilLII1ii.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Throws NullPointerException if the lazy component yielded null, before the static
        // serialize call runs.
        solidColorSerializer.getClass();
        return SolidColorSerializer.serialize(builtInParsingContext, this);
    }
}
