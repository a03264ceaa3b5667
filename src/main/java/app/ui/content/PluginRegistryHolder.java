/*
 * Builds, once when the class loads, the attribute key "ApplicationPluginRegistry" with type info
 * for AttributeStore.
 */
package app.ui.content;

import app.attributes.AttributeStore;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

public abstract class PluginRegistryHolder {
    public static final AttributeKey pluginRegistry;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AttributeStore.class);
        KType type = null;
        // Reflection.typeOf can throw, and any Throwable is caught here. The key is then built
        // with the KClass alone and a null KType, so class loading does not fail.
        try {
            type = Reflection.typeOf(AttributeStore.class);
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        TypeInfo typeInfo = new TypeInfo(orCreateKotlinClass, type);
        pluginRegistry = new AttributeKey("ApplicationPluginRegistry", typeInfo);
    }
}
