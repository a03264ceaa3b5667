package io.bidmachine;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue with no members of its own: a raw, untyped ConcurrentLinkedQueue, non-blocking and
 * rejecting null elements.
 */
public final class TaskQueue extends ConcurrentLinkedQueue {
}
