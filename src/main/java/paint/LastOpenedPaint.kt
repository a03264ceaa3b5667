package paint

import com.melnelia.shared.main.MainNavigator

/** The picture last opened from a card (MainNavigator.selectedDetail), by paint id and the source of its card. */
object LastOpenedPaint {
    val paintId: String? get() = MainNavigator.selectedDetail?.paintId
    val sourceKey: Any? get() = MainNavigator.selectedDetail?.source
}
