// Compose resource accessors the code reads and no file declares (written by tools/res-accessors.py).
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each accessor here is an extension property with a getter and no backing field. Every read
 * forwards to the lazy property of the same name in CommonMainString, so after the first read
 * callers always get the same cached StringResource. Renaming the left-hand name changes what
 * callers write. The right-hand name must still match a property in the private object, or the
 * file stops compiling.
 */
val Res.string.accessibility_screen: StringResource get() = CommonMainString.accessibility_screen
/**
 * Month accessors follow the alphabetical order of their keys, not calendar order: april comes
 * first and september near the end. Code that needs months in calendar sequence has to build that
 * order itself rather than rely on this list.
 */
val Res.string.april: StringResource get() = CommonMainString.april
val Res.string.august: StringResource get() = CommonMainString.august
/**
 * This restore pair points at the lowest byte offsets any string entry here uses, 109 and 188.
 * They are separate keys from restore_failed and restore_success further down, which read a
 * different slice of the same file.
 */
val Res.string.billing_premium_restore_failed: StringResource get() = CommonMainString.billing_premium_restore_failed
val Res.string.billing_premium_restore_success: StringResource get() = CommonMainString.billing_premium_restore_success
/**
 * color_tips and color_well are also neighbours in the string file. The first reads 34 bytes from
 * 13630, so its last byte is 13663. The second starts at 13665, one byte past offset plus size.
 */
val Res.string.color_tips: StringResource get() = CommonMainString.color_tips
val Res.string.color_well: StringResource get() = CommonMainString.color_well
/**
 * complete_share reads 30 bytes at offset 667. It is one of only three string entries below offset
 * 2000, and it sits well apart from the billing entries at 109 and 188.
 */
val Res.string.complete_share: StringResource get() = CommonMainString.complete_share
/**
 * daily shares its word with the tab_daily drawables further down. This file creates no link
 * between the string and those images; they are separate resources looked up by separate keys.
 */
val Res.string.daily: StringResource get() = CommonMainString.daily
val Res.string.december: StringResource get() = CommonMainString.december
val Res.string.february: StringResource get() = CommonMainString.february
/**
 * filling_screen sits inside the long contiguous run that starts at 13397, reading 42 bytes from
 * 13758.
 */
val Res.string.filling_screen: StringResource get() = CommonMainString.filling_screen
/**
 * guide_repeat_hint reads 97 bytes at 3484. That makes it the longest entry outside the three
 * premium_rules strings.
 */
val Res.string.guide_repeat_hint: StringResource get() = CommonMainString.guide_repeat_hint
val Res.string.hint_label: StringResource get() = CommonMainString.hint_label
val Res.string.january: StringResource get() = CommonMainString.january
val Res.string.july: StringResource get() = CommonMainString.july
val Res.string.june: StringResource get() = CommonMainString.june
/**
 * library is listed before library_finished_all_tips here, but in the string file the order is
 * reversed. The tips entry covers 4126 to 4202, and library starts at 4204.
 */
val Res.string.library: StringResource get() = CommonMainString.library
val Res.string.library_finished_all_tips: StringResource get() = CommonMainString.library_finished_all_tips
/**
 * load_failed and load_failed_hint are two independent keys. The hint is not built from the
 * failure text, so changing one leaves the other as it was.
 */
val Res.string.load_failed: StringResource get() = CommonMainString.load_failed
val Res.string.load_failed_hint: StringResource get() = CommonMainString.load_failed_hint
/**
 * loading reads 27 bytes at 13991, right after load_failed_hint ends at 13989.
 */
val Res.string.loading: StringResource get() = CommonMainString.loading
val Res.string.march: StringResource get() = CommonMainString.march
val Res.string.may: StringResource get() = CommonMainString.may
/**
 * my_gallery reads 34 bytes at 4913. No other string entry in this object starts or ends next to
 * it.
 */
val Res.string.my_gallery: StringResource get() = CommonMainString.my_gallery
val Res.string.november: StringResource get() = CommonMainString.november
val Res.string.october: StringResource get() = CommonMainString.october
/**
 * Only two pager tab labels are declared. A third tab would need its own key both here and in
 * CommonMainString.
 */
val Res.string.pager_tab_first: StringResource get() = CommonMainString.pager_tab_first
val Res.string.pager_tab_second: StringResource get() = CommonMainString.pager_tab_second
val Res.string.pixel_group: StringResource get() = CommonMainString.pixel_group
/**
 * The three benefit strings are premium_ads at 5092, premium_hints at 5176 and premium_watermarks
 * at 7855. They share suffixes with the premium_benefit drawables below, but nothing in this file
 * ties a string to an image.
 */
val Res.string.premium_ads: StringResource get() = CommonMainString.premium_ads
val Res.string.premium_best_value_badge: StringResource get() = CommonMainString.premium_best_value_badge
val Res.string.premium_hints: StringResource get() = CommonMainString.premium_hints
/**
 * The three premium_rules accessors resolve to the largest entries in the string file: 713, 708
 * and 712 bytes. Each is roughly ten times longer than a typical label here.
 */
val Res.string.premium_rules_monthly: StringResource get() = CommonMainString.premium_rules_monthly
val Res.string.premium_rules_weekly: StringResource get() = CommonMainString.premium_rules_weekly
val Res.string.premium_rules_yearly: StringResource get() = CommonMainString.premium_rules_yearly
/**
 * premium_save_badge and premium_best_value_badge sit at the very end of the contiguous run. The
 * best-value badge covers 15133 to 15196, and the save badge starts at 15198.
 */
val Res.string.premium_save_badge: StringResource get() = CommonMainString.premium_save_badge
/**
 * The three premium_time entries are packed back to back. Monthly covers 7482 to 7521, weekly
 * starts at 7523, and yearly starts at 7559.
 */
val Res.string.premium_time_monthly: StringResource get() = CommonMainString.premium_time_monthly
val Res.string.premium_time_weekly: StringResource get() = CommonMainString.premium_time_weekly
val Res.string.premium_time_yearly: StringResource get() = CommonMainString.premium_time_yearly
val Res.string.premium_watermarks: StringResource get() = CommonMainString.premium_watermarks
/**
 * press_again_to_exit reads 55 bytes at 14219, inside the contiguous run rather than near other
 * dialog or action strings.
 */
val Res.string.press_again_to_exit: StringResource get() = CommonMainString.press_again_to_exit
/**
 * purchase_failed covers 7959 to 8001 and purchase_successful starts at 8003. The subscription
 * pair further down is a separate set of keys.
 */
val Res.string.purchase_failed: StringResource get() = CommonMainString.purchase_failed
val Res.string.purchase_successful: StringResource get() = CommonMainString.purchase_successful
/**
 * The two question_dialog buttons are contiguous, at 8059 and 8097. question_update, the accessor
 * after them, lives far away at 14974.
 */
val Res.string.question_dialog_later: StringResource get() = CommonMainString.question_dialog_later
val Res.string.question_dialog_now: StringResource get() = CommonMainString.question_dialog_now
val Res.string.question_update: StringResource get() = CommonMainString.question_update
/**
 * restore_failed and restore_success are separate from the billing_premium_restore pair. Picking
 * the wrong accessor shows the other text without any error.
 */
val Res.string.restore_failed: StringResource get() = CommonMainString.restore_failed
val Res.string.restore_success: StringResource get() = CommonMainString.restore_success
/**
 * retry reads 21 bytes at 8559, directly after restore_success ends at 8557.
 */
val Res.string.retry: StringResource get() = CommonMainString.retry
/**
 * rewarded_ad_unavailable covers 14275 to 14337 inside the contiguous run. Its accessor name reads
 * only one key and takes no arguments.
 */
val Res.string.rewarded_ad_unavailable: StringResource get() = CommonMainString.rewarded_ad_unavailable
val Res.string.screen_title: StringResource get() = CommonMainString.screen_title
val Res.string.september: StringResource get() = CommonMainString.september
/**
 * The bare settings label lies at 10073. The individual settings labels sit below it in the file,
 * between 9291 and 10071.
 */
val Res.string.settings: StringResource get() = CommonMainString.settings
/**
 * settings_auto_select_color ends at 9348 and settings_fill_animation starts at 9472. No key in
 * this object reads the bytes between them.
 */
val Res.string.settings_auto_select_color: StringResource get() = CommonMainString.settings_auto_select_color
val Res.string.settings_fill_animation: StringResource get() = CommonMainString.settings_fill_animation
/**
 * The privacy policy and terms of service labels are only text resources here. The file holds no
 * links or targets for them.
 */
val Res.string.settings_privacy_policy: StringResource get() = CommonMainString.settings_privacy_policy
val Res.string.settings_restore: StringResource get() = CommonMainString.settings_restore
val Res.string.settings_show_completed: StringResource get() = CommonMainString.settings_show_completed
val Res.string.settings_sound: StringResource get() = CommonMainString.settings_sound
val Res.string.settings_store: StringResource get() = CommonMainString.settings_store
val Res.string.settings_terms_of_service: StringResource get() = CommonMainString.settings_terms_of_service
val Res.string.settings_vibration: StringResource get() = CommonMainString.settings_vibration
/**
 * The three status strings are contiguous: the button label at 14406, the off message at 14462 and
 * the on message at 14513.
 */
val Res.string.status_button_label: StringResource get() = CommonMainString.status_button_label
val Res.string.status_message_off: StringResource get() = CommonMainString.status_message_off
val Res.string.status_message_on: StringResource get() = CommonMainString.status_message_on
/**
 * subscribe_continue and the three subscribe_price entries run back to back from 14563 to 14791.
 * first, second and third are separate keys, not one indexed resource.
 */
