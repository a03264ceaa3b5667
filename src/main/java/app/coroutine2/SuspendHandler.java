package app.coroutine2;

public interface SuspendHandler {

    /**
     * Receives the engine and the frame to resume, and returns the call's result.
     */
    Object handle(SuspendEngine engine, coroutineimpl.ContinuationFrame continuation);
}
