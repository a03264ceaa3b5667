/*
 * Resolves a rounded-shape template against its JSON into a RoundedShape. The nested radius and
 * stroke values are read with the validators and converters held by the injected
 * RoundedShapeComponent. The background color is parsed from a color string. The radius falls back
 * to a default, and the stroke has no default.
 */
package app.div.model;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class RoundedShapeResolver implements TemplateResolver {
    public final RoundedShapeComponent component;

    public RoundedShapeResolver(RoundedShapeComponent roundedShapeComponent) {
        this.component = roundedShapeComponent;
    }

    public final RoundedShape resolveRoundedShape(ParsingContext parsingContext, RoundedShapeTemplate roundedShapeTemplate, JSONObject jsonObject) {
        // Color strings are converted with STRING_TO_COLOR_INT and checked against the color type
        // helper.
        Expression backgroundColor = JsonFieldResolver.resolveOptionalExpression(parsingContext, roundedShapeTemplate.backgroundColor, jsonObject,
                "background_color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT);
        RoundedShapeComponent radiusComponent = this.component;
        RadiusValue radiusValue = (RadiusValue) JsonFieldResolver.resolveOptional(parsingContext, roundedShapeTemplate.radius,
                jsonObject, "radius", radiusComponent.radiusValidator, radiusComponent.radiusConverter);
        // resolveOptional can return null here, so the radius falls back to
        // RadiusDefaults.DEFAULT.
        if (radiusValue == null) {
            radiusValue = RadiusDefaults.DEFAULT;
        }
        RoundedShapeComponent strokeComponent = this.component;
        // The same resolveOptional call is used for the stroke, but with no fallback, so
        // strokeValue may reach RoundedShape as null.
        StrokeValue strokeValue = (StrokeValue) JsonFieldResolver.resolveOptional(parsingContext, roundedShapeTemplate
                .stroke, jsonObject, "stroke", strokeComponent.strokeValidator, strokeComponent.strokeConverter);
        return new RoundedShape(backgroundColor, radiusValue, strokeValue);
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveRoundedShape(parsingContext, (RoundedShapeTemplate) entityTemplate, (JSONObject) obj);
    }
}
