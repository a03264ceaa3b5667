/*
 * Assembles two Compose StringResource descriptors for neighbouring keys, each pointing at one
 * string stored in nineteen compiled per-locale .cvr files. Each private builder fills a 19-slot
 * array of ResourceItem entries, pairing a qualifier set with a file path and the item's offset
 * and size in that file. It then checks the array and turns it into the resource's item set. The
 * object's invoke runs both builders in order and returns the results as a list, building fresh
 * objects on every call with no state shared between calls.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the "today finished count tips" string resources by listing their per-locale
// resource items and wrapping them in a StringResource.
internal object StringResourceFactory2: () -> Any? {
    /**
     * Returns a StringResource typed as Any, so callers reach it only through invoke's list and
     * must cast to use it as a StringResource.
     */
    private fun createTodayFinishedCountTips4(): Any {
        // The length 19 must equal the number of slots assigned below: 3 direct assignments (0 to
        // 2) plus 16 from locals (3 to 18). A larger array leaves a null slot that fails at the
        // requireNoNulls call, and a smaller one throws ArrayIndexOutOfBoundsException.
        var items = arrayOfNulls<ResourceItem>(19)
        // A single variable is reused for every qualifier set. Each ResourceItem takes the set
        // current when it is constructed, so the set must be reassigned before each new item,
        // never after it.
        var set: Set<Qualifier> = LanguageSets.SupportUtils.languageSet("ar")
        // The two Long arguments are ResourceItem's offset and size within the named .cvr file.
        // Each locale's file has its own pair, so these values cannot be copied between entries.
        items[0] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14595L, 75L)
        set= LanguageSets.SupportUtils.languageSet("de")
        items[1] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 12031L, 67L)
        // Region-specific locales are written as an explicit language plus region pair rather than
        // through languageSet, so this entry carries two qualifiers while the language-only
        // entries come from the helper.
        set = setOf(LanguageQualifier("es"), RegionQualifier("ES"))
        items[2] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 12043L, 59L)
        set= LanguageSets.SupportUtils.languageSet("es")
        // From here on, items are held in locals and placed into the array only after all of them
        // exist. The first three entries were stored directly in slots 0 to 2.
        var item2 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 12095L, 59L)
        set= LanguageSets.SupportUtils.languageSet("fil")
        var item3 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12643L, 71L)
        set= LanguageSets.SupportUtils.languageSet("fr")
        var item4 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12663L, 71L)
        set= LanguageSets.SupportUtils.languageSet("hi")
        var item5 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21835L, 83L)
        set= LanguageSets.SupportUtils.languageSet("in")
        var item6 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11595L, 63L)
        set= LanguageSets.SupportUtils.languageSet("it")
        var item7 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 13087L, 63L)
        set= LanguageSets.SupportUtils.languageSet("ja")
        var item8 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13223L, 71L)
        set= LanguageSets.SupportUtils.languageSet("ko")
        var item9 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12163L, 63L)
        set = setOf(LanguageQualifier("pt"), RegionQualifier("BR"))
        var item10 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11951L, 63L)
        set = setOf(LanguageQualifier("pt"), RegionQualifier("PT"))
        var item11 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 12051L, 63L)
        set= LanguageSets.SupportUtils.languageSet("ru")
        var item12 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17455L, 99L)
        set= LanguageSets.SupportUtils.languageSet("th")
        var item13 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20923L, 99L)
        set= LanguageSets.SupportUtils.languageSet("vi")
        var item14 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13179L, 67L)
        set = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
        var item15 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 10011L, 71L)
        set= LanguageSets.SupportUtils.languageSet("zh")
        var item16 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9951L, 71L)
        // The item with no qualifiers, from the unqualified values directory, is the fallback that
        // applies when no locale-specific entry matches.
        set= emptySet()
        var item17 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11232L, 63L)
        // Locals are copied into slots 3 to 18 in the order they were created, so item17, the
        // fallback, ends up in slot 18, the last index.
        items[3] = item2
        items[4] = item3
        items[5] = item4
        items[6] = item5
        items[7] = item6
        items[8] = item7
        items[9] = item8
        items[10] = item9
        items[11] = item10
        items[12] = item11
        items[13] = item12
        items[14] = item13
        items[15] = item14
        items[16] = item15
        items[17] = item16
        items[18] = item17
        // requireNoNulls throws IllegalArgumentException if any slot was left unset. toSet then
        // merges entries that compare equal, so the resource may hold fewer than 19 items. The id
        // is the key prefixed with "string:".
        return StringResource(id = "string:today_finished_count_tips_4", key = "today_finished_count_tips_4", items = items.requireNoNulls().toSet())
    }

    /**
     * Has the same shape and locale order as the builder above. Only the offsets, sizes, id and
     * key differ, so a locale added to one builder needs a matching slot, array length and
     * assignment here.
     */
    private fun createTodayFinishedCountTips6(): Any {
        // As above, the 19 slots must be covered exactly: 0 to 2 directly and 3 to 18 from item11
        // through item26.
        var items = arrayOfNulls<ResourceItem>(19)
        var set: Set<Qualifier> = LanguageSets.SupportUtils.languageSet("ar")
        items[0] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14739L, 67L)
        set= LanguageSets.SupportUtils.languageSet("de")
        items[1] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 12163L, 67L)
        set = setOf(LanguageQualifier("es"), RegionQualifier("ES"))
        // The es-ES entry is created before the plain es entry, matching the slot order of the
        // other builder.
        items[2] = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 12167L, 59L)
        set= LanguageSets.SupportUtils.languageSet("es")
        val item11 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 12219L, 59L)
        set= LanguageSets.SupportUtils.languageSet("fil")
        var item12 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12787L, 63L)
        set= LanguageSets.SupportUtils.languageSet("fr")
        var item13 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12819L, 63L)
        set= LanguageSets.SupportUtils.languageSet("hi")
        var item14 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21987L, 91L)
        set= LanguageSets.SupportUtils.languageSet("in")
        var item15 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11723L, 63L)
        set= LanguageSets.SupportUtils.languageSet("it")
        var item16 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 13215L, 59L)
        set= LanguageSets.SupportUtils.languageSet("ja")
        var item17 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13375L, 63L)
        set= LanguageSets.SupportUtils.languageSet("ko")
        var item18 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12299L, 67L)
        set = setOf(LanguageQualifier("pt"), RegionQualifier("BR"))
        var item19 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 12075L, 63L)
        set = setOf(LanguageQualifier("pt"), RegionQualifier("PT"))
        var item20 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 12175L, 63L)
        set= LanguageSets.SupportUtils.languageSet("ru")
        var item21 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17647L, 79L)
        set= LanguageSets.SupportUtils.languageSet("th")
        var item22 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 21111L, 79L)
        set= LanguageSets.SupportUtils.languageSet("vi")
        var item23 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13319L, 67L)
        set = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
        var item24 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 10155L, 71L)
        set= LanguageSets.SupportUtils.languageSet("zh")
        var item25 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 10095L, 71L)
        // Entry with an empty qualifier set, read from the unqualified values file and used when
        // no locale-specific item applies.
        set= emptySet()
        var item26 = ResourceItem(set, "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11356L, 63L)
        // Slot 3 receives item11 and each later local moves up one slot, ending with item26 in
        // slot 18.
        items[3] = item11
        items[4] = item12
        items[5] = item13
        items[6] = item14
        items[7] = item15
        items[8] = item16
        items[9] = item17
        items[10] = item18
        items[11] = item19
        items[12] = item20
        items[13] = item21
        items[14] = item22
        items[15] = item23
        items[16] = item24
        items[17] = item25
        items[18] = item26
        // A null slot makes requireNoNulls throw here before any StringResource is built. The id
        // again equals "string:" plus the key.
        return StringResource(id = "string:today_finished_count_tips_6", key = "today_finished_count_tips_6", items = items.requireNoNulls().toSet())
    }

    /**
     * The list always has two elements in a fixed order: index 0 is the tips_4 resource and index
     * 1 is the tips_6 resource.
     */
    override fun invoke(): Any? = listOf(createTodayFinishedCountTips4(), createTodayFinishedCountTips6())

}
