#!/usr/bin/env python3
"""Writes the default-locale compose string file (values/strings.commonMain.cvr) that the app's
StringResource items point into: each default item gets a record "string|<key>|<base64 text>"
at the offset and size the code gives, the text the words TEXT gives the key (else an English wording of the
key cut to the size)."""
import base64, glob, re, sys
from cvr_items import code_items
src, out = sys.argv[1], sys.argv[2]
# the words the screens show (each fits its item's size: base64 of at most (size - 9) // 4 * 3 bytes)
TEXT = {
    'app_name': 'Gown Color', 'ad_not_loaded': 'The ad is not ready yet. Try again later.',
    'billing_premium_restore_failed': 'No purchase to restore was found.',
    'billing_premium_restore_success': 'Your purchase has been restored.',
    'color_loading_out_time': 'Loading takes too long. Try again.', 'color_loading_tips_1': 'Getting your picture ready',
    'color_loading_tips_2': 'Mixing the colors for you...', 'color_loading_tips_3': 'Almost there, get ready!',
    'color_small_block_encourage': 'Great job!', 'complete_animation': 'Animation', 'complete_invite': 'Invite',
    'complete_replay': 'Replay', 'complete_save': 'Save', 'complete_share': 'Share', 'complete_skip': 'Skip',
    'completed_btn_explore': 'Explore', 'completed_number_of_pieces': 'Number of pieces',
    'completed_picture': 'Congratulations! You finished this picture.', 'completed_recommend_title': 'You may also like',
    'completed_screen_continue_button': 'Continue', 'content_matching_dialog_change_now': 'Change now',
    'content_matching_dialog_label': 'Pictures now follow your interests. You can change this any time in Settings.',
    'content_matching_dialog_later': 'Later',
    'content_matching_dialog_tips': 'Pick the themes you like and we will show you more of them.',
    'content_matching_dialog_title': 'Content matching', 'daily': 'Daily', 'dialog_color_cancel': 'Cancel',
    'dialog_color_exit': 'Exit', 'dialog_color_label': 'Leave this picture for now?',
    'dialog_color_tips_first': 'Your progress is saved.', 'dialog_color_tips_last': 'Come back any time.',
    'dialog_color_title': 'Leave coloring?', 'dialog_continue_button': 'Continue', 'dialog_delete_button': 'Delete',
    'dialog_delete_content': 'This picture and its progress will be deleted.', 'dialog_delete_title': 'Delete picture?',
    'dialog_download_image': 'Save image', 'dialog_download_video': 'Save video', 'dialog_gift_cancel': 'No, thanks',
    'dialog_gift_content': 'Here is a gift for you: free hints!', 'dialog_gift_reward': 'Get reward',
    'dialog_gift_title': 'A gift for you', 'dialog_rating_button': 'Rate us',
    'dialog_rating_label': 'If you enjoy coloring with us, please give us five stars!',
    'dialog_rating_title': 'Do you like the app?', 'dialog_remove_watermark_content': 'Remove the watermark from your artwork.',
    'dialog_remove_watermark_title': 'Remove watermark', 'dialog_remove_watermark_vip': 'VIP',
    'dialog_remove_watermark_watch': 'Watch ad', 'dialog_replay_button': 'Replay',
    'dialog_replay_content': 'Watch your picture come to life again.', 'dialog_replay_title': 'Watch replay',
    'error_retry': 'Error. Tap to retry.', 'exit_app_tips': 'Press back again to exit', 'finished': 'Finished',
    'guide_color_filling': 'Tap a numbered area to fill it with color.',
    'guide_color_scale': 'Pinch with two fingers to zoom in and see the small areas.',
    'guide_group_tips': 'Areas with the same number share a color.',
    'guide_long_press': 'Long press a color to fill all its areas at once.', 'guide_press_hint': 'Tap the hint to find an area',
    'guide_press_zoom': 'Zoom in to see the numbers and color the small areas.',
    'guide_repeat_hint': 'Stuck? Use a hint again to find the next area.', 'hint': 'Hint',
    'image_save_failed': 'Could not save the image.', 'image_save_success': 'Image saved to your gallery.',
    'invite_dialog_color_now': 'Color now', 'invite_dialog_label': 'Your friend invited you!',
    'invite_guide_bubble': 'Invite friends to color together and both of you get free pictures.',
    'invite_prefix_text': 'Come and color this picture with me! Open the link to start:',
    'invite_suffix_text': 'Have fun coloring!', 'library_finished_all_tips': 'You have finished all the pictures here!',
    'library': 'Library', 'load_error_tips': 'Loading failed. Check your network.', 'loading_msg': 'Loading...',
    'my_gallery_finished_empty_tips': 'No finished pictures yet. Finish a picture and it will show here.',
    'my_gallery_in_progress_empty_tips': 'No pictures in progress. Start one from the Library!',
    'my_gallery_total_count_title': 'Total pictures', 'my_gallery': 'My Gallery',
    'need_permission_tips': 'Please allow access to save pictures.', 'no_more_data': 'No more pictures', 'oops': 'Oops!',
    'open': 'Open', 'premium_ads': 'Remove all ads', 'premium_continue_button': 'Continue', 'premium_hints': 'Unlimited hints',
    'premium_price_monthly': '%1$s / month', 'premium_price_weekly': '%1$s / week', 'premium_price_yearly': '%1$s / year',
    'premium_time_monthly': 'Monthly', 'premium_time_weekly': 'Weekly', 'premium_time_yearly': 'Yearly',
    'premium_vip_button_purchased': 'Purchased', 'premium_vip_button_tips': 'Cancel at any time',
    'premium_vip_info': 'Unlock all pictures, remove ads and get unlimited hints.', 'premium_vip_title': 'Become a VIP member',
    'premium_watermarks': 'No watermarks', 'premium': 'Premium', 'progress': 'Progress', 'purchase_failed': 'Purchase failed',
    'purchase_successful': 'Purchase successful!', 'question_dialog_later': 'Later', 'question_dialog_now': 'Take the survey',
    'question_dialog_refresh': 'Refresh', 'related_recommend_empty_tips': 'No related pictures yet. Check back soon!',
    'related_recommend_footer_tips': 'You have seen them all.', 'related_recommend_title': 'Related pictures',
    'restore_failed': 'No active subscription was found.', 'restore_success': 'Your purchases have been restored.',
    'retry': 'Retry', 'save_cancel_tips': 'Saving cancelled',
    'save_image_no_permission_tip_and': "To save the image, allow storage access for this app in your phone's Settings.",
    'save_image_no_permission_tip_ios': 'To save the image, allow access to Photos for this app in Settings > Privacy > Photos.',
    'save_video_no_permission_tip_and': "To save the video, allow storage access for this app in your phone's Settings.",
    'save_video_no_permission_tip_ios': 'To save the video, allow access to Photos for this app in Settings > Privacy > Photos.',
    'setting_background_music': 'Music', 'settings_auto_select_color': 'Auto select color',
    'settings_color_porgress': 'Show color progress', 'settings_content_matching': 'Content matching',
    'settings_fill_animation': 'Fill animation', 'settings_highlighted_areas_label': 'Highlight the areas of the chosen color',
    'settings_highlighted_areas': 'Highlighted areas', 'settings_long_press': 'Long press to fill',
    'settings_privacy_policy': 'Privacy Policy', 'settings_restore': 'Restore purchases', 'settings_shadow_continue': 'Shadow',
    'settings_show_completed': 'Show completed', 'settings_sound': 'Sound', 'settings_store': 'Store',
    'settings_terms_of_service': 'Terms of Service', 'settings_vibration': 'Vibration', 'settings': 'Settings',
    'share_cancel_tips': 'Sharing cancelled', 'share_fail_tips': 'Sharing failed', 'share_frame_3_blocks': 'Blocks',
    'share_frame_3_images': 'Pictures', 'share_frame_3_time': 'Time', 'share_frame_tagline': 'Relax and color with me!',
    'share_link_error': 'The link could not be opened.', 'share_success_tips': 'Shared successfully',
    'splash_slogan': 'Color your world, one number at a time', 'splash_tips': 'Relax and enjoy coloring',
    'start_now': 'Start', 'subject': 'Subject', 'subscribe_best_value': 'Best value', 'subscribe_popular': 'Popular',
    'subscription_failed': 'Subscription failed', 'subscription_successful': 'Subscription successful!',
    'swipe_to_view_months': 'Swipe to view other months', 'today_day': 'Today',
    'today_finished_time': 'Time spent coloring today', 'today_finished_time_exceed': 'You colored a long time today. Take a rest!',
    'today_finished_encourage_tips_1': 'Great start! Keep the colors coming.',
    'today_finished_encourage_tips_2': 'Well done! Another picture finished.',
    'today_finished_encourage_tips_3': 'You are on a roll today!', 'today_finished_encourage_tips_4': 'Amazing work, keep it up!',
    'today_finished_encourage_tips_5': 'Your gallery is growing!', 'today_finished_encourage_tips_6': 'What a colorful day!',
    'today_finished_encourage_tips_7': 'You are a true coloring artist!',
    'today_finished_encourage_tips_8': 'Fantastic! Take a break and enjoy.',
    'today_finished_encourage_tips_9': 'Incredible progress today!',
    'today_finished_encourage_tips_10': 'You are a coloring champion!',
    'version_update_dialog_label': 'A new version is ready.', 'version_update_dialog_later_button': 'Later',
    'version_update_dialog_title': 'New version available', 'version_update_dialog_update_button': 'Update',
    'video_save_fail': 'Could not save the video.', 'video_save_success': 'Video saved to your gallery.',
    # the keys the code gives no item, appended by tools/res-accessors.py
    'accessibility_screen': 'Accessibility', 'color_tips': 'Tips', 'color_well': 'Well done!', 'filling_screen': 'Coloring',
    'hint_label': 'Tap to retry', 'load_failed': 'Loading failed', 'load_failed_hint': 'Tap to try again',
    'loading': 'Loading...', 'pager_tab_first': 'Finished', 'pager_tab_second': 'In progress', 'pixel_group': 'Pixel art',
    'press_again_to_exit': 'Press again to exit', 'rewarded_ad_unavailable': 'No ad available right now.',
    'screen_title': 'Coloring', 'status_button_label': 'Start coloring', 'status_message_off': 'No finished pictures yet',
    'status_message_on': 'Nothing in progress yet',
    'subscribe_continue': 'Continue', 'subscribe_price_first': '%1$s / week', 'subscribe_price_second': '%1$s / month',
    'subscribe_price_third': '%1$s / year', 'subscription_title': 'Premium', 'tips': 'Tips', 'upRefresh': 'Color now',
    'watch_vip_message': 'Watch an ad to unlock', 'zoom': 'Zoom', 'question_update': 'A new version is ready',
    'update_now': 'Update now', 'version_btn': 'Not now', 'version_upgrade': 'Upgrade',
    'premium_best_value_badge': 'Best value', 'premium_save_badge': 'Save more',
}
MONTHS = 'January February March April May June July August September October November December'.split()
WEEK = 'Monday Tuesday Wednesday Thursday Friday Saturday Sunday'.split()
for n, m in enumerate(MONTHS, 1):
    TEXT['month_%d' % n] = TEXT['today_month_%d' % n] = TEXT[m.lower()] = m
