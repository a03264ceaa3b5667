/*
 * Pipeline registered with the phases Receive, Parse, Transform, State and After, in that order.
 * The five phase objects are shared statics, so every instance uses the same phases.
 */
package http.response;

import phase.PipelinePhase;
import pipeline.Pipeline;

public final class ReceivePipelinePhases extends Pipeline {

    public static final PipelinePhase RECEIVE = new PipelinePhase("Receive", 8);

    public static final PipelinePhase PARSE = new PipelinePhase("Parse", 8);

    public static final PipelinePhase TRANSFORM = new PipelinePhase("Transform", 8);

    public static final PipelinePhase STATE = new PipelinePhase("State", 8);

    public static final PipelinePhase AFTER = new PipelinePhase("After", 8);

    public final boolean developmentMode;

    public ReceivePipelinePhases() {
        super(new PipelinePhase[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        // This is the only assignment of the final field, so isDevelopmentMode returns true for
        // every instance.
        this.developmentMode = true;
    }

    @Override
    public final boolean isDevelopmentMode() {
        return this.developmentMode;
    }
}
