/*
 * GroupListContent remembers a selection effect and a content lambda for the group list, then
 * hands both to a lazy list. The effect is keyed on the group list and the scroll state, and it
 * restarts whenever the selected index set changes. The content lambda reads the selected,
 * dismissed and progress states, so it is only rebuilt when the list or a callback changes.
 */
package app.colordetail

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

import dimens.DimensSpec

/**
 * 渲染分组列表内容
 * 显示分组列表
 *
 * @param groupList 分组列表
 * @param selectedIndices 已选中的索引状态
 * @param dismissIndices 已关闭的索引状态
 * @param updateProgress 当前更新进度状态
 * @param lazyListState 列表滚动状态管理对象，用于控制列表滚动位置
 * @param onClickItem 点击项目时的回调
 * @param onDismiss 关闭列表时的回调
 * @param modifier 修饰符对象，用于调整组件的布局和样式
 */
@Composable
fun GroupListContent(
    groupList: List<*>,
    selectedIndices: State<Set<Int>>,
    dismissIndices: State<Set<Int>>,
    updateProgress: State<Int?>,
    lazyListState: LazyListState,
    onClickItem: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    // 选中项或分组变化时重新执行的副作用
    val selectionEffect = remember(groupList, lazyListState) {
        // The State object itself is passed, not its value, so the effect reads the current
        // selection when it runs.
        SelectionEffect(selectedIndices, groupList, lazyListState, null, 0)
    }
    // Reading selectedIndices.value here makes each new selection set a key, which restarts the
    // effect.
    LaunchedEffect(
        selectedIndices.value,
        groupList,
        selectionEffect as suspend CoroutineScope.() -> Unit
    )
    // 列表内容
    val content = remember(groupList, onDismiss, onClickItem) {
        // Passing the states rather than their values lets items see updates without this lambda
        // being rebuilt.
        ContentLambda(groupList, selectedIndices, dismissIndices, updateProgress, onDismiss, onClickItem, 0)
    }
    // The caller's modifier comes first, followed by SizeKt.i1lLLiILI, with DimensSpec.toDp(65)
    // applied around both.
    LazyDslKt.i1lLLiILI(
        modifier = SizeKt.IlLL11iiiIlLL(modifier.then(SizeKt.i1lLLiILI), DimensSpec.toDp(65)),
        state = lazyListState,
        contentPadding = PaddingKt.i1lLLiILI(DimensSpec.toDp(8)),
        verticalAlignment = Alignment.IIiLLLI1IIi11,
        content = content
    )
}
