/*
 * Builds a phase set that passes five named phases to its superclass as an array in the order
 * Before, State, Transform, Render, Send. The flag override returns enabled, which the constructor
 * sets to true and nothing else assigns.
 */
package http.request;

public final class TransformPhaseSet extends iIilL111I.IlLL11iiiIlLL_2 {
    /**
     * The phases are static, so every TransformPhaseSet passes the same five phase objects to its
     * superclass.
     */
    public static final I1IilL1iL.i1lLLiILI_2 BEFORE = new I1IilL1iL.i1lLLiILI_2("Before", 8);
    public static final I1IilL1iL.i1lLLiILI_2 STATE = new I1IilL1iL.i1lLLiILI_2("State", 8);
    public static final I1IilL1iL.i1lLLiILI_2 TRANSFORM = new I1IilL1iL.i1lLLiILI_2("Transform", 8);
    public static final I1IilL1iL.i1lLLiILI_2 RENDER = new I1IilL1iL.i1lLLiILI_2("Render", 8);
    public static final I1IilL1iL.i1lLLiILI_2 SEND = new I1IilL1iL.i1lLLiILI_2("Send", 8);
    public final boolean enabled;

    public TransformPhaseSet() {
        super(new I1IilL1iL.i1lLLiILI_2[] {BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.enabled = true;
    }

    @Override // iIilL111I.IlLL11iiiIlLL_2
    public final boolean IlLL11iiiIlLL() {
        return this.enabled;
    }
}
