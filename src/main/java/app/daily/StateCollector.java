/*
 * Turns a stream of LoadState events into two pieces of screen state: a page-level state in a
 * LoadingStateHolder (ColorConfig.Empty, ColorConfig.Error, or a markSuccess call) and a load-more
 * footer state in a LoadMoreState (Idle, NotLoading or Retry). The kind given at construction
 * picks the branch. Kind 0 and the default branch accept five LoadState subtypes, while kinds 1
 * and 2 accept only LoadInitSuccess and LoadMoreSuccess. Each accepted event ends with exactly one
 * handleState call on the footer, and where the holder is also written, that write comes first.
 */
package app.daily;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.functions.FlowUtils;
import app.functions.LoadMoreState;

import kotlin.Unit;

import app.ui.loading.ColorConfig;
import app.ui.loading.LoadingStateHolder;

import app.loadstate.LoadInitFail;
import app.loadstate.LoadInitSuccess;
import app.loadstate.LoadMoreFail;
import app.loadstate.LoadMoreLoading;
import app.loadstate.LoadMoreSuccess;
import app.loadstate.LoadState;

public final class StateCollector implements FlowCollector {
    // Selects which kind of state stream this collector handles.
    public final int kind;
    /**
     * Page-level state. Empty and Error go straight into the MutableState returned by getState();
     * every other outcome goes through markSuccess on the holder itself.
     */
    public final LoadingStateHolder state;
    public final LoadMoreState emitter;

    public StateCollector(LoadingStateHolder loadingStateHolder, LoadMoreState loadMoreState, int i) {
        this.kind = i;
        this.state = loadingStateHolder;
        this.emitter = loadMoreState;
    }

    /**
     * Never suspends and always returns Unit. A value of a type outside the handled subtypes
     * throws NoWhenBranchMatchedException, and a value of the wrong stream type fails the cast.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                LoadState loadState = (LoadState) obj;
                if (loadState instanceof LoadInitSuccess) {
                    LoadInitSuccess loadInitSuccess = (LoadInitSuccess) loadState;
                    // An initial load with no data shows Empty instead of marking success. For
                    // example, noData=true with noMore=true yields Empty and a NotLoading footer.
                    if (loadInitSuccess.noData) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    // When noMore is set, no further page exists, so the footer stops at
                    // NotLoading; otherwise it goes back to Idle.
                    if (loadInitSuccess.noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else if (loadState instanceof LoadInitFail) {
                    // An initial failure shows Error only when noCache is set; otherwise the
                    // holder is marked successful.
                    if (((LoadInitFail) loadState).noCache) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Error);
                    } else {
                        this.state.markSuccess();
                    }
                    // After an initial failure the footer is Idle in both cases, never Retry.
                    this.emitter.handleState(FlowUtils.Idle);
                } else if (loadState instanceof LoadMoreSuccess) {
                    this.state.markSuccess();
                    if (((LoadMoreSuccess) loadState).noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else if (loadState instanceof LoadMoreFail) {
                    // A failed later page leaves the page state unchanged and only switches the
                    // footer to Retry.
                    this.emitter.handleState(FlowUtils.Retry);
                } else {
                    // LoadMoreLoading is the last accepted subtype here; anything else reaches the
                    // throw.
                    if (!(loadState instanceof LoadMoreLoading)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.state.markSuccess();
                    this.emitter.handleState(FlowUtils.Idle);
                }
                return Unit.INSTANCE;
            // Kinds 1 and 2 accept only the two success subtypes, so any failure or loading event
            // reaches the throw below.
            case 1:
                LoadState pageEvent = (LoadState) obj;
                if (pageEvent instanceof LoadInitSuccess) {
                    LoadInitSuccess pageEventSuccess = (LoadInitSuccess) pageEvent;
                    if (pageEventSuccess.noData) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (pageEventSuccess.noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else {
                    if (!(pageEvent instanceof LoadMoreSuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unlike kind 0, a later page here updates only the footer and leaves the page
                    // state untouched.
                    if (((LoadMoreSuccess) pageEvent).noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                }
                return Unit.INSTANCE;
            // Handles each case the same way kind 1 does.
            case 2:
                LoadState pageState = (LoadState) obj;
                if (pageState instanceof LoadInitSuccess) {
                    LoadInitSuccess pageStateSuccess = (LoadInitSuccess) pageState;
                    if (pageStateSuccess.noData) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (pageStateSuccess.noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else {
                    if (!(pageState instanceof LoadMoreSuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (((LoadMoreSuccess) pageState).noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here. It accepts the same five subtypes as kind
            // 0, with two differences noted below.
            default:
                LoadState adEvent = (LoadState) obj;
                if (adEvent instanceof LoadInitSuccess) {
                    // markSuccess runs before the noData check. With noData=true the holder is
                    // marked successful and its state is then set to Empty; with noData=false,
                    // markSuccess runs twice.
                    this.state.markSuccess();
                    LoadInitSuccess adLoaded = (LoadInitSuccess) adEvent;
                    if (adLoaded.noData) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (adLoaded.noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else if (adEvent instanceof LoadInitFail) {
                    if (((LoadInitFail) adEvent).noCache) {
                        ((MutableState) this.state.getState()).setValue(ColorConfig.Error);
                    } else {
                        this.state.markSuccess();
                    }
                    this.emitter.handleState(FlowUtils.Idle);
                } else if (adEvent instanceof LoadMoreSuccess) {
                    // Unlike kind 0, a later page's success here does not call markSuccess; only
                    // the footer changes.
                    if (((LoadMoreSuccess) adEvent).noMore) {
                        this.emitter.handleState(FlowUtils.NotLoading);
                    } else {
                        this.emitter.handleState(FlowUtils.Idle);
                    }
                } else if (adEvent instanceof LoadMoreFail) {
                    this.emitter.handleState(FlowUtils.Retry);
                } else {
                    if (!(adEvent instanceof LoadMoreLoading)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.state.markSuccess();
                    this.emitter.handleState(FlowUtils.Idle);
                }
                return Unit.INSTANCE;
        }
    }
}
