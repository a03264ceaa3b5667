/*
 * Turns the integer kind fixed at construction into a value each time the object is called as a
 * function. Kinds 0 through 14 each build a Compose StringResource whose ResourceItem entries
 * point at byte ranges inside per-locale .cvr string files. Kinds 15 through 28 build unrelated
 * objects, return Unit, or throw, and every other kind, negative numbers included, yields a
 * polymorphic serializer wrapper. The branches keep no state between calls, and those that call a
 * constructor allocate a new object on every call, so a caller that needs one shared instance must
 * keep the first result itself.
 */
package app.resources.strings

import android.graphics.Matrix
import android.graphics.PathMeasure

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.savedstate.compose.LocalSavedStateRegistryOwner

import app.data.prefs.PreferenceDelegates
import app.gfx.ColorTextStyles
import app.registry.DefaultRegistry
import app.registry2.PolymorphicBase
import app.resources.qualifiers.LanguageSets
import screen.ScreenIntentHandler
import app.shader.PathMeasureWrapper
import app.shader.PathUtils
import kotlinx.serialization.json.JsonClassDiscriminator
import serialization.PolymorphicSerializer
import serialization2.SerializerRegistry
import serialization2.SerializerWrapper

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Factory selected by [kind]: string resources, serializers and default values.
class ResourceFactory2(val kind: Int) : () -> Any? {
  /**
   * Implements the function type () -> Any? by branching once on kind and returning the value of
   * the chosen branch. Nothing is cached, and a call for kind 20 never returns at all. Because
   * every result comes back as Any?, the caller has to cast it to the type its kind produces, and
   * a wrong cast only fails at the call site, not here.
   */
  override fun invoke(): Any? {
    // kind is a val, so one instance always takes the same branch. The else branch takes every
    // value not listed, so an out-of-range kind quietly gets the serializer wrapper instead of an
    // error.
    return when (this.kind) {
      // Kind 0 builds today_week_1. The today_week keys use kinds 0, 1, 4, 7, 8, 9 and 10 for
      // numbers 1 through 7, so the kind is not the key's number, and renumbering any branch
      // changes which string every existing caller receives.
      0 -> {
        // An empty qualifier set marks the entry the resource lookup uses when nothing more
        // specific matches. Since it is the only entry here, every locale reads the same bytes of
        // the default values file.
        val environmentSet_0 = emptySet<Qualifier>()
        // offset and size select a byte range in the .cvr file. Starting at 12967 and 28 bytes
        // long, this entry covers bytes 12967 through 12994. The numbers must match the file byte
        // for byte, so any edit to that file's contents moves them.
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 12967L,
        size = 28L,
        ))
        // The id is the key with "string:" in front, a pattern every string branch here follows,
        // and items is the one-element set built just above.
        StringResource(
        id = "string:today_week_1",
        key = "today_week_1",
        items = resourceItemSet_1,
        )
      }
      // Kind 1 builds today_week_2. Its entry starts at 12996, one byte past the exclusive end of
      // kind 0's range (12967 + 28 = 12995). The later today_week entries keep the same 29-byte
      // step: 13025, 13054, 13083, 13112 and 13141.
      1 -> {
        // The same empty qualifier set as kind 0, so this string has no language-specific variant
        // either.
        val environmentSet_0 = emptySet<Qualifier>()
        // The single item again points into the default values file, 28 bytes long like every
        // today_week entry.
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 12996L,
        size = 28L,
        ))
        // Built the same way as kind 0's result. Only the key, the id and the byte range differ.
        StringResource(
        id = "string:today_week_2",
        key = "today_week_2",
        items = resourceItemSet_1,
        )
      }
      // Kind 2 builds premium_vip_info from nineteen entries. Eighteen are tied to a language
      // folder, four of them also carrying a region (es-ES, pt-BR, pt-PT, zh-HK), and one is the
      // unqualified default. Each offset counts from the start of its own file, so offsets from
      // different paths cannot be compared.
      2 -> {
        // environmentSet_0 holds what LanguageSets.languageSet returns for the values-ar entry and
        // is used for that entry only. The later entries call languageSet again inline, and the
        // region entries build their sets directly from LanguageQualifier and RegionQualifier.
        val environmentSet_0 = LanguageSets.languageSet("ar")
        // The entries are collected in an array first and spread into a set below. A
        // region-qualified entry such as es with ES sits beside a plain es entry. The lookup picks
        // the region entry only when both language and region match the environment, so Spanish
        // with any other region reads the values-es file.
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 9968L,
        size = 132L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 8160L,
        size = 100L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 8324L,
        size = 104L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 8320L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 8600L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 8684L,
        size = 92L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 15544L,
        size = 148L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 7968L,
        size = 112L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 8976L,
        size = 100L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 9040L,
        size = 120L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 8292L,
        size = 100L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 8184L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 8228L,
        size = 116L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 11868L,
        size = 184L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 14464L,
        size = 268L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 9120L,
        size = 132L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 6780L,
        size = 76L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 6740L,
        size = 96L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 7700L,
        size = 96L,
        ),
        )
        // The spread operator copies the array's nineteen elements into the read-only set passed
        // to StringResource. A set from setOf keeps the array's order when iterated.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        // Same id convention as the other branches: "string:" followed by the key.
        StringResource(
        id = "string:premium_vip_info",
        key = "premium_vip_info",
        items = resourceItemSet_2,
        )
      }
      // Kind 3 builds related_recommend_empty_tips over the same nineteen locales as kind 2. The
      // es-ES and es entries share offset 8861 and size 116, and the de and pt-BR entries share
      // 8721 and 108. Each pair still reads from two different files, so matching numbers do not
      // mean shared text.
      3 -> {
        // As in kind 2, only the values-ar entry takes its qualifiers from this variable.
        val environmentSet_0 = LanguageSets.languageSet("ar")
        // The values-ar entry comes first and the unqualified default last. Keep a default entry
        // in any new list, because that entry is what the lookup falls back to when no listed
        // language matches the environment.
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 10625L,
        size = 160L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 8721L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 8861L,
        size = 116L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 8861L,
        size = 116L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 9145L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 9205L,
        size = 116L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 16353L,
        size = 184L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 8489L,
        size = 124L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 9553L,
        size = 120L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 9565L,
        size = 120L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 8821L,
        size = 116L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 8721L,
        size = 108L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 8777L,
        size = 112L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 12689L,
        size = 188L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 15377L,
        size = 216L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 9745L,
        size = 124L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 7225L,
        size = 96L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 7197L,
        size = 96L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 8189L,
        size = 100L,
        ),
        )
        // Spreads the nineteen items into the set handed to StringResource, exactly as in kind 2.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:related_recommend_empty_tips",
        key = "related_recommend_empty_tips",
        items = resourceItemSet_2,
        )
      }
      // Kind 4 returns today_week_3, not a fourth string. Its entry at 13025 follows kind 1's
      // entry at 12996 by the usual 29 bytes.
      4 -> {
        // No qualifiers, so as with the other today_week kinds every locale gets the default
        // file's bytes.
        val environmentSet_0 = emptySet<Qualifier>()
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13025L,
        size = 28L,
        ))
        StringResource(
        id = "string:today_week_3",
        key = "today_week_3",
        items = resourceItemSet_1,
        )
      }
      // Kind 5 builds video_save_fail across the nineteen locales. Its default entry starts at
      // 13397 and runs for 63 bytes, with the exclusive end at 13460, and kind 6's default entry
      // begins at 13461.
      5 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        // Entry sizes here range from 59 bytes for both zh entries to 151 bytes for the hi and th
        // entries. Each size must equal the length of its range in its own file.
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16490L,
        size = 87L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13770L,
        size = 95L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13710L,
        size = 79L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13790L,
        size = 79L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14466L,
        size = 75L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14474L,
        size = 95L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24458L,
        size = 151L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13294L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14766L,
        size = 95L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 15258L,
        size = 99L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 14162L,
        size = 103L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13554L,
        size = 71L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13666L,
        size = 71L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 19886L,
        size = 115L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23838L,
        size = 151L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15266L,
        size = 79L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11722L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11662L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13397L,
        size = 63L,
        ),
        )
        // Copies all nineteen items into the set for video_save_fail.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:video_save_fail",
        key = "video_save_fail",
        items = resourceItemSet_2,
        )
      }
      // Kind 6 builds video_save_success. Its default entry at 13461 follows kind 5's directly.
      // Its zh-HK entry at 11782 also follows kind 5's zh-HK range (11722 + 59 = 11781), so the
      // two keys are neighbours in those files.
      6 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16578L,
        size = 90L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13866L,
        size = 78L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13790L,
        size = 78L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13870L,
        size = 78L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14542L,
        size = 66L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14570L,
        size = 86L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24610L,
        size = 130L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13362L,
        size = 66L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14862L,
        size = 90L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 15358L,
        size = 90L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 14266L,
        size = 86L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13626L,
        size = 66L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13738L,
        size = 70L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 20002L,
        size = 90L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23990L,
        size = 138L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15346L,
        size = 74L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11782L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11722L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13461L,
        size = 66L,
        ),
        )
        // Spreads the nineteen items into the set passed to StringResource, as in the other
        // localised kinds.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:video_save_success",
        key = "video_save_success",
        items = resourceItemSet_2,
        )
      }
      // Kind 7 returns today_week_4 from 13054, 29 bytes after kind 4's entry.
      7 -> {
        val environmentSet_0 = emptySet<Qualifier>()
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13054L,
        size = 28L,
        ))
        StringResource(
        id = "string:today_week_4",
        key = "today_week_4",
        items = resourceItemSet_1,
        )
      }
      // Kind 8 returns today_week_5 from 13083. Like the other today_week kinds, it has no
      // localised entries.
      8 -> {
        val environmentSet_0 = emptySet<Qualifier>()
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13083L,
        size = 28L,
        ))
        StringResource(
        id = "string:today_week_5",
        key = "today_week_5",
        items = resourceItemSet_1,
        )
      }
      // Kind 9 returns today_week_6 from 13112, still on the 29-byte step.
      9 -> {
        val environmentSet_0 = emptySet<Qualifier>()
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13112L,
        size = 28L,
        ))
        StringResource(
        id = "string:today_week_6",
        key = "today_week_6",
        items = resourceItemSet_1,
        )
      }
      // Kind 10 returns today_week_7. Its range from 13141 has an exclusive end of 13169, and kind
      // 11's default entry starts at 13170, the same one-byte step seen between the other
      // neighbouring keys.
      10 -> {
        val environmentSet_0 = emptySet<Qualifier>()
        val resourceItemSet_1 = setOf<ResourceItem>(ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13141L,
        size = 28L,
        ))
        StringResource(
        id = "string:today_week_7",
        key = "today_week_7",
        items = resourceItemSet_1,
        )
      }
      // Kind 11 builds version_update_dialog_label. Kinds 11 to 14 carry the four
      // version_update_dialog keys. Their default entries start at 13170, 13230, 13281 and 13345,
      // each one byte past the exclusive end of the previous entry (13170 + 59 = 13229, 13230 + 50
      // = 13280, 13281 + 63 = 13344).
      11 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16195L,
        size = 91L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13511L,
        size = 71L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13439L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13519L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14211L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14195L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24107L,
        size = 95L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13047L,
        size = 71L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14511L,
        size = 63L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 14979L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 13883L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13307L,
        size = 63L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13419L,
        size = 63L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 19559L,
        size = 107L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23483L,
        size = 107L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15007L,
        size = 75L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11475L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11415L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13170L,
        size = 59L,
        ),
        )
        // Spreads the nineteen entries into the item set.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:version_update_dialog_label",
        key = "version_update_dialog_label",
        items = resourceItemSet_2,
        )
      }
      // Kind 12 builds version_update_dialog_later_button. The fil and fr entries both start at
      // 14279 but are 50 and 54 bytes long and read from different files.
      12 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16287L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13583L,
        size = 54L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13507L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13587L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14279L,
        size = 50L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14279L,
        size = 54L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24203L,
        size = 70L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13119L,
        size = 50L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14575L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 15063L,
        size = 50L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 13967L,
        size = 54L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13371L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13483L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 19667L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23591L,
        size = 66L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15083L,
        size = 46L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11535L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11475L,
        size = 58L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13230L,
        size = 50L,
        ),
        )
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:version_update_dialog_later_button",
        key = "version_update_dialog_later_button",
        items = resourceItemSet_2,
        )
      }
      // Kind 13 builds version_update_dialog_title. Its values-in entry starts at 13170, the same
      // number as kind 11's default entry, but the two read different files.
      13 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16346L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13638L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13566L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13646L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14330L,
        size = 79L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14334L,
        size = 75L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24274L,
        size = 99L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13170L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14634L,
        size = 75L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 15114L,
        size = 91L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 14022L,
        size = 79L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13430L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13542L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 19726L,
        size = 91L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23658L,
        size = 111L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15130L,
        size = 75L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11594L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11534L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13281L,
        size = 63L,
        ),
        )
        // Spreads the nineteen items into the set for the title key.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:version_update_dialog_title",
        key = "version_update_dialog_title",
        items = resourceItemSet_2,
        )
      }
      // Kind 14 builds version_update_dialog_update_button. Its default range has an exclusive end
      // of 13396 (13345 + 51), and kind 5's video_save_fail default entry starts at 13397, so the
      // video_save keys follow the version_update_dialog keys in the default file. The ja and vi
      // entries both start at 15206 but in separate files.
      14 -> {
        val environmentSet_0 = LanguageSets.languageSet("ar")
        val resourceItemArray_1 = arrayOf<ResourceItem>(
        ResourceItem(
        qualifiers = environmentSet_0,
        path =
            "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
        offset = 16430L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("de"),
        path =
            "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
        offset = 13706L,
        size = 63L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        path =
            "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
        offset = 13650L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("es"),
        path =
            "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
        offset = 13730L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fil"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
        offset = 14410L,
        size = 55L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("fr"),
        path =
            "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
        offset = 14410L,
        size = 63L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("hi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
        offset = 24374L,
        size = 83L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("in"),
        path =
            "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
        offset = 13238L,
        size = 55L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("it"),
        path =
            "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
        offset = 14710L,
        size = 55L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ja"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
        offset = 15206L,
        size = 51L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ko"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
        offset = 14102L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
        offset = 13498L,
        size = 55L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        path =
            "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
        offset = 13610L,
        size = 55L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("ru"),
        path =
            "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
        offset = 19818L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("th"),
        path =
            "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
        offset = 23770L,
        size = 67L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("vi"),
        path =
            "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
        offset = 15206L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
        offset = 11662L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = LanguageSets.languageSet("zh"),
        path =
            "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
        offset = 11602L,
        size = 59L,
        ),
        ResourceItem(
        qualifiers = emptySet<Qualifier>(),
        path =
            "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
        offset = 13345L,
        size = 51L,
        ),
        )
        // Spreads the nineteen items into the set for the update-button key.
        val resourceItemSet_2 = setOf<ResourceItem>(*resourceItemArray_1)
        StringResource(
        id = "string:version_update_dialog_update_button",
        key = "version_update_dialog_update_button",
        items = resourceItemSet_2,
        )
      }
      // Kinds 15, 16 and 17 have empty blocks. In Kotlin an empty block used as a when branch
      // evaluates to Unit, so invoke returns the Unit object for them, not null.
      15 -> {
      }
      // Returns Unit, the same as kind 15.
      16 -> {
      }
      // Returns Unit, the same as kinds 15 and 16.
      17 -> {
      }
      18 -> {
        // Kind 18 builds a new ScreenIntentHandler with no arguments on every call.
        ScreenIntentHandler()
      }
      19 -> {
        // Kind 19 constructs PreferenceDelegates with the literal "country_data". Every call makes
        // a new instance with that same argument.
        PreferenceDelegates("country_data")
      }
      20 -> {
        // Default value of the composition local: no owner was provided.
        val savedStateRegistryOwnerLocal: ProvidableCompositionLocal<*> = LocalSavedStateRegistryOwner
        // For kind 20, invoke never returns. It always throws IllegalStateException, which
        // propagates to whoever called invoke, so a caller using this kind must be ready to handle
        // or surface the exception.
        throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
      }
      21 -> {
        // Kind 21 passes true to ColorTextStyles.of and kind 22 passes false. The flag is the only
        // difference between them, and whether of returns a cached or a new object is up to
        // ColorTextStyles.
        ColorTextStyles.of(true)
      }
      22 -> {
        // Same call as kind 21 with the flag set to false.
        ColorTextStyles.of(false)
      }
      23 -> {
        // Kind 23 allocates a new IntArray of 10201 elements, all zero, which is 40804 bytes of
        // int data per call. Each caller gets its own array and may write to it without affecting
        // other callers.
        IntArray(10201)
      }
      24 -> {
        // Kinds 24, 25 and 26 use the same construction, a SerializerWrapper over
        // SerializerRegistry with 0 as the second argument. Each call still creates its own
        // wrapper instance.
        SerializerWrapper(SerializerRegistry, 0)
      }
      25 -> {
        // Identical to kind 24.
        SerializerWrapper(SerializerRegistry, 0)
      }
      26 -> {
        // Identical to kinds 24 and 25.
        SerializerWrapper(SerializerRegistry, 0)
      }
      27 -> {
        val matrix: Matrix = PathUtils.matrix
        // Kind 27 wraps a new android.graphics.PathMeasure created without a path. Such a measure
        // has no contour to measure until a path is set on it, so the wrapper starts empty.
        PathMeasureWrapper(PathMeasure())
      }
      28 -> {
        // Kind 28 is the only branch that wraps DefaultRegistry instead of SerializerRegistry,
        // again with 0 as the second argument.
        SerializerWrapper(DefaultRegistry, 0)
      }
      else -> {
        // Every unmatched kind, 29 and above or negative, ends here. JsonClassDiscriminator is the
        // kotlinx.serialization annotation that names the JSON property carrying a value's type.
        // Here an instance naming "ty" is built in code and passed to PolymorphicSerializer in an
        // array, together with the PolymorphicBase class, instead of being placed on a class
        // declaration.
        SerializerWrapper(
          PolymorphicSerializer(
            PolymorphicBase::class,
            arrayOf<Annotation>(JsonClassDiscriminator(discriminator = "ty"))
          ),
          0
        )
      }
    }
  }
}
