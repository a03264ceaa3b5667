/*
 * Gives the Premium and Settings screens named getters over Res entries, so the screens refer to
 * roles such as weekly or badgeIcon instead of resource keys. Every member is a getter that reads
 * Res on each access and stores nothing. AppResources exposes the three top-level objects again as
 * properties and adds a nested ImageResources. That nested object shares its simple name with the
 * top-level ImageResources, so callers must qualify the name.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** The Premium and Settings screens' strings and images, grouped as their callers name them. */
object SubscriptionStrings {
    /**
     * title gives the general settings string, not a Premium-specific one.
     */
    val title: StringResource get() = Res.string.settings
    val weekly: StringResource get() = Res.string.premium_time_weekly
    val monthly: StringResource get() = Res.string.premium_time_monthly
    val yearly: StringResource get() = Res.string.premium_time_yearly
    val saveBadge: StringResource get() = Res.string.premium_save_badge
    val bestValueBadge: StringResource get() = Res.string.premium_best_value_badge
    val benefitFooter: StringResource get() = Res.string.premium_watermarks
}

object AppStringResources {
    val benefitTitle: StringResource get() = Res.string.premium_hints
    val benefitBody: StringResource get() = Res.string.premium_ads
    val loadingText: StringResource get() = Res.string.hint_label
}

/**
 * Several roles share a drawable: productIcon and badgeIcon both give premium_hint_icon.
 * selectedBackground matches ImageResources.cardShadow and selectedCheck matches cardBackground,
 * so changing one getter leaves its twin as it was.
 */
object AppDrawableResources {
    val productIcon: DrawableResource get() = Res.drawable.premium_hint_icon
    val selectedBackground: DrawableResource get() = Res.drawable.premium_button_shadow
    val selectedCheck: DrawableResource get() = Res.drawable.premium_button_face
    val backgroundImage: DrawableResource get() = Res.drawable.premium_background
    val badgeIcon: DrawableResource get() = Res.drawable.premium_hint_icon
    val badgeBackground: DrawableResource get() = Res.drawable.placeholder
}

object AppResources {
    /**
     * Full names are needed because each property has the same name as the object it returns.
     */
    val SubscriptionStrings get() = app.resources.strings.SubscriptionStrings
    val AppStringResources get() = app.resources.strings.AppStringResources
    val AppDrawableResources get() = app.resources.strings.AppDrawableResources

    object ImageResources {
        val benefitIconOne: DrawableResource get() = Res.drawable.premium_benefit_hints
        val benefitIconTwo: DrawableResource get() = Res.drawable.premium_benefit_ads
        val benefitIconThree: DrawableResource get() = Res.drawable.premium_benefit_watermarks
        val cardShadow: DrawableResource get() = Res.drawable.premium_button_shadow
        val cardBackground: DrawableResource get() = Res.drawable.premium_button_face
        /**
         * This badgeIcon differs from AppDrawableResources.badgeIcon and gives progress_finished.
         */
        val badgeIcon: DrawableResource get() = Res.drawable.progress_finished
    }
}

/** The settings rows' check mark. */
object ImageResources {
    val check: DrawableResource get() = Res.drawable.check
}
