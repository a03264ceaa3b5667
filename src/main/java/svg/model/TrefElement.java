/*
 * A tref text child that keeps a reference string and the resolved TextElement, which getTextRoot
 * returns.
 */
package svg.model;

public final class TrefElement extends TextContainerElement implements TextChild {
    public String reference;

    public TextElement ref;

    @Override
    public String getTagName() {
        return "tref";
    }

    @Override
    public TextElement getTextRoot() {
        return ref;
    }

}
