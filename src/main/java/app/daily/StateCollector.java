package app.daily;

import CallbackUtils.IllegalBranchException;

import adevent.AdClosed;
import adevent.AdEnd;
import adevent.AdError;
import adevent.AdEvent;
import adevent.AdIdle;
import adevent.AdLoaded;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.functions.LoadMoreState;
import functions.LoadMoreStatus;

import kotlin.Unit;

import loading.LoadingState;
import app.ui.loading.LoadingStateHolder;

import app.loadstate.LoadInitFail;
import app.loadstate.LoadInitSuccess;
import loadstate.LoadMoreFail;
import loadstate.LoadMoreLoading;
import app.loadstate.LoadMoreSuccess;
import app.loadstate.LoadState;

import paging.PageEvent;
import paging.PageEventEnd;
import paging.PageEventSuccess;
import paging.PageState;
import paging.PageStateEnd;
import paging.PageStateSuccess;

/**
 * Routes each value of a state stream to the holder's loading state and the load-more status. kind
 * 0 takes LoadState, 1 PageEvent, 2 PageState, and any other value AdEvent.
 */
public final class StateCollector implements FlowCollector {
    // Selects which kind of state stream this collector handles.
    public final int kind;
    public final LoadingStateHolder state;
    public final LoadMoreState emitter;

    public StateCollector(LoadingStateHolder loadingStateHolder, LoadMoreState loadMoreState, int i) {
        this.kind = i;
        this.state = loadingStateHolder;
        this.emitter = loadMoreState;
    }

    /**
     * Never suspends and always returns Unit. A value of a type outside the handled subtypes
     * throws IllegalBranchException, and a value of the wrong stream type fails the cast.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                LoadState loadState = (LoadState) obj;
                if (loadState instanceof LoadInitSuccess) {
                    LoadInitSuccess loadInitSuccess = (LoadInitSuccess) loadState;
                    // noData and noMore are checked separately, so one result can be Empty and
                    // NoMore at once.
                    if (loadInitSuccess.noData) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (loadInitSuccess.noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else if (loadState instanceof LoadInitFail) {
                    // Only a failure flagged noCache sets Error. Otherwise the screen is still
                    // marked successful and load-more goes back to Idle.
                    if (((LoadInitFail) loadState).noCache) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Error);
                    } else {
                        this.state.markSuccess();
                    }
                    this.emitter.handleState(LoadMoreStatus.Idle);
                } else if (loadState instanceof LoadMoreSuccess) {
                    // A load-more result always marks success and never sets Empty, whatever the
                    // page contents.
                    this.state.markSuccess();
                    if (((LoadMoreSuccess) loadState).noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else if (loadState instanceof LoadMoreFail) {
                    // A failed load-more changes only the load-more status and leaves the page's
                    // loading state as it was.
                    this.emitter.handleState(LoadMoreStatus.Error);
                } else {
                    if (!(loadState instanceof LoadMoreLoading)) {
                        throw new IllegalBranchException(0);
                    }
                    // While more items load, the page is marked successful and load-more reads
                    // Idle.
                    this.state.markSuccess();
                    this.emitter.handleState(LoadMoreStatus.Idle);
                }
                return Unit.INSTANCE;
            case 1:
                PageEvent pageEvent = (PageEvent) obj;
                if (pageEvent instanceof PageEventSuccess) {
                    PageEventSuccess pageEventSuccess = (PageEventSuccess) pageEvent;
                    if (pageEventSuccess.noData) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (pageEventSuccess.noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else {
                    // Page events have only two handled subtypes. An end event changes the
                    // load-more status only.
                    if (!(pageEvent instanceof PageEventEnd)) {
                        throw new IllegalBranchException(0);
                    }
                    if (((PageEventEnd) pageEvent).noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                PageState pageState = (PageState) obj;
                if (pageState instanceof PageStateSuccess) {
                    PageStateSuccess pageStateSuccess = (PageStateSuccess) pageState;
                    if (pageStateSuccess.noData) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (pageStateSuccess.noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else {
                    // As with page events, an end state affects load-more only.
                    if (!(pageState instanceof PageStateEnd)) {
                        throw new IllegalBranchException(0);
                    }
                    if (((PageStateEnd) pageState).noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                }
                return Unit.INSTANCE;
            default:
                AdEvent adEvent = (AdEvent) obj;
                if (adEvent instanceof AdLoaded) {
                    // markSuccess runs before the noData check, so on noData the Empty value set
                    // below is the last write in this branch.
                    this.state.markSuccess();
                    AdLoaded adLoaded = (AdLoaded) adEvent;
                    if (adLoaded.noData) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Empty);
                    } else {
                        this.state.markSuccess();
                    }
                    if (adLoaded.noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else if (adEvent instanceof AdClosed) {
                    if (((AdClosed) adEvent).noCache) {
                        ((SnapshotMutableStateImpl) this.state.loadingState).setValue(LoadingState.Error);
                    } else {
                        this.state.markSuccess();
                    }
                    this.emitter.handleState(LoadMoreStatus.Idle);
                } else if (adEvent instanceof AdEnd) {
                    if (((AdEnd) adEvent).noMore) {
                        this.emitter.handleState(LoadMoreStatus.NoMore);
                    } else {
                        this.emitter.handleState(LoadMoreStatus.Idle);
                    }
                } else if (adEvent instanceof AdError) {
                    this.emitter.handleState(LoadMoreStatus.Error);
                } else {
                    if (!(adEvent instanceof AdIdle)) {
                        throw new IllegalBranchException(0);
                    }
                    this.state.markSuccess();
                    this.emitter.handleState(LoadMoreStatus.Idle);
                }
                return Unit.INSTANCE;
        }
    }
}
