/*
 * Abstract Throwable base that MessageFailure and DetailedFailure extend; it declares no members.
 */
package app.flow2;

public abstract class CoroutineFailure
        extends Throwable {
}