val Res.string.subscribe_continue: StringResource get() = CommonMainString.subscribe_continue
val Res.string.subscribe_price_first: StringResource get() = CommonMainString.subscribe_price_first
val Res.string.subscribe_price_second: StringResource get() = CommonMainString.subscribe_price_second
val Res.string.subscribe_price_third: StringResource get() = CommonMainString.subscribe_price_third
/**
 * subscription_failed and subscription_successful sit at 10776 and 10832. subscription_title is
 * read from the contiguous run at 14793 instead.
 */
val Res.string.subscription_failed: StringResource get() = CommonMainString.subscription_failed
val Res.string.subscription_successful: StringResource get() = CommonMainString.subscription_successful
val Res.string.subscription_title: StringResource get() = CommonMainString.subscription_title
val Res.string.tips: StringResource get() = CommonMainString.tips
/**
 * upRefresh mixes camelCase into a list where every other key uses snake_case. The backing
 * property, the id "string:upRefresh" and the key must all keep that exact spelling.
 */
val Res.string.upRefresh: StringResource get() = CommonMainString.upRefresh
/**
 * update_now, version_btn and version_upgrade are contiguous, covering 15018 through 15131.
 */
val Res.string.update_now: StringResource get() = CommonMainString.update_now
val Res.string.version_btn: StringResource get() = CommonMainString.version_btn
val Res.string.version_upgrade: StringResource get() = CommonMainString.version_upgrade
/**
 * watch_vip_message covers 14903 to 14951, between upRefresh and zoom in file order, though its
 * accessor is declared after them.
 */
val Res.string.watch_vip_message: StringResource get() = CommonMainString.watch_vip_message
/**
 * zoom reads 20 bytes at 14953. Along with july, june and tips, it is one of the shortest entries
 * in the file after may's 15.
 */
val Res.string.zoom: StringResource get() = CommonMainString.zoom
/**
 * The last seven string accessors break the alphabetical order of this list. Kotlin resolves
 * properties by name, so where a line sits has no effect on lookup.
 */
val Res.string.dialog_download_image: StringResource get() = CommonMainString.dialog_download_image
val Res.string.dialog_download_video: StringResource get() = CommonMainString.dialog_download_video
val Res.string.image_save_failed: StringResource get() = CommonMainString.image_save_failed
val Res.string.image_save_success: StringResource get() = CommonMainString.image_save_success
val Res.string.share_fail_tips: StringResource get() = CommonMainString.share_fail_tips
val Res.string.video_save_fail: StringResource get() = CommonMainString.video_save_fail
val Res.string.video_save_success: StringResource get() = CommonMainString.video_save_success
/**
 * Drawable accessors work the same way as the string ones. Each getter returns the lazy
 * DrawableResource of the same name from CommonMainDrawable.
 */
val Res.drawable.arrow_01: DrawableResource get() = CommonMainDrawable.arrow_01
/**
 * icon_close_circle_black resolves to a density-qualified pair of webp files, not a single png.
 */
val Res.drawable.icon_close_circle_black: DrawableResource get() = CommonMainDrawable.icon_close_circle_black
/**
 * question_dialog_icon also has only HDPI and XXHDPI webp variants. The library picks between them
 * by the device's screen density.
 */
val Res.drawable.question_dialog_icon: DrawableResource get() = CommonMainDrawable.question_dialog_icon
val Res.drawable.arrow_02: DrawableResource get() = CommonMainDrawable.arrow_02
/**
 * banner_placeholder and placeholder, declared further down, are distinct resources with distinct
 * files.
 */
val Res.drawable.banner_placeholder: DrawableResource get() = CommonMainDrawable.banner_placeholder
val Res.drawable.calendar: DrawableResource get() = CommonMainDrawable.calendar
/**
 * Only the corner_marker_type numbers 0, 1 and 5 are declared. Reading any other number fails at
 * compile time, because no such property exists.
 */
val Res.drawable.corner_marker_type0: DrawableResource get() = CommonMainDrawable.corner_marker_type0
val Res.drawable.corner_marker_type1: DrawableResource get() = CommonMainDrawable.corner_marker_type1
val Res.drawable.corner_marker_type5: DrawableResource get() = CommonMainDrawable.corner_marker_type5
/**
 * default_image and error_image are plain unqualified pngs, so every density gets the same bitmap.
 */
val Res.drawable.default_image: DrawableResource get() = CommonMainDrawable.default_image
val Res.drawable.error_image: DrawableResource get() = CommonMainDrawable.error_image
/**
 * The fill series runs from fill_00 to fill_52 with two-digit zero padding, 53 accessors in all.
 * Adding fill_53 needs a property in CommonMainDrawable and an accessor here.
 */
val Res.drawable.fill_00: DrawableResource get() = CommonMainDrawable.fill_00
val Res.drawable.fill_01: DrawableResource get() = CommonMainDrawable.fill_01
val Res.drawable.fill_02: DrawableResource get() = CommonMainDrawable.fill_02
val Res.drawable.fill_03: DrawableResource get() = CommonMainDrawable.fill_03
val Res.drawable.fill_04: DrawableResource get() = CommonMainDrawable.fill_04
val Res.drawable.fill_05: DrawableResource get() = CommonMainDrawable.fill_05
val Res.drawable.fill_06: DrawableResource get() = CommonMainDrawable.fill_06
val Res.drawable.fill_07: DrawableResource get() = CommonMainDrawable.fill_07
val Res.drawable.fill_08: DrawableResource get() = CommonMainDrawable.fill_08
val Res.drawable.fill_09: DrawableResource get() = CommonMainDrawable.fill_09
val Res.drawable.fill_10: DrawableResource get() = CommonMainDrawable.fill_10
val Res.drawable.fill_11: DrawableResource get() = CommonMainDrawable.fill_11
val Res.drawable.fill_12: DrawableResource get() = CommonMainDrawable.fill_12
val Res.drawable.fill_13: DrawableResource get() = CommonMainDrawable.fill_13
val Res.drawable.fill_14: DrawableResource get() = CommonMainDrawable.fill_14
val Res.drawable.fill_15: DrawableResource get() = CommonMainDrawable.fill_15
val Res.drawable.fill_16: DrawableResource get() = CommonMainDrawable.fill_16
val Res.drawable.fill_17: DrawableResource get() = CommonMainDrawable.fill_17
val Res.drawable.fill_18: DrawableResource get() = CommonMainDrawable.fill_18
val Res.drawable.fill_19: DrawableResource get() = CommonMainDrawable.fill_19
val Res.drawable.fill_20: DrawableResource get() = CommonMainDrawable.fill_20
val Res.drawable.fill_21: DrawableResource get() = CommonMainDrawable.fill_21
val Res.drawable.fill_22: DrawableResource get() = CommonMainDrawable.fill_22
val Res.drawable.fill_23: DrawableResource get() = CommonMainDrawable.fill_23
val Res.drawable.fill_24: DrawableResource get() = CommonMainDrawable.fill_24
val Res.drawable.fill_25: DrawableResource get() = CommonMainDrawable.fill_25
val Res.drawable.fill_26: DrawableResource get() = CommonMainDrawable.fill_26
val Res.drawable.fill_27: DrawableResource get() = CommonMainDrawable.fill_27
val Res.drawable.fill_28: DrawableResource get() = CommonMainDrawable.fill_28
val Res.drawable.fill_29: DrawableResource get() = CommonMainDrawable.fill_29
val Res.drawable.fill_30: DrawableResource get() = CommonMainDrawable.fill_30
val Res.drawable.fill_31: DrawableResource get() = CommonMainDrawable.fill_31
val Res.drawable.fill_32: DrawableResource get() = CommonMainDrawable.fill_32
val Res.drawable.fill_33: DrawableResource get() = CommonMainDrawable.fill_33
val Res.drawable.fill_34: DrawableResource get() = CommonMainDrawable.fill_34
val Res.drawable.fill_35: DrawableResource get() = CommonMainDrawable.fill_35
val Res.drawable.fill_36: DrawableResource get() = CommonMainDrawable.fill_36
val Res.drawable.fill_37: DrawableResource get() = CommonMainDrawable.fill_37
val Res.drawable.fill_38: DrawableResource get() = CommonMainDrawable.fill_38
val Res.drawable.fill_39: DrawableResource get() = CommonMainDrawable.fill_39
val Res.drawable.fill_40: DrawableResource get() = CommonMainDrawable.fill_40
val Res.drawable.fill_41: DrawableResource get() = CommonMainDrawable.fill_41
val Res.drawable.fill_42: DrawableResource get() = CommonMainDrawable.fill_42
val Res.drawable.fill_43: DrawableResource get() = CommonMainDrawable.fill_43
val Res.drawable.fill_44: DrawableResource get() = CommonMainDrawable.fill_44
val Res.drawable.fill_45: DrawableResource get() = CommonMainDrawable.fill_45
val Res.drawable.fill_46: DrawableResource get() = CommonMainDrawable.fill_46
val Res.drawable.fill_47: DrawableResource get() = CommonMainDrawable.fill_47
val Res.drawable.fill_48: DrawableResource get() = CommonMainDrawable.fill_48
val Res.drawable.fill_49: DrawableResource get() = CommonMainDrawable.fill_49
val Res.drawable.fill_50: DrawableResource get() = CommonMainDrawable.fill_50
val Res.drawable.fill_51: DrawableResource get() = CommonMainDrawable.fill_51
val Res.drawable.fill_52: DrawableResource get() = CommonMainDrawable.fill_52
/**
 * The frame series runs from frame_0 to frame_59 with no zero padding, 60 accessors in all. They
 * are listed in string order, so frame_10 directly follows frame_1.
 */
