/*
 * Fetches up to 30 paint items and either replaces the list (branch 0) or appends to it (any other
 * branch). It then publishes the new list state and a success event while holding events2.
 */
package app.lannevio

import app.callback.LoadState
import app.colordb.open.ColorAttributeManager
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreSuccess
import app.uistate.PagesListUiState

/**
 * 读取涂色数据 并执行 具体执行的操作
 *
 * @param viewModel viewModel
 * @param branch 执行的对应操作 0：重新加载数据 ; 其他：加载更多
 */
suspend fun pageLoadAction(viewModel: PagesViewModel, branch :Int) {
  //每次获取到的数据
  val collectData = when(branch){
    0 -> {
      viewModel.state = LoadState.Loading
      ColorAttributeManager.queryColorPage(30, 0)
    }
    else -> {
      // Load-more passes the current list size, so with 60 items held the query gets 60. Any batch
      // under 30 items sets endReached.
      ColorAttributeManager.queryColorPage(30, viewModel.pages.size)
    }
  }
  //是否加载完全部数据
  viewModel.endReached = collectData.size < 30

  // The query runs before the lock. Only the list edits, state update and event are guarded, and
  // finally releases the lock even if one of them throws.
  viewModel.events2.lock()

  try {
    when(branch){
      0 -> {
        viewModel.pages.clear()
        viewModel.pages.addAll(collectData)
        viewModel.updateState { PagesListUiState(viewModel.pages.toList()) }
        viewModel.sendUiEvent(LoadInitSuccess(collectData.isEmpty() , viewModel.endReached))
        viewModel.state = LoadState.Success
      }
      else -> {
        viewModel.pages.addAll(collectData)
        viewModel.updateState { PagesListUiState(viewModel.pages.toList()) }
        viewModel.sendUiEvent(LoadMoreSuccess(viewModel.endReached))
      }
    }
  }finally {
    viewModel.events2.unlock()
  }
}