for n in range(1, 11):
    TEXT['today_finished_count_tips_%d' % n] = 'You finished %d picture%s today!' % (n, 's' * (n > 1))
for n, d in enumerate(WEEK, 1):
    TEXT['today_week_%d' % n] = d
RULES = ('The %s subscription costs %%1$s per %s. Payment is charged to your store account when you confirm the '
         'purchase. The subscription renews automatically unless it is cancelled at least 24 hours before the end of '
         'the current period, and your account is charged for the renewal within the 24 hours before that end. You can '
         'manage or cancel the subscription in your store account settings after the purchase. Deleting the app does '
         'not cancel it. Any unused part of a free trial is lost when you buy a subscription.')
for plan, per in (('weekly', 'week'), ('monthly', 'month'), ('yearly', 'year')):
    TEXT['premium_rules_' + plan] = RULES % (plan, per)
items = {}
for f in sorted(glob.glob(src + '/**/*.kt', recursive=True) + glob.glob(src + '/**/*.java', recursive=True)):
    for o, z, key in code_items(open(f).read()):
        items[(o, z)] = key
buf = bytearray()
end = 0
for (o, z), key in sorted(items.items()):
    if o < end:
        continue  # an item that lies inside an earlier one keeps the earlier bytes
    words = TEXT.get(key) or (key or 'text').replace('_', ' ').strip()
    text = (words[:1].upper() + words[1:]).encode()
    # the reader takes the record's type and last field only, so the key field takes up the slack
    if 4 * -(-len(text) // 3) > z - 9:
        if key in TEXT:
            sys.exit('%s: %r does not fit %d bytes' % (key, words, z))
        text = text[:(z - 9) // 4 * 3]
    b64 = base64.b64encode(text).decode()
    name = ((key or '_') + '_' * z)[:z - 8 - len(b64)]
    if not text or not name:
        continue
    rec = ('string|%s|%s' % (name, b64)).encode()
    buf.extend(b'\n' * (o - len(buf)))
    buf[o:o + z] = rec
    end = o + z
buf.extend(b'\n')
open(out, 'wb').write(bytes(buf))
print(len(items), 'items,', len(buf), 'bytes')