val Res.drawable.frame_0: DrawableResource get() = CommonMainDrawable.frame_0
val Res.drawable.frame_1: DrawableResource get() = CommonMainDrawable.frame_1
val Res.drawable.frame_10: DrawableResource get() = CommonMainDrawable.frame_10
val Res.drawable.frame_11: DrawableResource get() = CommonMainDrawable.frame_11
val Res.drawable.frame_12: DrawableResource get() = CommonMainDrawable.frame_12
val Res.drawable.frame_13: DrawableResource get() = CommonMainDrawable.frame_13
val Res.drawable.frame_14: DrawableResource get() = CommonMainDrawable.frame_14
val Res.drawable.frame_15: DrawableResource get() = CommonMainDrawable.frame_15
val Res.drawable.frame_16: DrawableResource get() = CommonMainDrawable.frame_16
val Res.drawable.frame_17: DrawableResource get() = CommonMainDrawable.frame_17
val Res.drawable.frame_18: DrawableResource get() = CommonMainDrawable.frame_18
val Res.drawable.frame_19: DrawableResource get() = CommonMainDrawable.frame_19
/**
 * frame_2 comes after frame_19 because the list follows text order. Code that wants frames by
 * number must map indexes explicitly and not rely on declaration order.
 */
val Res.drawable.frame_2: DrawableResource get() = CommonMainDrawable.frame_2
val Res.drawable.frame_20: DrawableResource get() = CommonMainDrawable.frame_20
val Res.drawable.frame_21: DrawableResource get() = CommonMainDrawable.frame_21
val Res.drawable.frame_22: DrawableResource get() = CommonMainDrawable.frame_22
val Res.drawable.frame_23: DrawableResource get() = CommonMainDrawable.frame_23
val Res.drawable.frame_24: DrawableResource get() = CommonMainDrawable.frame_24
val Res.drawable.frame_25: DrawableResource get() = CommonMainDrawable.frame_25
val Res.drawable.frame_26: DrawableResource get() = CommonMainDrawable.frame_26
val Res.drawable.frame_27: DrawableResource get() = CommonMainDrawable.frame_27
val Res.drawable.frame_28: DrawableResource get() = CommonMainDrawable.frame_28
val Res.drawable.frame_29: DrawableResource get() = CommonMainDrawable.frame_29
val Res.drawable.frame_3: DrawableResource get() = CommonMainDrawable.frame_3
val Res.drawable.frame_30: DrawableResource get() = CommonMainDrawable.frame_30
val Res.drawable.frame_31: DrawableResource get() = CommonMainDrawable.frame_31
val Res.drawable.frame_32: DrawableResource get() = CommonMainDrawable.frame_32
val Res.drawable.frame_33: DrawableResource get() = CommonMainDrawable.frame_33
val Res.drawable.frame_34: DrawableResource get() = CommonMainDrawable.frame_34
val Res.drawable.frame_35: DrawableResource get() = CommonMainDrawable.frame_35
val Res.drawable.frame_36: DrawableResource get() = CommonMainDrawable.frame_36
val Res.drawable.frame_37: DrawableResource get() = CommonMainDrawable.frame_37
val Res.drawable.frame_38: DrawableResource get() = CommonMainDrawable.frame_38
val Res.drawable.frame_39: DrawableResource get() = CommonMainDrawable.frame_39
val Res.drawable.frame_4: DrawableResource get() = CommonMainDrawable.frame_4
val Res.drawable.frame_40: DrawableResource get() = CommonMainDrawable.frame_40
val Res.drawable.frame_41: DrawableResource get() = CommonMainDrawable.frame_41
val Res.drawable.frame_42: DrawableResource get() = CommonMainDrawable.frame_42
val Res.drawable.frame_43: DrawableResource get() = CommonMainDrawable.frame_43
val Res.drawable.frame_44: DrawableResource get() = CommonMainDrawable.frame_44
val Res.drawable.frame_45: DrawableResource get() = CommonMainDrawable.frame_45
val Res.drawable.frame_46: DrawableResource get() = CommonMainDrawable.frame_46
val Res.drawable.frame_47: DrawableResource get() = CommonMainDrawable.frame_47
val Res.drawable.frame_48: DrawableResource get() = CommonMainDrawable.frame_48
val Res.drawable.frame_49: DrawableResource get() = CommonMainDrawable.frame_49
val Res.drawable.frame_5: DrawableResource get() = CommonMainDrawable.frame_5
val Res.drawable.frame_50: DrawableResource get() = CommonMainDrawable.frame_50
val Res.drawable.frame_51: DrawableResource get() = CommonMainDrawable.frame_51
val Res.drawable.frame_52: DrawableResource get() = CommonMainDrawable.frame_52
val Res.drawable.frame_53: DrawableResource get() = CommonMainDrawable.frame_53
val Res.drawable.frame_54: DrawableResource get() = CommonMainDrawable.frame_54
val Res.drawable.frame_55: DrawableResource get() = CommonMainDrawable.frame_55
val Res.drawable.frame_56: DrawableResource get() = CommonMainDrawable.frame_56
val Res.drawable.frame_57: DrawableResource get() = CommonMainDrawable.frame_57
val Res.drawable.frame_58: DrawableResource get() = CommonMainDrawable.frame_58
val Res.drawable.frame_59: DrawableResource get() = CommonMainDrawable.frame_59
val Res.drawable.frame_6: DrawableResource get() = CommonMainDrawable.frame_6
val Res.drawable.frame_7: DrawableResource get() = CommonMainDrawable.frame_7
val Res.drawable.frame_8: DrawableResource get() = CommonMainDrawable.frame_8
val Res.drawable.frame_9: DrawableResource get() = CommonMainDrawable.frame_9
/**
 * ic_back points at an .xml file, not a bitmap, like ic_store. The other icons in this group are
 * pngs.
 */
val Res.drawable.ic_back: DrawableResource get() = CommonMainDrawable.ic_back
val Res.drawable.ic_close: DrawableResource get() = CommonMainDrawable.ic_close
val Res.drawable.ic_dot: DrawableResource get() = CommonMainDrawable.ic_dot
/**
 * ic_settings is a png, while ic_store, declared later, is xml. Both are unqualified single-file
 * resources.
 */
val Res.drawable.ic_settings: DrawableResource get() = CommonMainDrawable.ic_settings
val Res.drawable.check: DrawableResource get() = CommonMainDrawable.check
/**
 * The five settings icons follow their backing properties one-to-one: sound, vibration, auto
 * select color, fill animation and show completed.
 */
val Res.drawable.settings_sound_icon: DrawableResource get() = CommonMainDrawable.settings_sound_icon
val Res.drawable.settings_vibration_icon: DrawableResource get() = CommonMainDrawable.settings_vibration_icon
val Res.drawable.settings_auto_select_color_icon: DrawableResource get() = CommonMainDrawable.settings_auto_select_color_icon
val Res.drawable.settings_fill_animation_icon: DrawableResource get() = CommonMainDrawable.settings_fill_animation_icon
val Res.drawable.settings_show_completed_icon: DrawableResource get() = CommonMainDrawable.settings_show_completed_icon
val Res.drawable.ic_store: DrawableResource get() = CommonMainDrawable.ic_store
/**
 * The backing property for img_version_update_dialog_bg does not declare a file. It builds its
 * value through DrawStateLambda at first read.
 */
val Res.drawable.img_version_update_dialog_bg: DrawableResource get() = CommonMainDrawable.img_version_update_dialog_bg
/**
 * img_watch_vip is a single unqualified png.
 */
val Res.drawable.img_watch_vip: DrawableResource get() = CommonMainDrawable.img_watch_vip
/**
 * logo_app_splash is a single png with no density variants.
 */
val Res.drawable.logo_app_splash: DrawableResource get() = CommonMainDrawable.logo_app_splash
/**
 * main is an unqualified png resource whose id is simply "drawable:main".
 */
val Res.drawable.main: DrawableResource get() = CommonMainDrawable.main
val Res.drawable.placeholder: DrawableResource get() = CommonMainDrawable.placeholder
/**
 * premium_background is a single png used as-is for every density.
 */
val Res.drawable.premium_background: DrawableResource get() = CommonMainDrawable.premium_background
/**
 * The premium_benefit trio is ads, hints and watermarks. Each is its own unqualified png.
 */
val Res.drawable.premium_benefit_ads: DrawableResource get() = CommonMainDrawable.premium_benefit_ads
val Res.drawable.premium_benefit_hints: DrawableResource get() = CommonMainDrawable.premium_benefit_hints
val Res.drawable.premium_benefit_watermarks: DrawableResource get() = CommonMainDrawable.premium_benefit_watermarks
/**
 * The button face and shadow are separate images. Drawing one does not bring in the other.
 */
val Res.drawable.premium_button_face: DrawableResource get() = CommonMainDrawable.premium_button_face
val Res.drawable.premium_button_shadow: DrawableResource get() = CommonMainDrawable.premium_button_shadow
val Res.drawable.premium_hint_icon: DrawableResource get() = CommonMainDrawable.premium_hint_icon
/**
 * progress_finished is one of the three density-qualified drawables, with HDPI and XXHDPI webp
 * files only.
 */
val Res.drawable.progress_finished: DrawableResource get() = CommonMainDrawable.progress_finished
/**
 * status_image_off and status_image_on are plain pngs with no computed value.
 */
val Res.drawable.status_image_off: DrawableResource get() = CommonMainDrawable.status_image_off
val Res.drawable.status_image_on: DrawableResource get() = CommonMainDrawable.status_image_on
/**
 * All six tab accessors from here down to tab_my_gallery_selected resolve to properties computed
 * through ActionButton, not to declared files.
 */
