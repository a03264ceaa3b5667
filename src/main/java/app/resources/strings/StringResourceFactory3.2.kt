/*
 * Assembles three Compose string resources, keyed dialog_rating_title, dialog_replay_content and
 * dialog_gift_reward, and returns them as one list. invoke is the only entry point. It calls the
 * three private builders in a fixed order and keeps none of their results. The builders share no
 * state: every qualifier set, ResourceItem and StringResource is rebuilt from literal values on
 * each call. At read time the Compose resource reader matches an item's qualifiers against the
 * current locale, then reads that item's byte range from its strings.commonMain.cvr path.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the dialog string resources: one entry per locale file, with its offset and size.
@OptIn(InternalResourceApi::class)
class StringResourceFactory3 : Function0<Any> {
    /**
     * The result is typed as Any only to satisfy Function0<Any>, so callers have to cast it to a
     * list before use. Its order is rating title, replay content, gift reward. Each call makes a
     * new list of newly built resources, so keep the result if identity matters.
     */
    override fun invoke(): Any = listOf(ratingTitleResource(), replayContentResource(), giftRewardResource())

    /**
     * Builds 19 items: 14 language-only entries (ar, de, es, fil, fr, hi, in, it, ja, ko, ru, th,
     * vi, zh), 4 language-plus-region entries (es-ES, pt-BR, pt-PT, zh-HK) and one unqualified
     * fallback.
     */
    private fun ratingTitleResource(): StringResource {
        // The last two arguments are the byte offset and length of this string's record inside the
        // named file. For Arabic the read covers bytes 2919 through 2993, since 2919 + 75 - 1 =
        // 2993.
        val item0 = ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 2919, 75)
        val item1 = ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2615, 59)
        // A regional variant builds its qualifier set inline from a LanguageQualifier plus a
        // RegionQualifier, not from LanguageSets. The extra region qualifier makes this entry more
        // specific than the plain es entry at item3.
        val esEsQualifiers = arrayOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES"))
        // The spread operator copies the two qualifiers into a read-only set, which becomes this
        // item's whole qualifier set.
        val esEsSet = setOf(*esEsQualifiers)
        val item2 = ResourceItem(esEsSet, "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2647, 79)
        val item3 = ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2675, 79)
        val item4 = ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2627, 67)
        val item5 = ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2659, 75)
        // Offsets only have meaning inside their own file. Hindi's 4395 and 171 describe a place
        // in values-hi and cannot be compared with any other locale's numbers.
        val item6 = ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 4395, 171)
        val item7 = ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2459, 71)
        val item8 = ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 2899, 71)
        val item9 = ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2759, 67)
        val item10 = ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2715, 67)
        val ptBrQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR"))
        val ptBrSet = setOf(*ptBrQualifiers)
        val item11 = ResourceItem(ptBrSet, "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2639, 71)
        val ptPtQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT"))
        val ptPtSet = setOf(*ptPtQualifiers)
        val item12 = ResourceItem(ptPtSet, "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2631, 67)
        val item13 = ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3483, 87)
        val item14 = ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4083, 111)
        val item15 = ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 2855, 79)
        val zhHkQualifiers = arrayOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK"))
        val zhHkSet = setOf(*zhHkQualifiers)
        val item16 = ResourceItem(zhHkSet, "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2331, 59)
        // zh-rHK and zh carry the same offset and length (2331, 59) but name different files, so
        // each read still comes from its own path. If one file's layout changes, only its own
        // entry needs new numbers.
        val item17 = ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2331, 59)
        // The default locale entry has no qualifiers.
        val defaultSet = emptySet<Qualifier>()
        // This fallback record spans bytes 2396 through 2458 of the unsuffixed values file.
        val item18 = ResourceItem(defaultSet, "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2396, 63)
        // To add a locale, create its item above and also list it here. An item that is built but
        // not listed never becomes part of the resource.
        val items = arrayOf(
            item0,
            item1,
            item2,
            item3,
            item4,
            item5,
            item6,
            item7,
            item8,
            item9,
            item10,
            item11,
            item12,
            item13,
            item14,
            item15,
            item16,
            item17,
            item18,
        )
        // This set is the item collection the StringResource stores. Each invocation builds it
        // anew.
        val itemSet = setOf(*items)
        // The id is the key with a string: prefix, so a rename must change both arguments
        // together.
        return StringResource("string:dialog_rating_title", "dialog_rating_title", itemSet)
    }

    /**
     * Builds dialog_replay_content with the same 19-locale layout and the same files as the rating
     * title. Only the offsets and lengths differ, because each item points at this string's own
     * record in that file.
     */
    private fun replayContentResource(): StringResource {
        // In the Arabic file this record starts at byte 3404 and ends at 3488, which is after the
        // rating title's bytes 2919 through 2993.
        val item0 = ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3404, 85)
        val item1 = ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3000, 69)
        val esEsQualifiers = arrayOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES"))
        val esEsSet = setOf(*esEsQualifiers)
        val item2 = ResourceItem(esEsSet, "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3016, 81)
        val item3 = ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3048, 77)
        val item4 = ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2988, 73)
        val item5 = ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3040, 81)
        // The Hindi read covers bytes 5020 through 5124, since 5020 + 105 - 1 = 5124.
        val item6 = ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5020, 105)
        val item7 = ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2820, 65)
        val item8 = ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3340, 97)
        val item9 = ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3132, 61)
        val item10 = ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3112, 85)
        val ptBrQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR"))
        val ptBrSet = setOf(*ptBrQualifiers)
        val item11 = ResourceItem(ptBrSet, "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3008, 77)
        // Here pt-rBR and pt-rPT have different offsets (3008 and 2996) but the same 77-byte
        // length, so each item's numbers must be kept separately.
        val ptPtQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT"))
        val ptPtSet = setOf(*ptPtQualifiers)
        val item12 = ResourceItem(ptPtSet, "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2996, 77)
        val item13 = ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3992, 117)
        val item14 = ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4580, 125)
        val item15 = ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3236, 85)
        val zhHkQualifiers = arrayOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK"))
        val zhHkSet = setOf(*zhHkQualifiers)
        val item16 = ResourceItem(zhHkSet, "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2656, 53)
        // As in the rating title, zh-rHK and zh share an offset and length (2656, 53) while
        // reading from separate files.
        val item17 = ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2656, 53)
        // The default locale entry has no qualifiers.
        val defaultSet = emptySet<Qualifier>()
        // This fallback record spans bytes 2733 through 2801 of the unqualified file.
        val item18 = ResourceItem(defaultSet, "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2733, 69)
        // Listing all 19 items here keeps this resource's coverage identical to the other two
        // builders. A locale added to one builder must be added to each of them.
        val items = arrayOf(
            item0,
            item1,
            item2,
            item3,
            item4,
            item5,
            item6,
            item7,
            item8,
            item9,
            item10,
            item11,
            item12,
            item13,
            item14,
            item15,
            item16,
            item17,
            item18,
        )
        val itemSet = setOf(*items)
        // The replay id follows the same string: prefix rule as the rating title.
        return StringResource("string:dialog_replay_content", "dialog_replay_content", itemSet)
    }

    /**
     * Builds dialog_gift_reward with the same locale layout. Its records are shorter, 42 to 58
     * bytes, and in every one of the 19 files this record starts at a lower offset than the rating
     * title's record.
     */
    private fun giftRewardResource(): StringResource {
        val item0 = ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 2613, 50)
        val item1 = ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2333, 46)
        val esEsQualifiers = arrayOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES"))
        val esEsSet = setOf(*esEsQualifiers)
        val item2 = ResourceItem(esEsSet, "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2385, 46)
        val item3 = ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2413, 46)
        val item4 = ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2333, 46)
        val item5 = ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2389, 46)
        val item6 = ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 3877, 50)
        val item7 = ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2189, 42)
        val item8 = ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 2601, 46)
        val item9 = ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2457, 42)
        val item10 = ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2437, 42)
        val ptBrQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR"))
        val ptBrSet = setOf(*ptBrQualifiers)
        val item11 = ResourceItem(ptBrSet, "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2361, 46)
        val ptPtQualifiers = arrayOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT"))
        val ptPtSet = setOf(*ptPtQualifiers)
        // In this resource pt-rBR and pt-rPT share offset 2361 and length 46. In the other two
        // builders their offsets differ, so these values cannot be copied between resources.
        val item12 = ResourceItem(ptPtSet, "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2361, 46)
        val item13 = ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3085, 50)
        // Thai holds this string's longest record: 58 bytes, from 3633 through 3690.
        val item14 = ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 3633, 58)
        val item15 = ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 2509, 54)
        val zhHkQualifiers = arrayOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK"))
        val zhHkSet = setOf(*zhHkQualifiers)
        val item16 = ResourceItem(zhHkSet, "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2077, 42)
        // The zh-rHK and zh items again match at 2077 and 42 while pointing to different files.
        val item17 = ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2077, 42)
        // The default locale entry has no qualifiers.
        val defaultSet = emptySet<Qualifier>()
        // This fallback record spans bytes 2158 through 2199 of the unqualified file.
        val item18 = ResourceItem(defaultSet, "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2158, 42)
        val items = arrayOf(
            item0,
            item1,
            item2,
            item3,
            item4,
            item5,
            item6,
            item7,
            item8,
            item9,
            item10,
            item11,
            item12,
            item13,
            item14,
            item15,
            item16,
            item17,
            item18,
        )
        val itemSet = setOf(*items)
        // Keeping the id, the key and the item set consistent here lets a lookup by
        // dialog_gift_reward find these 19 entries.
        return StringResource("string:dialog_gift_reward", "dialog_gift_reward", itemSet)
    }
}
