package app.lannevio

import app.colordata.PaintItem
import app.loadstate.LoadInitSuccess
import app.uistate.PagesListUiState

/**
 * 图库加载完成数据 异步分支判断 具体操作
 *
 * @param viewModel viewModel
 * @param colorDetail 涂色详情
 * @param branch 执行的分支 0 ; 其他
 */
suspend fun colorLoadAction(viewModel: PagesViewModel, colorDetail: PaintItem, branch : Int){
  viewModel.events2.lock()
  // The finally block releases events2 even if matching or updating throws or the coroutine is
  // cancelled.
  try {
    when(branch){
      0 -> viewModel.pages.removeAll { it.paintId == colorDetail.paintId }
      else -> kotlin.run {
        when{
          colorDetail.colorAttribute.finished -> viewModel.pages.removeAll { it.paintId == colorDetail.paintId }
          // Unfinished items with zero progress change nothing, but state and event are still
          // sent.
          colorDetail.colorAttribute.progress > 0 -> {
            // The work moves to the front, as the list is newest first.
            viewModel.pages.removeAll { it.paintId == colorDetail.paintId }
            viewModel.pages.add(0, GalleryDataFactory(1, colorDetail)())
          }
        }
      }
    }
    viewModel.updateState { PagesListUiState(viewModel.pages.toList()) }
    // The empty flag reflects pages after the change.
    viewModel.sendUiEvent(LoadInitSuccess(viewModel.pages.isEmpty(), viewModel.endReached))
  }finally {
    viewModel.events2.unlock()
  }
}
