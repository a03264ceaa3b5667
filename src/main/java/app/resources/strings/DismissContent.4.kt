/*
 * Builds Compose Multiplatform StringResource descriptors for three string keys and returns them
 * together when the object is invoked as a function. Each private builder pairs a key with one
 * ResourceItem per locale directory. An item holds the qualifiers that select it, the path of that
 * locale's compiled strings.commonMain.cvr file, and a byte offset and length within that file. At
 * runtime Compose compares the qualifiers with the current locale, chooses one item and reads only
 * that slice of the file. No state is kept between calls: each invoke builds new objects, and the
 * builders do not depend on one another.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/*
String-resource factory methods. Each one builds the StringResource for
its key, with the offset and length of the entry in every locale's
compiled strings file.
*/
object DismissContent : () -> Any? {

    /**
     * Calls the three builders in a fixed order, so index 0 is the invite dialog label, 1 is the
     * image save failure and 2 is the load error tips. Callers that index into the list rely on
     * this order. The declared return type is Any?, so a caller must cast the list and its
     * elements back to StringResource before passing them to Compose.
     */
    override fun invoke(): Any? = listOf(inviteDialogLabel(), imageSaveFailed(), loadErrorTips())

    // ───────────────────────────────────────────────────────────────
    //  inviteDialogLabel
    // ───────────────────────────────────────────────────────────────
    private fun inviteDialogLabel(): Any {

        // This matches the text after the "string:" prefix of the id below. Renaming the key means
        // changing both strings and regenerating every offset, because entries are read by byte
        // position, not found by name.
        val key = "invite_dialog_label"

        // Each ResourceItem is one candidate, and Compose chooses the one whose qualifiers best
        // fit the locale. A device set to es-ES gets the values-es-rES item at offset 4243, length
        // 59. A device set to es-MX has no region match, so it takes the language-only values-es
        // item at 4259, 59. The item with emptySet() qualifiers is the default when no listed
        // language matches, here 3780, 51 in the plain values directory.
        val value = StringResource(
            "string:invite_dialog_label", key,
            setOf(
                ResourceItem(LanguageSets.languageSet("ar"),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    4883L, 79L),

                ResourceItem(LanguageSets.languageSet("de"),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    4263L, 55L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    4243L, 59L),

                ResourceItem(LanguageSets.languageSet("es"),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    4259L, 59L),

                ResourceItem(LanguageSets.languageSet("fil"),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    4227L, 51L),

                ResourceItem(LanguageSets.languageSet("fr"),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    4351L, 59L),

                ResourceItem(LanguageSets.languageSet("hi"),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    7327L, 91L),

                ResourceItem(LanguageSets.languageSet("in"),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    3939L, 51L),

                ResourceItem(LanguageSets.languageSet("it"),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    4687L, 55L),

                ResourceItem(LanguageSets.languageSet("ja"),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    4563L, 47L),

                ResourceItem(LanguageSets.languageSet("ko"),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    4491L, 63L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    4167L, 51L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    4159L, 51L),

                ResourceItem(LanguageSets.languageSet("ru"),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    5851L, 75L),

                ResourceItem(LanguageSets.languageSet("th"),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    6595L, 87L),

                ResourceItem(LanguageSets.languageSet("vi"),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    4507L, 67L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    3587L, 51L),

                ResourceItem(LanguageSets.languageSet("zh"),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    3587L, 51L),

                ResourceItem(emptySet(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    3780L, 51L)
            )
        )

        // Returned as Any, so the StringResource type is not visible outside this method; invoke
        // places this result at index 0.
        return value
    }


    // ───────────────────────────────────────────────────────────────
    //  imageSaveFailed
    // ───────────────────────────────────────────────────────────────
    private fun imageSaveFailed(): Any {

        // As in the other builders, this key matches the id suffix and names the entry in every
        // locale file listed below.
        val key = "image_save_failed"

        // Offsets belong to one file each: this key is at 4058 in values-de but at 4654 in
        // values-ar. Adding or editing a string in one locale's .cvr file shifts the later entries
        // in that file only, so those numbers must be regenerated for that locale. The zh-rHK and
        // zh items both give 3430, 49, but they read from different files. Matching numbers do not
        // make the two entries the same, and each pair must stay in step with its own file.
        val value = StringResource(
            "string:image_save_failed", key,
            setOf(
                ResourceItem(LanguageSets.languageSet("ar"),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    4654L, 89L),

                ResourceItem(LanguageSets.languageSet("de"),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    4058L, 81L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    4034L, 77L),

                ResourceItem(LanguageSets.languageSet("es"),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    4066L, 73L),

                ResourceItem(LanguageSets.languageSet("fil"),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    4030L, 77L),

                ResourceItem(LanguageSets.languageSet("fr"),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    4114L, 93L),

                ResourceItem(LanguageSets.languageSet("hi"),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    7002L, 121L),

                ResourceItem(LanguageSets.languageSet("in"),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    3750L, 69L),

                ResourceItem(LanguageSets.languageSet("it"),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    4442L, 101L),

                ResourceItem(LanguageSets.languageSet("ja"),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    4350L, 73L),

                ResourceItem(LanguageSets.languageSet("ko"),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    4250L, 93L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    3974L, 73L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    3966L, 73L),

                ResourceItem(LanguageSets.languageSet("ru"),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    5534L, 133L),

                ResourceItem(LanguageSets.languageSet("th"),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    6258L, 137L),

                ResourceItem(LanguageSets.languageSet("vi"),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    4298L, 73L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    3430L, 49L),

                ResourceItem(LanguageSets.languageSet("zh"),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    3430L, 49L),

                ResourceItem(emptySet(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    3603L, 65L)
            )
        )

        // A new StringResource is built on every call and not cached, so repeated invoke calls
        // return separate objects; invoke places this one at index 1.
        return value
    }


    // ───────────────────────────────────────────────────────────────
    //  loadErrorTips
    // ───────────────────────────────────────────────────────────────
    private fun loadErrorTips(): Any {

        // This key is used both as the id suffix and as the resource key, in the same way as the
        // two keys above.
        val key = "load_error_tips"

        // This builder lists the same nineteen items as the other two: eighteen with locale
        // qualifiers plus one default. Lengths differ by locale for the same key, from 55 for
        // zh-rHK and zh to 179 for hi, so a length can never be copied from one locale to another.
        // Together, each offset and length must mark exactly one entry in its own file. If a pair
        // is off, the slice read will not line up with the entry for this key.
        val value = StringResource(
            "string:load_error_tips", key,
            setOf(
                ResourceItem(LanguageSets.languageSet("ar"),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    5416L, 107L),

                ResourceItem(LanguageSets.languageSet("de"),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    4680L, 91L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    4628L, 87L),

                ResourceItem(LanguageSets.languageSet("es"),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    4648L, 83L),

                ResourceItem(LanguageSets.languageSet("fil"),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    4656L, 79L),

                ResourceItem(LanguageSets.languageSet("fr"),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    4776L, 75L),

                ResourceItem(LanguageSets.languageSet("hi"),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    8184L, 179L),

                ResourceItem(LanguageSets.languageSet("in"),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    4368L, 71L),

                ResourceItem(LanguageSets.languageSet("it"),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    5092L, 75L),

                ResourceItem(LanguageSets.languageSet("ja"),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    5008L, 99L),

                ResourceItem(LanguageSets.languageSet("ko"),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    4908L, 87L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    4560L, 83L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    4552L, 83L),

                ResourceItem(LanguageSets.languageSet("ru"),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    6496L, 155L),

                ResourceItem(LanguageSets.languageSet("th"),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    7300L, 135L),

                ResourceItem(LanguageSets.languageSet("vi"),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    4960L, 79L),

                ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    3908L, 55L),

                ResourceItem(LanguageSets.languageSet("zh"),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    3908L, 55L),

                ResourceItem(emptySet(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    4232L, 71L)
            )
        )

        // This is the last of the three builders; invoke places its result at index 2 of the
        // returned list.
        return value
    }
}
