/*
 * Holds a selection flag as Compose MutableState, built by ILill1111LIIi from false, next to a
 * pointer action and a Job that both start out null.
 */
package compose.ui;

import kotlinx.coroutines.Job;

import app.colordetail.StateSetterAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SelectionState {
   public final MutableState selected = SnapshotStateKt.ILill1111LIIi((boolean)false);
   public StateSetterAction pointerBlock;
   public Job navigator;
}
