/*
 * Builds a JSON tree of views for ad observation. recordView sorts each view using the shared
 * ViewState and appends the view's rectangle to its parent's childViews. It then either tags the
 * view as an ad view or passes it, with any friendly-obstruction data, to the task controller's
 * traverseViews. ViewState holds the parent set, a flag for whether an ad view has been seen, and
 * session and obstruction maps whose entries are removed as they are read.
 */
package com.dravavo.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.iab.omid.library.algorixco.walking.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewObservationTracker {

  public static final ViewObservationTracker INSTANCE = new ViewObservationTracker();

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static Handler flushHandler = null;
  public static final DelayedTask flushRunnable = new DelayedTask(1);
  public static final DelayedTask timeoutRunnable = new DelayedTask(2);
  public final ArrayList trackedViews = new ArrayList<>();
  public final ArrayList pendingFlushes = new ArrayList<>();
  public final ViewState viewState;
  public final ObservationQueue.QueueScheduler eventQueue;
  public final ObservationQueue.QueueScheduler flushQueue;
  public long lastUpdateTime;

  public ViewObservationTracker() {
    this.viewState = new ViewState();
    this.eventQueue = new ObservationQueue.QueueScheduler(29);
    this.flushQueue = new ObservationQueue.QueueScheduler(new ObjectPool.PoolEntry(5), 28);
  }

  /**
   * Creates flushHandler on the first call only, so later calls post nothing while it stays
   * non-null; flushRunnable runs on a later main-loop pass and timeoutRunnable runs 200 ms after
   * posting.
   */
  public static void scheduleFlush() {
    if (flushHandler == null) {
      flushHandler = new Handler(Looper.getMainLooper());
      flushHandler.post(flushRunnable);
      flushHandler.postDelayed(timeoutRunnable, 200L);
    }
  }

  public final void recordView(View view, AdTaskController task, JSONObject parent, boolean parentHasObstruction) {
    // Views that carry a tag from AdUtils.getViewTag are skipped entirely.
    String viewTag = AdUtils.getViewTag(view);
    if (viewTag != null) {
      return;
    }

    ViewState state = viewState;
    final b viewRelation;
    // parentViews is checked before obstructionFound, so a parent view stays PARENT_VIEW even
    // after an ad view has been seen.
    if (state.parentViews.contains(view)) {
      viewRelation = b.PARENT_VIEW;
    } else if (state.obstructionFound) {
      viewRelation = b.OBSTRUCTION_VIEW;
    } else {
      viewRelation = b.UNDERLYING_VIEW;
    }
    // A view that is neither a parent nor seen while obstructionFound is set is left out of the
    // tree.
    if (viewRelation == b.UNDERLYING_VIEW) {
      return;
    }

    JSONObject viewJson = task.getViewRect(view);
    WindowManager windowManager = WindowUtils.windowManager;
    try {
      // childViews is created on first use, and the empty catch blocks mean a failed put just
      // drops that field.
      JSONArray childViews = parent.optJSONArray("childViews");
      if (childViews == null) {
        childViews = new JSONArray();
        parent.put("childViews", childViews);
      }
      childViews.put(viewJson);
    } catch (JSONException e) {
    }

    // A view's ad session id is taken out of the map once it has been read.
    HashMap sessionIds = state.viewToSessionId;
    final String adSessionId;
    if (sessionIds.size() == 0) {
      adSessionId = null;
    } else {
      adSessionId = (String) sessionIds.get(view);
      if (adSessionId != null) {
        sessionIds.remove(view);
      }
    }

    if (adSessionId != null) {
      // Ad views are recorded without walking their children.
      try {
        viewJson.put("adSessionId", adSessionId);
      } catch (JSONException e) {
      }
      boolean hasWindowFocus = false;
      WeakHashMap focusStates = state.focusStates;
      if (focusStates.containsKey(view)) {
        focusStates.put(view, Boolean.TRUE);
      } else {
        hasWindowFocus = true;
      }
      try {
        viewJson.put("hasWindowFocus", hasWindowFocus);
      } catch (JSONException e) {
      }
      // While this flag stays set, each later non-parent view is recorded as an OBSTRUCTION_VIEW
      // instead of being skipped.
      state.obstructionFound = true;
    } else {
      // The entry is removed on lookup, so a repeat call for the same view finds none unless it is
      // added again.
      HashMap obstructions = state.viewToObstruction;
      final ObstructionEntry entry = (ObstructionEntry) obstructions.get(view);
      if (entry != null) {
        obstructions.remove(view);
      }
      boolean isFriendlyObstruction;
      if (entry != null) {
        FriendlyObstruction obstruction = entry.obstruction;
        JSONArray obstructedSessions = new JSONArray();
        for (String sessionId : (ArrayList<String>) entry.adSessionIds) {
          obstructedSessions.put(sessionId);
        }
        try {
          viewJson.put("isFriendlyObstructionFor", obstructedSessions);
          viewJson.put("friendlyObstructionClass", obstruction.viewClassName);
          viewJson.put("friendlyObstructionPurpose", obstruction.purpose);
          viewJson.put("friendlyObstructionReason", obstruction.reason);
        } catch (JSONException e) {
        }
        isFriendlyObstruction = true;
      } else {
        isFriendlyObstruction = false;
      }
      // Obstruction status is passed down: for example, a parent passing false plus an entry for
      // this view gives true.
      boolean hasObstruction = parentHasObstruction || isFriendlyObstruction;
      task.traverseViews(view, viewJson, this, viewRelation == b.PARENT_VIEW, hasObstruction);
    }
  }
}
