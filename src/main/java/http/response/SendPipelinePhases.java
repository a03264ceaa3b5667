/*
 * Pipeline registered with the phases Before, State and After, in that order, each a shared static
 * distinct from the receive phases. isDevelopmentMode returns true for every instance because the
 * constructor sets the final flag to true.
 */
package http.response;

import phase.PipelinePhase;
import pipeline.Pipeline;

public final class SendPipelinePhases extends Pipeline {

    public static final PipelinePhase SEND_BEFORE = new PipelinePhase("Before", 8);

    public static final PipelinePhase SEND_STATE = new PipelinePhase("State", 8);

    public static final PipelinePhase SEND_AFTER = new PipelinePhase("After", 8);

    public final boolean developmentMode;

    public SendPipelinePhases() {
        super(new PipelinePhase[]{SEND_BEFORE, SEND_STATE, SEND_AFTER});
        this.developmentMode = true;
    }

    @Override
    public final boolean isDevelopmentMode() {
        return this.developmentMode;
    }
}
