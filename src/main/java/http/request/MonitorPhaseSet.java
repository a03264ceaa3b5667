/*
 * Builds a phase set that passes five named phases to its superclass as an array in the order
 * Before, State, Monitoring, Engine, Receive. The flag override returns enabled, which the
 * constructor sets to true and nothing else assigns.
 */
package http.request;

public final class MonitorPhaseSet extends iIilL111I.IlLL11iiiIlLL_2 {
    /**
     * The phases are static, so every MonitorPhaseSet passes the same five phase objects to its
     * superclass.
     */
    public static final I1IilL1iL.i1lLLiILI_2 BEFORE = new I1IilL1iL.i1lLLiILI_2("Before", 8);
    public static final I1IilL1iL.i1lLLiILI_2 STATE = new I1IilL1iL.i1lLLiILI_2("State", 8);
    public static final I1IilL1iL.i1lLLiILI_2 MONITORING = new I1IilL1iL.i1lLLiILI_2("Monitoring", 8);
    public static final I1IilL1iL.i1lLLiILI_2 ENGINE = new I1IilL1iL.i1lLLiILI_2("Engine", 8);
    public static final I1IilL1iL.i1lLLiILI_2 RECEIVE = new I1IilL1iL.i1lLLiILI_2("Receive", 8);
    public final boolean enabled;

    public MonitorPhaseSet() {
        super(new I1IilL1iL.i1lLLiILI_2[] {BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
        this.enabled = true;
    }

    @Override // iIilL111I.IlLL11iiiIlLL_2
    public final boolean IlLL11iiiIlLL() {
        return this.enabled;
    }
}