val Res.drawable.tab_daily_def: DrawableResource get() = CommonMainDrawable.tab_daily_def
val Res.drawable.tab_daily_selected: DrawableResource get() = CommonMainDrawable.tab_daily_selected
val Res.drawable.tab_library_def: DrawableResource get() = CommonMainDrawable.tab_library_def
val Res.drawable.tab_library_selected: DrawableResource get() = CommonMainDrawable.tab_library_selected
val Res.drawable.tab_my_gallery_def: DrawableResource get() = CommonMainDrawable.tab_my_gallery_def
val Res.drawable.tab_my_gallery_selected: DrawableResource get() = CommonMainDrawable.tab_my_gallery_selected
/**
 * tips_particle is a single png. Its backing property is the last one declared in the drawable
 * object.
 */
val Res.drawable.tips_particle: DrawableResource get() = CommonMainDrawable.tips_particle
/**
 * icon_daily_day is backed by a property computed through DrawableSupplier, not by a declared
 * file.
 */
val Res.drawable.icon_daily_day: DrawableResource get() = CommonMainDrawable.icon_daily_day

/**
 * The object is private, so code elsewhere reaches these values only through the Res.string
 * accessors. Each entry names the same .cvr file and gives the library's offset and size: the byte
 * where the value starts and how many bytes it spans. The empty qualifier set means no
 * locale-specific variant is registered, so every configuration resolves to that single slice. The
 * default lazy is synchronized, so concurrent first reads build a resource only once.
 */
