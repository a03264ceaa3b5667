/*
 * Saves the paging state of MediaUtils.mapJsonNodes across suspensions: the collected results, the
 * listeners, the page size and index, the counters and the request queue.
 */
package continuations;

import coroutine2.TaskQueue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.media.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine state machine that resumes {@link MediaUtils#mapJsonNodes}.
 */
public final class ProductsContinuation extends ContinuationImpl {

	public ArrayList collected;
	public LoaderCallback listener;
	public List products;
	public TaskQueue request;
	public LoaderCallback callback;
	public ArrayList items;

	public int pageSize;
	public int pageIndex;
	public int count;
	public int index;

	public Object result;
	public int stateFlags;

	public ProductsContinuation(Continuation frame) {
		super(frame);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit tells mapJsonNodes this is a resumption, so it uses these fields instead of
		// the three null arguments.
		this.stateFlags |= Integer.MIN_VALUE;
		return MediaUtils.mapJsonNodes(null, null, null, this);
	}
}
