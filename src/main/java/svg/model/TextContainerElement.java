/*
 * Base for text content containers. addChild accepts only TextChild nodes and throws SvgException
 * naming any other element.
 */
package svg.model;

public abstract class TextContainerElement extends SvgContainer {
    @Override
    public void addChild(SvgNode elem) throws SvgException {
        if (elem instanceof TextChild)
            children.add(elem);
        else
            throw new SvgException("Text content elements cannot contain " + elem + " elements.");
    }
}