private object CommonMainString {
    /**
     * The first argument is the id, the key prefixed with "string:". The second is the bare key,
     * and both must stay in step with the property name. This entry covers bytes 1975 through
     * 2011, since 1975 + 37 = 2012 is the first byte not read.
     */
    val dialog_download_image: StringResource by lazy {
        StringResource("string:dialog_download_image", "dialog_download_image", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 1975, 37)))
    }
    /**
     * Starts at 2013, one byte past the image variant's end. At the same 37-byte length, it reads
     * through byte 2049.
     */
    val dialog_download_video: StringResource by lazy {
        StringResource("string:dialog_download_video", "dialog_download_video", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2013, 37)))
    }
    /**
     * Offsets do not follow declaration order. This entry at 3603 is declared before entries near
     * 13000, while billing entries declared later sit at 109 and 188. Keep each offset and size
     * paired with its own key when moving lines.
     */
    val image_save_failed: StringResource by lazy {
        StringResource("string:image_save_failed", "image_save_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3603, 65)))
    }
    /**
     * 3603 + 65 = 3668, and this entry begins at 3669, one byte past that end. It then reads 66
     * bytes.
     */
    val image_save_success: StringResource by lazy {
        StringResource("string:image_save_success", "image_save_success", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3669, 66)))
    }
    /**
     * Covers 10148 to 10186. settings ends at 10100 and subscription_failed starts at 10776, so no
     * key in this object reads the bytes on either side.
     */
    val share_fail_tips: StringResource by lazy {
        StringResource("string:share_fail_tips", "share_fail_tips", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10148, 39)))
    }
    /**
     * Starts the longest contiguous chain in the object. From here to premium_save_badge, each key
     * begins exactly one byte after offset plus size of the key before it in file order. A longer
     * size here would overlap the next entry unless its offset moved as well.
     */
    val video_save_fail: StringResource by lazy {
        StringResource("string:video_save_fail", "video_save_fail", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13397, 63)))
    }
    /**
     * 13397 + 63 = 13460, so this entry starts at 13461. Its end, 13461 + 66 = 13527, is where
     * accessibility_screen's predecessor gap falls.
     */
    val video_save_success: StringResource by lazy {
        StringResource("string:video_save_success", "video_save_success", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13461, 66)))
    }
    /**
     * Begins at 13528 and spans 56 bytes, through 13583. april follows at 13585.
     */
    val accessibility_screen: StringResource by lazy {
        StringResource("string:accessibility_screen", "accessibility_screen", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13528, 56)))
    }
    /**
     * 21 bytes from 13585, ending at 13605. august continues the chain at 13607.
     */
    val april: StringResource by lazy {
        StringResource("string:april", "april", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13585, 21)))
    }
    /**
     * 13607 + 22 = 13629, which puts color_tips at 13630.
     */
    val august: StringResource by lazy {
        StringResource("string:august", "august", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13607, 22)))
    }
    /**
     * Covers 109 through 186, the earliest slice used by any key here. The success entry starts at
     * 188.
     */
    val billing_premium_restore_failed: StringResource by lazy {
        StringResource("string:billing_premium_restore_failed", "billing_premium_restore_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 109, 78)))
    }
    /**
     * 188 + 67 = 255, so this entry's last byte is 254. Nothing else in this object reads bytes
     * between 255 and complete_share at 667.
     */
    val billing_premium_restore_success: StringResource by lazy {
        StringResource("string:billing_premium_restore_success", "billing_premium_restore_success", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 188, 67)))
    }
    /**
     * From 13630 for 34 bytes, through 13663. color_well, declared next, continues at 13665.
     */
    val color_tips: StringResource by lazy {
        StringResource("string:color_tips", "color_tips", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13630, 34)))
    }
    /**
     * Also 34 bytes, covering 13665 to 13698. december follows at 13700, matching its place in the
     * chain even though months are declared in name order.
     */
    val color_well: StringResource by lazy {
        StringResource("string:color_well", "color_well", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13665, 34)))
    }
    /**
     * 667 + 30 = 697. No neighbour in this object starts at 698, so the slice stands alone.
     */
    val complete_share: StringResource by lazy {
        StringResource("string:complete_share", "complete_share", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 667, 30)))
    }
    /**
     * Covers 1460 through 1480. Apart from complete_share, it is the only string entry between the
     * billing pair and the download dialog strings.
     */
    val daily: StringResource by lazy {
        StringResource("string:daily", "daily", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 1460, 21)))
    }
    /**
     * 13700 + 28 = 13728, so february starts at 13729. In file order the months do not run in
     * calendar sequence either.
     */
    val december: StringResource by lazy {
        StringResource("string:december", "december", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13700, 28)))
    }
    /**
     * The same 28-byte length as december, covering 13729 through 13756.
     */
    val february: StringResource by lazy {
        StringResource("string:february", "february", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13729, 28)))
    }
    /**
     * 42 bytes from 13758, ending at 13799. hint_label resumes at 13801.
     */
    val filling_screen: StringResource by lazy {
        StringResource("string:filling_screen", "filling_screen", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13758, 42)))
    }
    /**
     * 3484 + 97 = 3581, one byte short of image_save_failed's start at 3603. The bytes between are
     * read by no key here.
     */
    val guide_repeat_hint: StringResource by lazy {
        StringResource("string:guide_repeat_hint", "guide_repeat_hint", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3484, 97)))
    }
    /**
     * Covers 13801 to 13834. january is next in the chain at 13836.
     */
    val hint_label: StringResource by lazy {
        StringResource("string:hint_label", "hint_label", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13801, 34)))
    }
    /**
     * 27 bytes from 13836, so july starts at 13836 + 27 + 1 = 13864.
     */
    val january: StringResource by lazy {
        StringResource("string:january", "january", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13836, 27)))
    }
    /**
     * july and june each span 20 bytes, at 13864 and 13885. They are among the shortest slices in
     * the file.
     */
    val july: StringResource by lazy {
        StringResource("string:july", "july", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13864, 20)))
    }
    /**
     * 13885 + 20 = 13905, which puts load_failed at 13906.
     */
    val june: StringResource by lazy {
        StringResource("string:june", "june", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13885, 20)))
    }
    /**
     * Starts at 4204, one byte after library_finished_all_tips ends at 4202 (4126 + 77 = 4203).
     */
    val library: StringResource by lazy {
        StringResource("string:library", "library", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4204, 27)))
    }
    /**
     * Declared after library but stored before it in the file. This confirms that declaration
     * order here carries no meaning for the offsets.
     */
    val library_finished_all_tips: StringResource by lazy {
        StringResource("string:library_finished_all_tips", "library_finished_all_tips", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4126, 77)))
    }
    /**
     * 35 bytes from 13906, through 13940. The hint continues at 13942.
     */
    val load_failed: StringResource by lazy {
        StringResource("string:load_failed", "load_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13906, 35)))
    }
    /**
     * 13942 + 48 = 13990, and loading starts at 13991.
     */
    val load_failed_hint: StringResource by lazy {
        StringResource("string:load_failed_hint", "load_failed_hint", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13942, 48)))
    }
    /**
     * Covers 13991 through 14017. march follows at 14019.
     */
    val loading: StringResource by lazy {
        StringResource("string:loading", "loading", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 13991, 27)))
    }
    /**
     * 21 bytes from 14019, ending at 14039. may continues at 14041.
     */
    val march: StringResource by lazy {
        StringResource("string:march", "march", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14019, 21)))
    }
    /**
     * At 15 bytes, this is the shortest slice any key reads. 14041 + 15 = 14056, so november
     * starts at 14057.
     */
    val may: StringResource by lazy {
        StringResource("string:may", "may", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14041, 15)))
    }
    /**
     * 4913 + 34 = 4947. Nothing in this object starts at 4948, and premium_ads begins at 5092.
     */
    val my_gallery: StringResource by lazy {
        StringResource("string:my_gallery", "my_gallery", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4913, 34)))
    }
    /**
     * 28 bytes from 14057, ending at 14084. october resumes at 14086.
     */
    val november: StringResource by lazy {
        StringResource("string:november", "november", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14057, 28)))
    }
    /**
     * 14086 + 27 = 14113, so the first pager tab starts at 14114.
     */
    val october: StringResource by lazy {
        StringResource("string:october", "october", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14086, 27)))
    }
    /**
     * Covers 14114 through 14148. The second tab label starts at 14150 with 32 bytes.
     */
    val pager_tab_first: StringResource by lazy {
        StringResource("string:pager_tab_first", "pager_tab_first", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14114, 35)))
    }
    /**
     * 14150 + 32 = 14182, which places pixel_group at 14183.
     */
    val pager_tab_second: StringResource by lazy {
        StringResource("string:pager_tab_second", "pager_tab_second", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14150, 32)))
    }
    /**
     * 35 bytes from 14183, through 14217. press_again_to_exit continues at 14219.
     */
    val pixel_group: StringResource by lazy {
        StringResource("string:pixel_group", "pixel_group", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14183, 35)))
    }
    /**
     * 5092 + 39 = 5131. premium_hints starts later at 5176, so the bytes from 5131 to 5175 belong
     * to no key here.
     */
    val premium_ads: StringResource by lazy {
        StringResource("string:premium_ads", "premium_ads", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5092, 39)))
    }
    /**
     * Covers 15133 through 15196, directly after version_upgrade ends at 15131.
     */
    val premium_best_value_badge: StringResource by lazy {
        StringResource("string:premium_best_value_badge", "premium_best_value_badge", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 15133, 64)))
    }
    /**
     * 41 bytes from 5176, ending at 5216. premium_rules_monthly starts at 5346.
     */
    val premium_hints: StringResource by lazy {
        StringResource("string:premium_hints", "premium_hints", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5176, 41)))
    }
    /**
     * 5346 + 713 = 6059. premium_rules_weekly begins at 6060, one byte past that end.
     */
    val premium_rules_monthly: StringResource by lazy {
        StringResource("string:premium_rules_monthly", "premium_rules_monthly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5346, 713)))
    }
    /**
     * 708 bytes from 6060, ending at 6767. The yearly rules start at 6769.
     */
    val premium_rules_weekly: StringResource by lazy {
        StringResource("string:premium_rules_weekly", "premium_rules_weekly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 6060, 708)))
    }
    /**
     * 6769 + 712 = 7481, and premium_time_monthly starts at 7482. The three rule slices plus the
     * time labels form one contiguous block.
     */
    val premium_rules_yearly: StringResource by lazy {
        StringResource("string:premium_rules_yearly", "premium_rules_yearly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 6769, 712)))
    }
    /**
     * The last slice in the long chain: 15198 + 50 = 15248. No key here reads beyond that point.
     */
    val premium_save_badge: StringResource by lazy {
        StringResource("string:premium_save_badge", "premium_save_badge", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 15198, 50)))
    }
    /**
     * Covers 7482 through 7521. weekly follows at 7523.
     */
    val premium_time_monthly: StringResource by lazy {
        StringResource("string:premium_time_monthly", "premium_time_monthly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7482, 40)))
    }
    /**
     * 7523 + 35 = 7558, and yearly starts at 7559.
     */
    val premium_time_weekly: StringResource by lazy {
        StringResource("string:premium_time_weekly", "premium_time_weekly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7523, 35)))
    }
    /**
     * 35 bytes from 7559, ending at 7593. premium_watermarks starts much later, at 7855.
     */
    val premium_time_yearly: StringResource by lazy {
        StringResource("string:premium_time_yearly", "premium_time_yearly", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7559, 35)))
    }
    /**
     * Covers 7855 through 7900. The purchase pair starts at 7959.
     */
    val premium_watermarks: StringResource by lazy {
        StringResource("string:premium_watermarks", "premium_watermarks", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7855, 46)))
    }
    /**
     * 14219 + 55 = 14274, so rewarded_ad_unavailable begins at 14275.
     */
    val press_again_to_exit: StringResource by lazy {
        StringResource("string:press_again_to_exit", "press_again_to_exit", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14219, 55)))
    }
    /**
     * 43 bytes from 7959, ending at 8001. The success text starts at 8003.
     */
    val purchase_failed: StringResource by lazy {
        StringResource("string:purchase_failed", "purchase_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7959, 43)))
    }
    /**
     * 8003 + 55 = 8058. The dialog buttons continue directly at 8059.
     */
    val purchase_successful: StringResource by lazy {
        StringResource("string:purchase_successful", "purchase_successful", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8003, 55)))
    }
    /**
     * Covers 8059 through 8095. The "now" button begins at 8097.
     */
    val question_dialog_later: StringResource by lazy {
        StringResource("string:question_dialog_later", "question_dialog_later", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8059, 37)))
    }
    /**
     * 8097 + 47 = 8144. restore_failed starts at 8420, so the bytes between are read by no key in
     * this object.
     */
    val question_dialog_now: StringResource by lazy {
        StringResource("string:question_dialog_now", "question_dialog_now", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8097, 47)))
    }
    /**
     * Sits at 14974, after zoom ends at 14972, even though it is declared among the
     * question_dialog keys.
     */
    val question_update: StringResource by lazy {
        StringResource("string:question_update", "question_update", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14974, 43)))
    }
    /**
     * 66 bytes from 8420, ending at 8485. restore_success starts at 8487.
     */
    val restore_failed: StringResource by lazy {
        StringResource("string:restore_failed", "restore_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8420, 66)))
    }
    /**
     * 8487 + 71 = 8558. retry begins at 8559.
     */
    val restore_success: StringResource by lazy {
        StringResource("string:restore_success", "restore_success", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8487, 71)))
    }
    /**
     * Covers 8559 through 8579. The next key by offset is settings_auto_select_color at 9291.
     */
    val retry: StringResource by lazy {
        StringResource("string:retry", "retry", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8559, 21)))
    }
    /**
     * 63 bytes from 14275, ending at 14337. screen_title continues at 14339.
     */
    val rewarded_ad_unavailable: StringResource by lazy {
        StringResource("string:rewarded_ad_unavailable", "rewarded_ad_unavailable", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14275, 63)))
    }
    /**
     * 14339 + 36 = 14375, and september starts at 14376.
     */
    val screen_title: StringResource by lazy {
        StringResource("string:screen_title", "screen_title", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14339, 36)))
    }
    /**
     * Covers 14376 through 14404. The status button label follows at 14406.
     */
    val september: StringResource by lazy {
        StringResource("string:september", "september", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14376, 29)))
    }
    /**
     * 10073 + 28 = 10101. This is the highest offset among the settings keys, even though the
     * object declares this key first.
     */
    val settings: StringResource by lazy {
        StringResource("string:settings", "settings", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10073, 28)))
    }
    /**
     * Covers 9291 through 9348. The next settings key by offset, fill_animation, starts at 9472.
     */
    val settings_auto_select_color: StringResource by lazy {
        StringResource("string:settings_auto_select_color", "settings_auto_select_color", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9291, 58)))
    }
    /**
     * 51 bytes from 9472, ending at 9522. The privacy policy label starts at 9724.
     */
    val settings_fill_animation: StringResource by lazy {
        StringResource("string:settings_fill_animation", "settings_fill_animation", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9472, 51)))
    }
    /**
     * 9724 + 51 = 9775. settings_restore begins at 9776 with no gap at all, unlike the one-byte
     * spacing in the long chain.
     */
    val settings_privacy_policy: StringResource by lazy {
        StringResource("string:settings_privacy_policy", "settings_privacy_policy", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9724, 51)))
    }
    /**
     * 36 bytes from 9776, ending at 9811. show_completed begins at 9858.
     */
    val settings_restore: StringResource by lazy {
        StringResource("string:settings_restore", "settings_restore", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9776, 36)))
    }
    /**
     * 9858 + 55 = 9913. settings_sound starts at 9914, again with no byte between.
     */
    val settings_show_completed: StringResource by lazy {
        StringResource("string:settings_show_completed", "settings_show_completed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9858, 55)))
    }
    /**
     * Covers 9914 through 9943. store follows at 9945.
     */
    val settings_sound: StringResource by lazy {
        StringResource("string:settings_sound", "settings_sound", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9914, 30)))
    }
    /**
     * 9945 + 30 = 9975, and the terms label starts at 9976.
     */
    val settings_store: StringResource by lazy {
        StringResource("string:settings_store", "settings_store", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9945, 30)))
    }
    /**
     * 57 bytes from 9976, ending at 10032. vibration begins at 10034.
     */
    val settings_terms_of_service: StringResource by lazy {
        StringResource("string:settings_terms_of_service", "settings_terms_of_service", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9976, 57)))
    }
    /**
     * 10034 + 38 = 10072, and the bare settings label starts at 10073.
     */
    val settings_vibration: StringResource by lazy {
        StringResource("string:settings_vibration", "settings_vibration", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10034, 38)))
    }
    /**
     * Covers 14406 through 14460. The off message starts at 14462.
     */
    val status_button_label: StringResource by lazy {
        StringResource("string:status_button_label", "status_button_label", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14406, 55)))
    }
    /**
     * 14462 + 50 = 14512, so the on message starts at 14513.
     */
    val status_message_off: StringResource by lazy {
        StringResource("string:status_message_off", "status_message_off", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14462, 50)))
    }
    /**
     * 49 bytes from 14513, ending at 14561. subscribe_continue picks up at 14563.
     */
    val status_message_on: StringResource by lazy {
        StringResource("string:status_message_on", "status_message_on", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14513, 49)))
    }
    /**
     * Covers 14563 through 14612. The first price string starts at 14614.
     */
    val subscribe_continue: StringResource by lazy {
        StringResource("string:subscribe_continue", "subscribe_continue", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14563, 50)))
    }
    /**
     * 14614 + 57 = 14671, and the second price string begins at 14672.
     */
    val subscribe_price_first: StringResource by lazy {
        StringResource("string:subscribe_price_first", "subscribe_price_first", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14614, 57)))
    }
    /**
     * 62 bytes from 14672, ending at 14733. The third price string starts at 14735.
     */
    val subscribe_price_second: StringResource by lazy {
        StringResource("string:subscribe_price_second", "subscribe_price_second", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14672, 62)))
    }
    /**
     * Same 57-byte length as the first price entry, covering 14735 through 14791.
     */
    val subscribe_price_third: StringResource by lazy {
        StringResource("string:subscribe_price_third", "subscribe_price_third", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14735, 57)))
    }
    /**
     * Covers 10776 through 10830. The success text starts at 10832.
     */
    val subscription_failed: StringResource by lazy {
        StringResource("string:subscription_failed", "subscription_failed", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10776, 55)))
    }
    /**
     * 10832 + 63 = 10895. No key in this object reads past that point until the chain beginning at
     * 13397.
     */
    val subscription_successful: StringResource by lazy {
        StringResource("string:subscription_successful", "subscription_successful", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10832, 63)))
    }
    /**
     * 14793 + 50 = 14843, and tips starts at 14844.
     */
    val subscription_title: StringResource by lazy {
        StringResource("string:subscription_title", "subscription_title", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14793, 50)))
    }
    /**
     * 20 bytes from 14844, ending at 14863. upRefresh continues at 14865.
     */
    val tips: StringResource by lazy {
        StringResource("string:tips", "tips", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14844, 20)))
    }
    /**
     * 14865 + 37 = 14902, and watch_vip_message begins at 14903.
     */
    val upRefresh: StringResource by lazy {
        StringResource("string:upRefresh", "upRefresh", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14865, 37)))
    }
    /**
     * Covers 15018 through 15051. version_btn starts at 15053.
     */
    val update_now: StringResource by lazy {
        StringResource("string:update_now", "update_now", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 15018, 34)))
    }
    /**
     * 15053 + 35 = 15088, and version_upgrade begins at 15089.
     */
    val version_btn: StringResource by lazy {
        StringResource("string:version_btn", "version_btn", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 15053, 35)))
    }
    /**
     * 43 bytes from 15089, ending at 15131. The best-value badge follows at 15133.
     */
    val version_upgrade: StringResource by lazy {
        StringResource("string:version_upgrade", "version_upgrade", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 15089, 43)))
    }
    /**
     * 14903 + 49 = 14952, placing zoom at 14953.
     */
    val watch_vip_message: StringResource by lazy {
        StringResource("string:watch_vip_message", "watch_vip_message", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14903, 49)))
    }
    /**
     * 20 bytes from 14953, through 14972. question_update continues at 14974.
     */
    val zoom: StringResource by lazy {
        StringResource("string:zoom", "zoom", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 14953, 20)))
    }
}

