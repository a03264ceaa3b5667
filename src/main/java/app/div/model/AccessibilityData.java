/*
 * Immutable accessibility description whose hash is computed once and cached, and which writes
 * itself to JSON through the built-in parser's accessibility serializer. Both the hash and the
 * JSON output read the same three final fields, so they stay consistent for the object's lifetime.
 */
package app.div.model;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class AccessibilityData implements JSONSerializable, Hashable {
    public final Expression description;
    public final Expression mode;
    public final ValueType typeValue;
    /**
     * Null until hash() first runs; since every field is final, the cached value never goes stale.
     */
    public Integer hashCache;

    public AccessibilityData(ValueType typeValue, Expression description, Expression mode) {
        this.description = description;
        this.typeValue = typeValue;
        this.mode = mode;
    }

    @Override
    public final int hash() {
        Number num = hashCache;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = Reflection.getOrCreateKotlinClass(AccessibilityData.class).hashCode();
        Expression expression = this.description;
        // Sums the Kotlin class hash, typeValue.hash() and the description's hash, with a null
        // description counting as 0; typeValue and mode are dereferenced, so they must be
        // non-null.
        int hash = typeValue.hash() + (expression != null ? expression.hashCode() : 0) + hashCode;
        int result = mode.hashCode() + hash;
        hashCache = Integer.valueOf(result);
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        AccessibilitySerializer accessibilitySerializer =
                (AccessibilitySerializer) BuiltInParserKt.getBuiltInParserComponent().iilIilLll.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        return accessibilitySerializer.serialize(builtInParsingContext, this);
    }
}
