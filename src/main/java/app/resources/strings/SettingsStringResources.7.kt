/*
 * Turns an integer index into a Compose Multiplatform StringResource descriptor for one text key,
 * building it fresh each time invoke runs. Each builder returns a StringResource whose id is its
 * key prefixed with "string:". Its items point, by offset and size, into one
 * strings.commonMain.cvr file for each locale folder under composeResources. The class keeps only
 * the immutable index and caches nothing, so repeated invokes build equal but separate
 * descriptors. Callers use an instance as a () -> Any factory and must cast the result to
 * StringResource, because invoke declares Any.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by index; each resource lists its per-locale entries.
class SettingsStringResources(
    val index: Int
) : Function0<Any> {
    /**
     * Picks a builder with a when expression on index. Each value from 0 through 28 has its own
     * branch. Every other value, including negatives and anything from 29 up, falls to else and
     * builds share_fail_tips. For example, index 3 yields save_image_no_permission_tip_ios, while
     * both 29 and -1 yield share_fail_tips. Moving or inserting a branch changes which resource an
     * existing index returns, so the numbering must stay in step with the code that creates these
     * instances.
     */
    override fun invoke(): Any = when(index) {
        // Index 0 is the retry key, the first explicit branch.
        0 -> buildRetry()
        1 -> buildSaveCancelTips()
        // Indices 2 and 3 are the _and and _ios variants of the image-permission tip, and they sit
        // next to each other.
        2 -> buildSaveImageNoPermissionTipAnd()
        3 -> buildSaveImageNoPermissionTipIos()
        // Index 4 is the _and variant of the video-permission tip. Its _ios counterpart is index
        // 6, not 5, because premium_vip_title takes index 5 between them.
        4 -> buildSaveVideoNoPermissionTipAnd()
        5 -> buildPremiumVipTitle()
        // Index 6 pairs with index 4, so a caller choosing between the two video-permission
        // variants must step over index 5.
        6 -> buildSaveVideoNoPermissionTipIos()
        7 -> createSettingBackgroundMusic()
        8 -> loadPremiumRulesWeekly()
        9 -> buildSettingsResource()
        10 -> createAutoSelectColorResource()
        11 -> buildColorProgressResource()
        12 -> settingsContentMatchingResource()
        13 -> createFillAnimationResource()
        14 -> createSettingsHighlightedAreas()
        15 -> createSettingsHighlightedAreasLabel()
        16 -> createPremiumWatermarks()
        17 -> createSettingsLongPress()
        18 -> loadSettingsPrivacyPolicy()
        19 -> createRestoreResource()
        20 -> loadPremiumRulesYearly()
        21 -> loadSettingsShadowContinue()
        22 -> buildShowCompletedResource()
        23 -> loadSettingsSound()
        24 -> settingsStoreResource()
        25 -> buildTermsOfServiceResource()
        26 -> buildVibrationResource()
        27 -> loadProgress()
        // Index 28 is the last numbered branch. share_fail_tips has no number of its own and is
        // reached only through else, so adding a branch 29 would take that slot away from any
        // caller that now passes 29.
        28 -> shareCancelTipsResource()
        else -> buildShareFailTips()
    }

    /**
     * Builds the retry descriptor from 19 items: ar, de, es-ES, es, fil, fr, hi, in, it, ja, ko,
     * pt-BR, pt-PT, ru, th, vi, zh-HK, zh and a final item with an empty qualifier set. Each item
     * names a per-locale .cvr file plus an offset and size inside it, and the resource library
     * reads that span when this key is resolved for a matching locale. The item with emptySet()
     * qualifiers is the one the library can use when no language item fits. Every other builder
     * below repeats this same 19-item layout and order, changing only offsets and sizes.
     */
    private fun buildRetry(): StringResource = StringResource(
		id = "string:retry", 
		key = "retry",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11139, size = 49),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9123, size = 37),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9259, size = 29),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9259, size = 37),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 9559, size = 33),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 9607, size = 29),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 17039, size = 57),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 8879, size = 25),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 9991, size = 41),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10047, size = 29),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9255, size = 33),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9099, size = 37),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9159, size = 37),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 13287, size = 37),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 16107, size = 41),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10183, size = 29),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 7547, size = 21),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7519, size = 21),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 8559, size = 21)
		)
	)

    /**
     * Builds save_cancel_tips with the same 19 locale items as retry. Its spans follow retry's in
     * each file. For ar, retry starts at 11139 with size 49, and 11139 + 49 + 1 = 11189, which is
     * this key's ar offset. For de, 9123 + 37 + 1 = 9161 matches the same way. Changing an offset
     * or size by hand without regenerating the .cvr files would point the lookup at the wrong span
     * of bytes.
     */
    private fun buildSaveCancelTips(): StringResource = StringResource(
		id = "string:save_cancel_tips", 
		key = "save_cancel_tips",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11189, size = 64),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9161, size = 52),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9289, size = 48),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9297, size = 48),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 9593, size = 60),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 9637, size = 56),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 17097, size = 100),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 8905, size = 48),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 10033, size = 64),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10077, size = 92),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9289, size = 56),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9137, size = 48),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9197, size = 48),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 13325, size = 68),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 16149, size = 96),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10213, size = 64),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 7569, size = 40),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7541, size = 40),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 8581, size = 48)
		)
	)

    /**
     * Builds save_image_no_permission_tip_and. The es-ES and es items have the same size, 184, but
     * different offsets, 9338 and 9346, because they read from two separate files whose earlier
     * entries differ in length. The ar offset again continues from the previous key: 11189 + 64 +
     * 1 = 11254. Sizes range widely between locales, from 128 for zh to 348 for hi, so no single
     * size can be assumed for a key.
     */
    private fun buildSaveImageNoPermissionTipAnd(): StringResource = StringResource(
		id = "string:save_image_no_permission_tip_and", 
		key = "save_image_no_permission_tip_and",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11254, size = 192),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9214, size = 180),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9338, size = 184),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9346, size = 184),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 9654, size = 188),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 9694, size = 204),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 17198, size = 348),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 8954, size = 152),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 10098, size = 176),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10170, size = 192),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9346, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9186, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9246, size = 176),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 13394, size = 296),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 16246, size = 328),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10278, size = 172),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 7610, size = 136),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7582, size = 128),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 8630, size = 144)
		)
	)

    /**
     * Builds save_image_no_permission_tip_ios, the counterpart of index 2. Here the two Portuguese
     * regions differ: pt-BR has size 176 and pt-PT has size 200, so the regional items hold
     * separate entries rather than one shared one. Portuguese appears only with a region
     * qualifier, BR or PT, with no language-only pt item. Spanish and Chinese instead have both a
     * regional item and a language-only item.
     */
    private fun buildSaveImageNoPermissionTipIos(): StringResource = StringResource(
		id = "string:save_image_no_permission_tip_ios", 
		key = "save_image_no_permission_tip_ios",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11447, size = 260),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9395, size = 208),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9523, size = 180),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9531, size = 180),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 9843, size = 212),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 9899, size = 224),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 17547, size = 400),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 9107, size = 176),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 10275, size = 176),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10363, size = 248),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9523, size = 224),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9363, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9423, size = 200),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 13691, size = 320),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 16575, size = 372),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10451, size = 204),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 7747, size = 156),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7711, size = 148),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 8775, size = 164)
		)
	)

    /**
     * Builds save_video_no_permission_tip_and, whose spans come straight after the _ios image tip
     * in each file. For ar, 11447 + 260 + 1 = 11708. For the default file, 8775 + 164 + 1 = 8940.
     * Both equal this key's offsets, so these ids sit in key order inside each .cvr file even
     * though the when numbering puts premium_vip_title between the two video variants.
     */
    private fun buildSaveVideoNoPermissionTipAnd(): StringResource = StringResource(
		id = "string:save_video_no_permission_tip_and", 
		key = "save_video_no_permission_tip_and",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11708, size = 212),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9604, size = 180),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9704, size = 180),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9712, size = 180),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 10056, size = 188),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 10124, size = 208),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 17948, size = 348),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 9284, size = 152),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 10452, size = 172),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10612, size = 192),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9748, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9540, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9624, size = 176),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 14012, size = 280),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 16948, size = 340),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10656, size = 164),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 7904, size = 136),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7860, size = 128),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 8940, size = 144)
		)
	)

    /**
     * Builds premium_vip_title. Its offsets are lower than retry's in every listed file: ar 10101
     * against 11139, and default 7797 against 8559. So the order of keys inside a .cvr file does
     * not follow the index numbering in invoke. The es-ES and es items share offset 8429 and size
     * 69. That happens only because the earlier entries in those two files take up the same number
     * of bytes. It is not a link between the items, and each file must still be read on its own.
     */
    private fun buildPremiumVipTitle(): StringResource = StringResource(
		id = "string:premium_vip_title", 
		key = "premium_vip_title",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 10101, size = 101),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 8261, size = 73),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 8429, size = 69),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 8429, size = 69),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 8709, size = 69),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 8777, size = 69),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 15693, size = 129),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 8081, size = 77),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 9077, size = 85),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 9161, size = 69),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 8393, size = 69),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 8293, size = 69),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 8345, size = 69),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 12053, size = 113),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 14733, size = 129),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 9253, size = 93),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 6857, size = 57),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 6837, size = 57),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 7797, size = 57)
		)
	)

    /**
     * Builds save_video_no_permission_tip_ios, the key at index 6. Its spans follow the _and video
     * tip in each file. For ar, 11708 + 212 + 1 = 11921. For ru, 14012 + 280 + 1 = 14293. Like the
     * image variants, the pt-BR and pt-PT sizes differ here, 176 against 200.
     */
    private fun buildSaveVideoNoPermissionTipIos(): StringResource = StringResource(
		id = "string:save_video_no_permission_tip_ios", 
		key = "save_video_no_permission_tip_ios",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 11921, size = 280),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 9785, size = 208),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 9885, size = 176),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 9893, size = 176),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 10245, size = 208),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 10333, size = 224),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 18297, size = 400),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 9437, size = 172),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 10625, size = 172),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 10805, size = 248),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 9925, size = 224),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 9717, size = 176),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 9801, size = 200),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 14293, size = 304),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 17289, size = 384),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 10821, size = 196),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 8041, size = 156),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 7989, size = 148),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 9085, size = 164)
		)
	)

    /**
     * Builds share_fail_tips, the resource invoke returns for any index outside 0 through 28. So
     * an index that does not match any branch still returns this valid descriptor, and no
     * exception is thrown. Its offsets are the highest among these builders, for example ar 13392
     * and hi 20192. The zh-HK, zh and default items all have size 39, but they are read from three
     * different files at different offsets.
     */
    private fun buildShareFailTips(): StringResource = StringResource(
		id = "string:share_fail_tips", 
		key = "share_fail_tips",
		items = setOf(
			ResourceItem(LanguageSets.ofLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset = 13392, size = 59),
			ResourceItem(LanguageSets.ofLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset = 10968, size = 47),
			ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset = 11020, size = 47),
			ResourceItem(LanguageSets.ofLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset = 11044, size = 59),
			ResourceItem(LanguageSets.ofLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset = 11516, size = 55),
			ResourceItem(LanguageSets.ofLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset = 11572, size = 47),
			ResourceItem(LanguageSets.ofLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset = 20192, size = 59),
			ResourceItem(LanguageSets.ofLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset = 10536, size = 43),
			ResourceItem(LanguageSets.ofLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset = 11996, size = 67),
			ResourceItem(LanguageSets.ofLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset = 12136, size = 43),
			ResourceItem(LanguageSets.ofLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset = 11092, size = 43),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset = 10892, size = 59),
			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset = 10988, size = 59),
			ResourceItem(LanguageSets.ofLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset = 15912, size = 91),
			ResourceItem(LanguageSets.ofLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset = 19196, size = 79),
			ResourceItem(LanguageSets.ofLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset = 12040, size = 55),
			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset = 9016, size = 39),
			ResourceItem(LanguageSets.ofLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset = 8956, size = 39),
			ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset = 10148, size = 39)
		)
	)
}
