/*
 * Turns one argument into a result chosen by caseId: a new PremiumViewModel, semantics tagging,
 * SceneRegistry entries from layout data, step-by-step ShareOrSaveUiState copies, or send and
 * receive hooks on a JsCallFrame. Each case casts the argument to the type it needs, so a wrong
 * argument type for a caseId throws ClassCastException. Cases 7 to 28 return a changed copy of the
 * state. All other cases return Unit, except case 0.
 */
package app.premium

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.iLlll1lIIL
import androidx.compose.ui.unit.i1iL1ILlll1lL
import app.bytebuffer.pool.PoolBlock
import app.bytebuffer.pool.PoolConfig
import app.flow2.FlowHook
import app.plugin.HookPoint
import veldaRix.JsCallFrame
import app.save.LoadState
import app.save.SaveFailed
import app.save.SaveNone
import app.save.SaveSucceed
import app.save.Saving
import app.save.ShareOrSaveUiState
import app.scene.Scene
import app.scene.SceneRegistry

/**
 * Several small one-argument lambda bodies in one class; [caseId] picks the body to run.
 */
class UiStateReducer(
    val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(viewModel: Any?): Any? = when (caseId) {
        // Case 0 ignores its argument and returns a fresh PremiumViewModel, so it can serve as a
        // factory.
        0 -> PremiumViewModel()
        // Cases 1 and 2 ignore the argument and do nothing.
        1 -> Unit
        2 -> Unit
        3 -> {
            val semantics = viewModel as SemanticsPropertyReceiver
            iLlll1lIIL("prop_amount", semantics)
            Unit
        }

        4 -> {
            val coordinates = viewModel as LayoutCoordinates
            // The value computed from Offset.Zero and the node's size are registered together
            // under Scene.ScreenCenter.
            val packedWindow = coordinates.iILlIl1IilI1i(Offset.Zero)
            val packedSize = coordinates.size
            SceneRegistry.apply {
                val center = Scene.ScreenCenter
                registerScene(center, packedWindow, packedSize)
            }
            Unit
        }

        5 -> {
            val rect = viewModel as Rect
            // Case 5 only stores a value derived from the rect in sceneParams under TopEnd. Case 6
            // passes both position and size through registerScene.
            SceneRegistry.apply { sceneParams.put(Scene.TopEnd, rect.II1IlLi1iL()) }
            Unit
        }

        6 -> {
            val rect = viewModel as Rect
            SceneRegistry.apply {
                val scene = Scene.TopEnd
                val packedPos = rect.II1IlLi1iL()
                val packedSize = i1iL1ILlll1lL(rect.IlLL11iiiIlLL())
                registerScene(scene, packedPos, packedSize)
            }
            Unit
        }

        // Case 7 resets both save states to SaveNone and keeps the load state as it was.
        7 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = SaveNone.instance, imageSaveState = SaveNone.instance)
        8 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = Saving.instance)
        9 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = Saving.instance)
        10 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = Saving.instance)
        // Cases 11 to 14, 16 and 17 all give the same Error copy; they differ only in which caseId
        // selects them.
        11 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        12 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        13 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        14 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        15 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.LoadSuccess)
        16 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        17 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Error)
        18 -> (viewModel as ShareOrSaveUiState).copy(state = LoadState.Loading)
        // The share and image save states are set separately, so one can succeed while the other
        // fails.
        19 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = Saving.instance)
        20 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = SaveSucceed.instance)
        21 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = SaveFailed.instance)
        22 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = SaveSucceed.instance)
        23 -> (viewModel as ShareOrSaveUiState).copy(shareSaveState = SaveFailed.instance)
        24 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = SaveFailed.instance)
        25 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = SaveSucceed.instance)
        26 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = SaveFailed.instance)
        27 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = SaveFailed.instance)
        28 -> (viewModel as ShareOrSaveUiState).copy(imageSaveState = SaveSucceed.instance)

        else -> {
            // Any caseId above 28, or a negative one, ends here and needs a JsCallFrame whose
            // config is a PoolConfig.
            val jsCallImpl = viewModel as JsCallFrame
            val config = jsCallImpl.config as PoolConfig
            val items = config.items
            val itemSet = config.itemSet

            val ioPool = PoolBlock(jsCallImpl, null, items, itemSet)
            // The same items and itemSet feed both the Send hook and the Receive hook, so both
            // directions use one config.
            jsCallImpl.onHook(HookPoint.Send, ioPool)

            val inboundFlow = FlowHook(jsCallImpl, null, items, itemSet)
            jsCallImpl.onHook(HookPoint.Receive, inboundFlow)
            Unit
        }
    }
}
