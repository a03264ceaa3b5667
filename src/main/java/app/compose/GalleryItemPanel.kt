/*
 * Draws one gallery entry inside ItemContainer.Frame, then registers a GalleryItemRestart on the
 * scope so that the same call can run again with its original arguments.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.IIILLlIi1IilI
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.ui.compose.ComposeContentLambda
import com.melnelia.shared.data.model.MyGalleryData
import container.ItemContainer
import restart.GalleryItemRestart

object GalleryItemPanel {

    @JvmStatic
    fun DrawGalleryItem(
        detail: MyGalleryData,
        visibleRect: Rect,
        modifier: Modifier?,
        onClickItem: (MyGalleryData) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer.I1iIIilLII1ii(1736340257)
        // Change flags for detail, modifier and onClickItem
        val dirty = (if (impl.I1ilLlllLLLL(detail)) 4 else 2) or changed or 0x180 or
            (if (impl.I1ilLlllLLLL(onClickItem)) 2048 else 1024)
        var currentModifier = modifier
        if (impl.Il1iIlL1L(dirty and 1, (dirty and 0x493) != 1170)) {
            ItemContainer.Frame(
                IIILLlIi1IilI(
                    -1864468476, ComposeContentLambda(detail, onClickItem, visibleRect), impl
                ),
                impl,
                6
            )
            currentModifier = Modifier
        } else {
            impl.Ill1L1lILi1()
        }
        // A non-null scope gets the caller's changed value, not dirty.
        val scope = impl.Ii1L1li1IILi1()
        if (scope != null) {
            scope.IlLL11iiiIlLL = GalleryItemRestart(detail, visibleRect, currentModifier, onClickItem, changed, 1)
        }
    }
}