/**
 * Each entry lazily builds a DrawableResource from an id prefixed with "drawable:" and a set of
 * ResourceItems. Every file-backed item here passes -1 for offset and size, so the whole file is
 * read rather than a slice. Items with an empty qualifier set apply to every density. The few with
 * HDPI and XXHDPI qualifiers leave the choice of file to the library's density matching. The
 * remaining properties are not built from files at all: they invoke a helper and take the value it
 * returns.
 */
private object CommonMainDrawable {
    /**
     * Only two variants are registered, under drawable-hdpi and drawable-xxhdpi. No unqualified
     * file exists in this set, so every density is served by one of these two webp files.
     */
    val icon_close_circle_black: DrawableResource by lazy {
        DrawableResource("drawable:icon_close_circle_black", setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_close_circle_black.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_close_circle_black.webp", -1, -1),
        ))
    }
    /**
     * Same two-density layout as the close icon. Adding a third density means adding another
     * ResourceItem with its own DensityQualifier and folder path.
     */
    val question_dialog_icon: DrawableResource by lazy {
        DrawableResource("drawable:question_dialog_icon", setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/question_dialog_icon.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/question_dialog_icon.webp", -1, -1),
        ))
    }
    /**
     * A single unqualified item, so the same png is returned whatever the screen density.
     */
    val arrow_01: DrawableResource by lazy {
        DrawableResource("drawable:arrow_01", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/arrow_01.png", -1, -1),
        ))
    }
    /**
     * Same single-file shape as arrow_01. The two arrows share nothing but the naming pattern.
     */
    val arrow_02: DrawableResource by lazy {
        DrawableResource("drawable:arrow_02", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/arrow_02.png", -1, -1),
        ))
    }
    /**
     * The id "drawable:banner_placeholder" must keep matching the file's base name, as every
     * file-backed entry here does.
     */
    val banner_placeholder: DrawableResource by lazy {
        DrawableResource("drawable:banner_placeholder", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/banner_placeholder.png", -1, -1),
        ))
    }
    /**
     * One png with no qualifiers.
     */
    val calendar: DrawableResource by lazy {
        DrawableResource("drawable:calendar", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/calendar.png", -1, -1),
        ))
    }
    /**
     * corner_marker_type0, type1 and type5 are the only marker entries. Each is an independent
     * single png.
     */
    val corner_marker_type0: DrawableResource by lazy {
        DrawableResource("drawable:corner_marker_type0", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/corner_marker_type0.png", -1, -1),
        ))
    }
    val corner_marker_type1: DrawableResource by lazy {
        DrawableResource("drawable:corner_marker_type1", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/corner_marker_type1.png", -1, -1),
        ))
    }
    val corner_marker_type5: DrawableResource by lazy {
        DrawableResource("drawable:corner_marker_type5", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/corner_marker_type5.png", -1, -1),
        ))
    }
    /**
     * default_image and error_image both point at plain pngs in the unqualified drawable folder.
     */
    val default_image: DrawableResource by lazy {
        DrawableResource("drawable:default_image", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/default_image.png", -1, -1),
        ))
    }
    val error_image: DrawableResource by lazy {
        DrawableResource("drawable:error_image", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/error_image.png", -1, -1),
        ))
    }
    /**
     * The first of 53 fill entries, fill_00 through fill_52. Every one differs only in the
     * two-digit number inside its id and path, so a new one must follow the same zero-padded form
     * in both places.
     */
    val fill_00: DrawableResource by lazy {
        DrawableResource("drawable:fill_00", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_00.png", -1, -1),
        ))
    }
    val fill_01: DrawableResource by lazy {
        DrawableResource("drawable:fill_01", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_01.png", -1, -1),
        ))
    }
    val fill_02: DrawableResource by lazy {
        DrawableResource("drawable:fill_02", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_02.png", -1, -1),
        ))
    }
    val fill_03: DrawableResource by lazy {
        DrawableResource("drawable:fill_03", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_03.png", -1, -1),
        ))
    }
    val fill_04: DrawableResource by lazy {
        DrawableResource("drawable:fill_04", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_04.png", -1, -1),
        ))
    }
    val fill_05: DrawableResource by lazy {
        DrawableResource("drawable:fill_05", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_05.png", -1, -1),
        ))
    }
    val fill_06: DrawableResource by lazy {
        DrawableResource("drawable:fill_06", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_06.png", -1, -1),
        ))
    }
    val fill_07: DrawableResource by lazy {
        DrawableResource("drawable:fill_07", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_07.png", -1, -1),
        ))
    }
    val fill_08: DrawableResource by lazy {
        DrawableResource("drawable:fill_08", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_08.png", -1, -1),
        ))
    }
    val fill_09: DrawableResource by lazy {
        DrawableResource("drawable:fill_09", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_09.png", -1, -1),
        ))
    }
    val fill_10: DrawableResource by lazy {
        DrawableResource("drawable:fill_10", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_10.png", -1, -1),
        ))
    }
    val fill_11: DrawableResource by lazy {
        DrawableResource("drawable:fill_11", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_11.png", -1, -1),
        ))
    }
    val fill_12: DrawableResource by lazy {
        DrawableResource("drawable:fill_12", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_12.png", -1, -1),
        ))
    }
    val fill_13: DrawableResource by lazy {
        DrawableResource("drawable:fill_13", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_13.png", -1, -1),
        ))
    }
    val fill_14: DrawableResource by lazy {
        DrawableResource("drawable:fill_14", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_14.png", -1, -1),
        ))
    }
    val fill_15: DrawableResource by lazy {
        DrawableResource("drawable:fill_15", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_15.png", -1, -1),
        ))
    }
    val fill_16: DrawableResource by lazy {
        DrawableResource("drawable:fill_16", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_16.png", -1, -1),
        ))
    }
    val fill_17: DrawableResource by lazy {
        DrawableResource("drawable:fill_17", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_17.png", -1, -1),
        ))
    }
    val fill_18: DrawableResource by lazy {
        DrawableResource("drawable:fill_18", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_18.png", -1, -1),
        ))
    }
    val fill_19: DrawableResource by lazy {
        DrawableResource("drawable:fill_19", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_19.png", -1, -1),
        ))
    }
    val fill_20: DrawableResource by lazy {
        DrawableResource("drawable:fill_20", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_20.png", -1, -1),
        ))
    }
    val fill_21: DrawableResource by lazy {
        DrawableResource("drawable:fill_21", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_21.png", -1, -1),
        ))
    }
    val fill_22: DrawableResource by lazy {
        DrawableResource("drawable:fill_22", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_22.png", -1, -1),
        ))
    }
    val fill_23: DrawableResource by lazy {
        DrawableResource("drawable:fill_23", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_23.png", -1, -1),
        ))
    }
    val fill_24: DrawableResource by lazy {
        DrawableResource("drawable:fill_24", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_24.png", -1, -1),
        ))
    }
    val fill_25: DrawableResource by lazy {
        DrawableResource("drawable:fill_25", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_25.png", -1, -1),
        ))
    }
    val fill_26: DrawableResource by lazy {
        DrawableResource("drawable:fill_26", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_26.png", -1, -1),
        ))
    }
    val fill_27: DrawableResource by lazy {
        DrawableResource("drawable:fill_27", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_27.png", -1, -1),
        ))
    }
    val fill_28: DrawableResource by lazy {
        DrawableResource("drawable:fill_28", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_28.png", -1, -1),
        ))
    }
    val fill_29: DrawableResource by lazy {
        DrawableResource("drawable:fill_29", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_29.png", -1, -1),
        ))
    }
    val fill_30: DrawableResource by lazy {
        DrawableResource("drawable:fill_30", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_30.png", -1, -1),
        ))
    }
    val fill_31: DrawableResource by lazy {
        DrawableResource("drawable:fill_31", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_31.png", -1, -1),
        ))
    }
    val fill_32: DrawableResource by lazy {
        DrawableResource("drawable:fill_32", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_32.png", -1, -1),
        ))
    }
    val fill_33: DrawableResource by lazy {
        DrawableResource("drawable:fill_33", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_33.png", -1, -1),
        ))
    }
    val fill_34: DrawableResource by lazy {
        DrawableResource("drawable:fill_34", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_34.png", -1, -1),
        ))
    }
    val fill_35: DrawableResource by lazy {
        DrawableResource("drawable:fill_35", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_35.png", -1, -1),
        ))
    }
    val fill_36: DrawableResource by lazy {
        DrawableResource("drawable:fill_36", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_36.png", -1, -1),
        ))
    }
    val fill_37: DrawableResource by lazy {
        DrawableResource("drawable:fill_37", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_37.png", -1, -1),
        ))
    }
    val fill_38: DrawableResource by lazy {
        DrawableResource("drawable:fill_38", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_38.png", -1, -1),
        ))
    }
    val fill_39: DrawableResource by lazy {
        DrawableResource("drawable:fill_39", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_39.png", -1, -1),
        ))
    }
    val fill_40: DrawableResource by lazy {
        DrawableResource("drawable:fill_40", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_40.png", -1, -1),
        ))
    }
    val fill_41: DrawableResource by lazy {
        DrawableResource("drawable:fill_41", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_41.png", -1, -1),
        ))
    }
    val fill_42: DrawableResource by lazy {
        DrawableResource("drawable:fill_42", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_42.png", -1, -1),
        ))
    }
    val fill_43: DrawableResource by lazy {
        DrawableResource("drawable:fill_43", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_43.png", -1, -1),
        ))
    }
    val fill_44: DrawableResource by lazy {
        DrawableResource("drawable:fill_44", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_44.png", -1, -1),
        ))
    }
    val fill_45: DrawableResource by lazy {
        DrawableResource("drawable:fill_45", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_45.png", -1, -1),
        ))
    }
    val fill_46: DrawableResource by lazy {
        DrawableResource("drawable:fill_46", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_46.png", -1, -1),
        ))
    }
    val fill_47: DrawableResource by lazy {
        DrawableResource("drawable:fill_47", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_47.png", -1, -1),
        ))
    }
    val fill_48: DrawableResource by lazy {
        DrawableResource("drawable:fill_48", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_48.png", -1, -1),
        ))
    }
    val fill_49: DrawableResource by lazy {
        DrawableResource("drawable:fill_49", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_49.png", -1, -1),
        ))
    }
    val fill_50: DrawableResource by lazy {
        DrawableResource("drawable:fill_50", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_50.png", -1, -1),
        ))
    }
    val fill_51: DrawableResource by lazy {
        DrawableResource("drawable:fill_51", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_51.png", -1, -1),
        ))
    }
    /**
     * fill_52 is the highest fill number. Nothing here computes fill names from an index, so
     * extending the series means declaring each property by hand.
     */
    val fill_52: DrawableResource by lazy {
        DrawableResource("drawable:fill_52", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/fill_52.png", -1, -1),
        ))
    }
    /**
     * The first of 60 frame entries, frame_0 through frame_59. Unlike the fill series, their
     * numbers carry no zero padding.
     */
    val frame_0: DrawableResource by lazy {
        DrawableResource("drawable:frame_0", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_0.png", -1, -1),
        ))
    }
    val frame_1: DrawableResource by lazy {
        DrawableResource("drawable:frame_1", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_1.png", -1, -1),
        ))
    }
    /**
     * frame_10 is declared right after frame_1 because declarations follow text order, not numeric
     * order.
     */
    val frame_10: DrawableResource by lazy {
        DrawableResource("drawable:frame_10", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_10.png", -1, -1),
        ))
    }
    val frame_11: DrawableResource by lazy {
        DrawableResource("drawable:frame_11", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_11.png", -1, -1),
        ))
    }
    val frame_12: DrawableResource by lazy {
        DrawableResource("drawable:frame_12", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_12.png", -1, -1),
        ))
    }
    val frame_13: DrawableResource by lazy {
        DrawableResource("drawable:frame_13", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_13.png", -1, -1),
        ))
    }
    val frame_14: DrawableResource by lazy {
        DrawableResource("drawable:frame_14", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_14.png", -1, -1),
        ))
    }
    val frame_15: DrawableResource by lazy {
        DrawableResource("drawable:frame_15", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_15.png", -1, -1),
        ))
    }
    val frame_16: DrawableResource by lazy {
        DrawableResource("drawable:frame_16", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_16.png", -1, -1),
        ))
    }
    val frame_17: DrawableResource by lazy {
        DrawableResource("drawable:frame_17", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_17.png", -1, -1),
        ))
    }
    val frame_18: DrawableResource by lazy {
        DrawableResource("drawable:frame_18", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_18.png", -1, -1),
        ))
    }
    val frame_19: DrawableResource by lazy {
        DrawableResource("drawable:frame_19", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_19.png", -1, -1),
        ))
    }
    /**
     * frame_2 sits after frame_19. Any code that walks frames by number has to map indexes itself.
     */
    val frame_2: DrawableResource by lazy {
        DrawableResource("drawable:frame_2", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_2.png", -1, -1),
        ))
    }
    val frame_20: DrawableResource by lazy {
        DrawableResource("drawable:frame_20", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_20.png", -1, -1),
        ))
    }
    val frame_21: DrawableResource by lazy {
        DrawableResource("drawable:frame_21", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_21.png", -1, -1),
        ))
    }
    val frame_22: DrawableResource by lazy {
        DrawableResource("drawable:frame_22", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_22.png", -1, -1),
        ))
    }
    val frame_23: DrawableResource by lazy {
        DrawableResource("drawable:frame_23", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_23.png", -1, -1),
        ))
    }
    val frame_24: DrawableResource by lazy {
        DrawableResource("drawable:frame_24", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_24.png", -1, -1),
        ))
    }
    val frame_25: DrawableResource by lazy {
        DrawableResource("drawable:frame_25", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_25.png", -1, -1),
        ))
    }
    val frame_26: DrawableResource by lazy {
        DrawableResource("drawable:frame_26", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_26.png", -1, -1),
        ))
    }
    val frame_27: DrawableResource by lazy {
        DrawableResource("drawable:frame_27", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_27.png", -1, -1),
        ))
    }
    val frame_28: DrawableResource by lazy {
        DrawableResource("drawable:frame_28", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_28.png", -1, -1),
        ))
    }
    val frame_29: DrawableResource by lazy {
        DrawableResource("drawable:frame_29", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_29.png", -1, -1),
        ))
    }
    val frame_3: DrawableResource by lazy {
        DrawableResource("drawable:frame_3", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_3.png", -1, -1),
        ))
    }
    val frame_30: DrawableResource by lazy {
        DrawableResource("drawable:frame_30", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_30.png", -1, -1),
        ))
    }
    val frame_31: DrawableResource by lazy {
        DrawableResource("drawable:frame_31", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_31.png", -1, -1),
        ))
    }
    val frame_32: DrawableResource by lazy {
        DrawableResource("drawable:frame_32", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_32.png", -1, -1),
        ))
    }
    val frame_33: DrawableResource by lazy {
        DrawableResource("drawable:frame_33", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_33.png", -1, -1),
        ))
    }
    val frame_34: DrawableResource by lazy {
        DrawableResource("drawable:frame_34", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_34.png", -1, -1),
        ))
    }
    val frame_35: DrawableResource by lazy {
        DrawableResource("drawable:frame_35", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_35.png", -1, -1),
        ))
    }
    val frame_36: DrawableResource by lazy {
        DrawableResource("drawable:frame_36", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_36.png", -1, -1),
        ))
    }
    val frame_37: DrawableResource by lazy {
        DrawableResource("drawable:frame_37", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_37.png", -1, -1),
        ))
    }
    val frame_38: DrawableResource by lazy {
        DrawableResource("drawable:frame_38", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_38.png", -1, -1),
        ))
    }
    val frame_39: DrawableResource by lazy {
        DrawableResource("drawable:frame_39", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_39.png", -1, -1),
        ))
    }
    val frame_4: DrawableResource by lazy {
        DrawableResource("drawable:frame_4", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_4.png", -1, -1),
        ))
    }
    val frame_40: DrawableResource by lazy {
        DrawableResource("drawable:frame_40", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_40.png", -1, -1),
        ))
    }
    val frame_41: DrawableResource by lazy {
        DrawableResource("drawable:frame_41", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_41.png", -1, -1),
        ))
    }
    val frame_42: DrawableResource by lazy {
        DrawableResource("drawable:frame_42", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_42.png", -1, -1),
        ))
    }
    val frame_43: DrawableResource by lazy {
        DrawableResource("drawable:frame_43", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_43.png", -1, -1),
        ))
    }
    val frame_44: DrawableResource by lazy {
        DrawableResource("drawable:frame_44", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_44.png", -1, -1),
        ))
    }
    val frame_45: DrawableResource by lazy {
        DrawableResource("drawable:frame_45", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_45.png", -1, -1),
        ))
    }
    val frame_46: DrawableResource by lazy {
        DrawableResource("drawable:frame_46", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_46.png", -1, -1),
        ))
    }
    val frame_47: DrawableResource by lazy {
        DrawableResource("drawable:frame_47", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_47.png", -1, -1),
        ))
    }
    val frame_48: DrawableResource by lazy {
        DrawableResource("drawable:frame_48", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_48.png", -1, -1),
        ))
    }
    val frame_49: DrawableResource by lazy {
        DrawableResource("drawable:frame_49", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_49.png", -1, -1),
        ))
    }
    val frame_5: DrawableResource by lazy {
        DrawableResource("drawable:frame_5", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_5.png", -1, -1),
        ))
    }
    val frame_50: DrawableResource by lazy {
        DrawableResource("drawable:frame_50", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_50.png", -1, -1),
        ))
    }
    val frame_51: DrawableResource by lazy {
        DrawableResource("drawable:frame_51", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_51.png", -1, -1),
        ))
    }
    val frame_52: DrawableResource by lazy {
        DrawableResource("drawable:frame_52", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_52.png", -1, -1),
        ))
    }
    val frame_53: DrawableResource by lazy {
        DrawableResource("drawable:frame_53", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_53.png", -1, -1),
        ))
    }
    val frame_54: DrawableResource by lazy {
        DrawableResource("drawable:frame_54", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_54.png", -1, -1),
        ))
    }
    val frame_55: DrawableResource by lazy {
        DrawableResource("drawable:frame_55", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_55.png", -1, -1),
        ))
    }
    val frame_56: DrawableResource by lazy {
        DrawableResource("drawable:frame_56", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_56.png", -1, -1),
        ))
    }
    val frame_57: DrawableResource by lazy {
        DrawableResource("drawable:frame_57", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_57.png", -1, -1),
        ))
    }
    val frame_58: DrawableResource by lazy {
        DrawableResource("drawable:frame_58", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_58.png", -1, -1),
        ))
    }
    val frame_59: DrawableResource by lazy {
        DrawableResource("drawable:frame_59", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_59.png", -1, -1),
        ))
    }
    val frame_6: DrawableResource by lazy {
        DrawableResource("drawable:frame_6", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_6.png", -1, -1),
        ))
    }
    val frame_7: DrawableResource by lazy {
        DrawableResource("drawable:frame_7", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_7.png", -1, -1),
        ))
    }
    val frame_8: DrawableResource by lazy {
        DrawableResource("drawable:frame_8", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_8.png", -1, -1),
        ))
    }
    /**
     * frame_9 is the last frame declared, not frame_59, which again reflects text order.
     */
    val frame_9: DrawableResource by lazy {
        DrawableResource("drawable:frame_9", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/frame_9.png", -1, -1),
        ))
    }
    /**
     * The only source is an .xml file in the unqualified drawable folder. It is therefore not a
     * bitmap, unlike the png icons around it.
     */
    val ic_back: DrawableResource by lazy {
        DrawableResource("drawable:ic_back", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/ic_back.xml", -1, -1),
        ))
    }
    /**
     * ic_close is a png, unlike ic_back above, even though both are action icons by name.
     */
    val ic_close: DrawableResource by lazy {
        DrawableResource("drawable:ic_close", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/ic_close.png", -1, -1),
        ))
    }
    /**
     * A single unqualified png.
     */
    val ic_dot: DrawableResource by lazy {
        DrawableResource("drawable:ic_dot", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/ic_dot.png", -1, -1),
        ))
    }
    /**
     * The five settings icons that start here are all single pngs. Their property names add an
     * _icon suffix to the matching settings string keys.
     */
    val settings_sound_icon: DrawableResource by lazy {
        DrawableResource("drawable:settings_sound_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/settings_sound_icon.png", -1, -1),
        ))
    }
    val settings_vibration_icon: DrawableResource by lazy {
        DrawableResource("drawable:settings_vibration_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/settings_vibration_icon.png", -1, -1),
        ))
    }
    val settings_auto_select_color_icon: DrawableResource by lazy {
        DrawableResource("drawable:settings_auto_select_color_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/settings_auto_select_color_icon.png", -1, -1),
        ))
    }
    val settings_fill_animation_icon: DrawableResource by lazy {
        DrawableResource("drawable:settings_fill_animation_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/settings_fill_animation_icon.png", -1, -1),
        ))
    }
    val settings_show_completed_icon: DrawableResource by lazy {
        DrawableResource("drawable:settings_show_completed_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/settings_show_completed_icon.png", -1, -1),
        ))
    }
    /**
     * check is a plain png with no density variants.
     */
    val check: DrawableResource by lazy {
        DrawableResource("drawable:check", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/check.png", -1, -1),
        ))
    }
    val ic_settings: DrawableResource by lazy {
        DrawableResource("drawable:ic_settings", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/ic_settings.png", -1, -1),
        ))
    }
    /**
     * Like ic_back, ic_store comes from an .xml file rather than a bitmap.
     */
    val ic_store: DrawableResource by lazy {
        DrawableResource("drawable:ic_store", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/ic_store.xml", -1, -1),
        ))
    }
    /**
     * Built on first read by invoking DrawStateLambda(22) and casting the result. If the result is
     * not a DrawableResource, the cast throws ClassCastException at that read. Lazy does not cache
     * a failed initializer, so the next read runs it again.
     */
    val img_version_update_dialog_bg: DrawableResource by lazy { resources.DrawStateLambda(22).invoke() as DrawableResource }
    /**
     * Declared from a file again, directly after the computed property. Computed and file-backed
     * entries are mixed freely in this object.
     */
    val img_watch_vip: DrawableResource by lazy {
        DrawableResource("drawable:img_watch_vip", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/img_watch_vip.png", -1, -1),
        ))
    }
    /**
     * A single unqualified png.
     */
    val logo_app_splash: DrawableResource by lazy {
        DrawableResource("drawable:logo_app_splash", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/logo_app_splash.png", -1, -1),
        ))
    }
    /**
     * The id "drawable:main" and the path end in the same base name, as the file-backed pattern
     * requires.
     */
    val main: DrawableResource by lazy {
        DrawableResource("drawable:main", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/main.png", -1, -1),
        ))
    }
    /**
     * placeholder is a separate file from banner_placeholder. Swapping one for the other changes
     * which image appears.
     */
    val placeholder: DrawableResource by lazy {
        DrawableResource("drawable:placeholder", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/placeholder.png", -1, -1),
        ))
    }
    val premium_background: DrawableResource by lazy {
        DrawableResource("drawable:premium_background", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_background.png", -1, -1),
        ))
    }
    /**
     * premium_benefit_ads, hints and watermarks are three independent single-png entries.
     */
    val premium_benefit_ads: DrawableResource by lazy {
        DrawableResource("drawable:premium_benefit_ads", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_benefit_ads.png", -1, -1),
        ))
    }
    val premium_benefit_hints: DrawableResource by lazy {
        DrawableResource("drawable:premium_benefit_hints", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_benefit_hints.png", -1, -1),
        ))
    }
    val premium_benefit_watermarks: DrawableResource by lazy {
        DrawableResource("drawable:premium_benefit_watermarks", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_benefit_watermarks.png", -1, -1),
        ))
    }
    /**
     * The button face and shadow each point at their own png. Nothing in this object combines
     * them.
     */
    val premium_button_face: DrawableResource by lazy {
        DrawableResource("drawable:premium_button_face", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_button_face.png", -1, -1),
        ))
    }
    val premium_button_shadow: DrawableResource by lazy {
        DrawableResource("drawable:premium_button_shadow", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_button_shadow.png", -1, -1),
        ))
    }
    val premium_hint_icon: DrawableResource by lazy {
        DrawableResource("drawable:premium_hint_icon", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/premium_hint_icon.png", -1, -1),
        ))
    }
    /**
     * One of three density-qualified drawables here. Like the first two, it registers only HDPI
     * and XXHDPI webp files.
     */
    val progress_finished: DrawableResource by lazy {
        DrawableResource("drawable:progress_finished", setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/progress_finished.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/progress_finished.webp", -1, -1),
        ))
    }
    /**
     * status_image_off and status_image_on are plain unqualified pngs.
     */
    val status_image_off: DrawableResource by lazy {
        DrawableResource("drawable:status_image_off", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/status_image_off.png", -1, -1),
        ))
    }
    val status_image_on: DrawableResource by lazy {
        DrawableResource("drawable:status_image_on", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/status_image_on.png", -1, -1),
        ))
    }
    /**
     * Each tab property from here to tab_my_gallery_selected calls ActionButton with its own
     * integer, invokes the result and casts it to DrawableResource. The values used are 0, 1, 2,
     * 4, 6 and 7, and changing a number changes which result comes back. A failed cast throws at
     * first read, and lazy retries on the next read.
     */
    val tab_daily_def: DrawableResource by lazy { app.resources.strings.ActionButton(0).invoke() as DrawableResource }
    val tab_daily_selected: DrawableResource by lazy { app.resources.strings.ActionButton(1).invoke() as DrawableResource }
    val tab_library_def: DrawableResource by lazy { app.resources.strings.ActionButton(2).invoke() as DrawableResource }
    /**
     * This tab passes 4 rather than the next number after 2. Each property's integer is fixed here
     * and is not derived from its position.
     */
    val tab_library_selected: DrawableResource by lazy { app.resources.strings.ActionButton(4).invoke() as DrawableResource }
    val tab_my_gallery_def: DrawableResource by lazy { app.resources.strings.ActionButton(6).invoke() as DrawableResource }
    val tab_my_gallery_selected: DrawableResource by lazy { app.resources.strings.ActionButton(7).invoke() as DrawableResource }
    /**
     * Unlike the ActionButton and DrawStateLambda entries, this one has no cast. The invoke on
     * DrawableSupplier(21) already has a static type assignable to DrawableResource, or the
     * property would not compile.
     */
    val icon_daily_day: DrawableResource by lazy { DrawableSupplier(21).invoke() }
    /**
     * The last entry in the object, declared from a single unqualified png.
     */
    val tips_particle: DrawableResource by lazy {
        DrawableResource("drawable:tips_particle", setOf(
            ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/tips_particle.png", -1, -1),
        ))
    }
}
