/*
 * Renders one lazy-grid cell per call, unpacking scope, index, composer and change bits from its
 * four untyped arguments. For the entry at index it either reuses a stored value or stamps a new
 * source on the entry. It then gets a click handler bound to clickHandler and passes both to
 * GalleryItemPanel.DrawGalleryItem. The kind 0 branch and the branch for all other kinds differ
 * only in the source prefix and the DetailClickHandler case.
 */
package app.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.ILill1111LIIi
import androidx.compose.ui.geometry.Rect
import app.colordata.ColorSourceData
import app.colordata.DeepLinkSource
import app.daily.DetailClickHandler
import app.splash2.SplashViewModel
import com.melnelia.shared.data.model.MyGalleryData
import functions.QuadFunction

class GalleryGridItems(
    val items: List<MyGalleryData>,
    val visibleRect: Rect,
    val clickHandler: SplashViewModel,
    val kind: Int
) : QuadFunction {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        p0 as LazyGridItemScope
        // The index must lie inside items or items[index] throws, and each cast throws
        // ClassCastException for an argument of another type.
        val index = p1 as Int
        val composer = p2 as Composer
        var changed = p3 as Int


        when (kind) {
            0 -> {
                // IiLlLiL on the index sets a bit only when neither bit of 0x30 is set yet: true
                // adds 32 and false adds 16, so changed = 0 becomes 32 or 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.IiLlLiL(index)) 32 else 16
                }
                // 0x91 keeps the bits 1, 16 and 128, so the second argument is false only when 16
                // and 128 are set and 1 is clear: for example changed = 144 gives false and
                // changed = 16 gives true.
                if (composer.Il1iIlL1L(changed and 1, (changed and 0x91) != 144)) {
                    val item = items[index]

                    // Reuse the remembered item unless its paintId changed
                    var preparedItem: Any? = item
                    // The stored value is reused only when I11iLlLIiIi1l on paintId returns false
                    // and IiIIL11IIlL1l returns something other than the companion's i1lLLiILI
                    // marker.
                    val paintIdChanged = composer.I11iLlLIiIi1l(item.paintId)
                    val remembered = composer.IiIIL11IIlL1l()
                    val empty = Composer.Companion.i1lLLiILI
                    if (!paintIdChanged && remembered !== empty) {
                        preparedItem = remembered
                    } else {
                        // This writes source onto the list element itself, so the entry held in
                        // items changes too; the position is index + 1, so index 0 gives 1.
                        item.source = ColorSourceData(
                            DeepLinkSource.My,
                            index + 1,
                            ILill1111LIIi.Ill1L1lILi1("finished_", item.paintId),
                            4
                        )
                        composer.Il1LL1lLLIl(preparedItem)
                    }

                    // A new handler is built and stored through Il1LL1lLLIl when I1ilLlllLLLL
                    // returns true for clickHandler or nothing is stored yet.
                    val handlerChanged = composer.I1ilLlllLLLL(clickHandler)
                    var navigateToDetail = composer.IiIIL11IIlL1l()
                    if (handlerChanged || navigateToDetail === empty) {
                        navigateToDetail = DetailClickHandler(clickHandler, 2)
                        composer.Il1LL1lLLIl(navigateToDetail)
                    }

                    // preparedItem must be a MyGalleryData and the stored handler a function of
                    // it, or these casts fail.
                    GalleryItemPanel.DrawGalleryItem(
                        preparedItem as MyGalleryData,
                        visibleRect,
                        null,
                        navigateToDetail as (MyGalleryData) -> Unit,
                        composer,
                        48
                    )
                } else {
                    // Reached when Il1iIlL1L returns false, in which case DrawGalleryItem is not
                    // called for this cell.
                    composer.Ill1L1lILi1()
                }
            }


            else -> {
                // Mirrors the kind 0 branch step for step, but uses the inProgress_ prefix and
                // DetailClickHandler case 3 instead of case 2.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.IiLlLiL(index)) 32 else 16
                }
                if (composer.Il1iIlL1L(changed and 1, (changed and 0x91) != 144)) {
                    val item = items[index]

                    // Reuse the remembered item unless its paintId changed
                    var preparedItem: Any? = item
                    val paintIdChanged = composer.I11iLlLIiIi1l(item.paintId)
                    val remembered = composer.IiIIL11IIlL1l()
                    val empty = Composer.Companion.i1lLLiILI
                    if (!paintIdChanged && remembered !== empty) {
                        preparedItem = remembered
                    } else {
                        item.source = ColorSourceData(
                            DeepLinkSource.My,
                            index + 1,
                            ILill1111LIIi.Ill1L1lILi1("inProgress_", item.paintId),
                            4
                        )
                        composer.Il1LL1lLLIl(preparedItem)
                    }

                    val handlerChanged = composer.I1ilLlllLLLL(clickHandler)
                    var navigateToDetail = composer.IiIIL11IIlL1l()
                    if (handlerChanged || navigateToDetail === empty) {
                        navigateToDetail = DetailClickHandler(clickHandler, 3)
                        composer.Il1LL1lLLIl(navigateToDetail)
                    }

                    GalleryItemPanel.DrawGalleryItem(
                        preparedItem as MyGalleryData,
                        visibleRect,
                        null,
                        navigateToDetail as (MyGalleryData) -> Unit,
                        composer,
                        48
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
            }
        }

        // Always returns Unit; the cell's content comes only from DrawGalleryItem's calls on the
        // composer.
        return Unit
    }

}
