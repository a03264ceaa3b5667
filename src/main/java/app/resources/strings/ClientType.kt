/*
 * Maps two resource keys to Compose Multiplatform StringResource descriptors, where each
 * descriptor lists one entry per locale pointing at a byte range inside a compiled strings file.
 * Calling an instance as a function runs invoke, which calls both private builders and pairs each
 * result with its key. Each ResourceItem carries a qualifier set, a file path, a byte offset and a
 * byte length. At lookup the resources library compares the qualifiers with the current
 * environment, and the entry with an empty qualifier set serves as the default. No state is kept
 * between calls.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource entries for the dialog replay button and the
// billing premium restore message.
class ClientType(
    val desiredStringEncoding: Int
) : Function0<Map<String, StringResource>> {
    /**
     * Each call constructs new StringResource objects, so two invocations return maps with equal
     * contents but distinct instances. Each map key repeats the key field set inside its builder.
     * Changing one without the other leaves the map key and the resource's own key out of step.
     */
    override fun invoke(): Map<String, StringResource> = mapOf(
        "dialog_replay_button" to buildDialogReplayButton(),
        "billing_premium_restore_success" to buildBillingPremiumRestoreSuccess(),
    )

    /**
     * Reading the Arabic entry as a worked case, the resource takes 64 bytes starting at offset
     * 3339, so bytes 3339 through 3402 of the values-ar file. Region-qualified entries such as es
     * plus ES sit beside the plain es entry, which lets Spain get its own text while other Spanish
     * regions use the es file. The zh and zh-HK entries share offset 2611 and length 44, but they
     * point at different files, so they are separate ranges. These offsets and lengths have to
     * match the current contents of each file, or the read returns a different byte range.
     */
    private fun buildDialogReplayButton(): StringResource = StringResource(
        id = "string:dialog_replay_button",
        key = "dialog_replay_button",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3339, 64),
            ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2959, 40),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("es"),
                    RegionQualifier("ES"),
                ),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                2975,
                40
            ),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3007, 40),
            ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2947, 40),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2995, 44),
            ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 4939, 80),
            ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2775, 44),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3283, 56),
            ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3095, 36),
            ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3063, 48),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                2967,
                40
            ),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT"),
                ),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                2955,
                40
            ),
            ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3927, 64),
            ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4515, 64),
            ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3179, 56),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK"),
                ),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                2611,
                44
            ),
            ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2611, 44),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2692, 40)
        )
    )

    /**
     * This builder covers the same twenty locales and the same files as the dialog button builder.
     * Its offsets run from 155 to 399, below the button's 2611 to 4939, so this string sits
     * earlier in every file. As a worked case, the Hindi entry reads 119 bytes from offset 399,
     * which is bytes 399 through 517. The es and es-ES entries both use offset 199 and length 67,
     * but in separate files. A locale added in one builder is not picked up by the other, so each
     * needs its own entry.
     */
    private fun buildBillingPremiumRestoreSuccess(): StringResource = StringResource(
        id = "string:billing_premium_restore_success",
        key = "billing_premium_restore_success",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 247, 71),
            ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 227, 79),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("es"),
                    RegionQualifier("ES"),
                ),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                199,
                67
            ),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 199, 67),
            ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 175, 67),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 215, 71),
            ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 399, 119),
            ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 175, 63),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 195, 63),
            ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 215, 55),
            ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 215, 59),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                207,
                75
            ),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT"),
                ),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                219,
                75
            ),
            ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 255, 115),
            ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 351, 99),
            ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 211, 75),
            ResourceItem(
                setOf<Qualifier>(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK"),
                ),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                155,
                55
            ),
            ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 155, 55),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 188, 67)
        )
    )

}
