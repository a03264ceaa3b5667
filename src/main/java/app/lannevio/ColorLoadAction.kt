package app.lannevio

import app.colordata.PaintItem
import app.colorgame.stats.PaintItemMatcher
import app.compose.ListDataMapper
import app.event.PageLoadedEvent
import app.util.ListUtils
import kotlin.collections.IiIIL11IIlL1l_2

/**
 * 图库加载完成数据 异步分支判断 具体操作
 *
 * @param viewModel viewModel
 * @param colorDetail 涂色详情
 * @param branch 执行的分支 0 ; 其他
 */
suspend fun colorLoadAction(viewModel: PagesViewModel, colorDetail: PaintItem, branch : Int){
  (viewModel.events2.join())
  // The finally block releases events2 even if matching or updating throws or the coroutine is
  // cancelled.
  try {
    when(branch){
      0 -> IiIIL11IIlL1l_2.I1IIilIii1l(viewModel.pages, PaintItemMatcher(4, colorDetail))
      else -> kotlin.run {
        when{
          colorDetail.colorAttribute.finished -> IiIIL11IIlL1l_2.I1IIilIii1l(viewModel.pages, PaintItemMatcher(5, colorDetail))
          // Unfinished items with zero progress change nothing, but state and event are still
          // sent.
          colorDetail.colorAttribute.progress > 0 -> ListUtils.replaceMatching(viewModel.pages, PaintItemMatcher(6, colorDetail), GalleryDataFactory(1, colorDetail))
        }
      }
    }
    viewModel.updateState(ListDataMapper(viewModel, if (branch == 0) 1 else 2))
    // The empty flag reflects pages after the change.
    viewModel.sendUiEvent(PageLoadedEvent(viewModel.pages.isEmpty(), viewModel.endReached))
  }finally {
    viewModel.events2.unlock(null)
  }
}
