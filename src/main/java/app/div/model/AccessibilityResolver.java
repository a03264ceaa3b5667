/*
 * Turns an accessibility template plus its JSON into a ResolvedAccessibility by reading an
 * optional string description and an optional type.
 */
package app.div.model;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class AccessibilityResolver implements TemplateResolver {
    public static ResolvedAccessibility resolveAccessibility(ParsingContext parsingContext, AccessibilityTemplate accessibilityTemplate, JSONObject jsonObject) {
        Expression description = JsonFieldResolver.resolveOptionalExpression(parsingContext, accessibilityTemplate.description, jsonObject, "description", TypeHelpersKt.TYPE_HELPER_STRING);
        AccessibilityType type = (AccessibilityType) JsonFieldResolver.resolveOptional(parsingContext, accessibilityTemplate.type, jsonObject, "type", AccessibilityType.TYPE_HELPER);
        // Only the type gets a fallback, AccessibilityDefaults.DEFAULT_TYPE, when resolveOptional
        // returns null; the description is passed on exactly as resolved.
        return new ResolvedAccessibility(description, type == null ? AccessibilityDefaults.DEFAULT_TYPE : type);
    }
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveAccessibility(parsingContext, (AccessibilityTemplate) entityTemplate, (JSONObject) obj);
    }
}
