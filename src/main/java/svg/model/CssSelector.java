package svg.model;

import java.util.ArrayList;

import enums.AttributeOps;

/**
 * Represents a &lt;selector&gt; rule.  Consists of:
 * <ul>
 *     <li>an optional combinator</li>
 *     <li>a tag name OR a wildcard</li>
 *     <li>any number of attribute filters (or an empty list)</li>
 *     <li>any number of pseudo class filters (or an empty list)</li>
 * </ul>
 */
public final class CssSelector {
    /**
     * Combinator 2 prints as "> " and 3 as "+ "; any other value prints nothing.
     */
    public int combinator = 0;

    public String  tagName = null;  // null for wildcard
    /**
     * Both filter lists stay null until the first filter of that kind is added.
     */
    public ArrayList<AttributeSelector> attributes = null;
    public ArrayList<PseudoClass> pseudoClasses = null;


    public CssSelector(int combinator, String tagName) {
        // A combinator of 0 falls back to 1
        this.combinator = combinator == 0 ? 1 : combinator;
        this.tagName = tagName;
    }

    /**
     * The attribute list is created on first use, so it stays null while no filter is added.
     */
    public final void addAttribute(int op, String name, String value) {
        if (attributes == null)
            attributes = new ArrayList<>();
        attributes.add(new AttributeSelector(name, op, value));
    }


    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();

        if (combinator == 2)
            result.append("> ");
        else if (combinator == 3)
            result.append("+ ");

        if (tagName != null)
            result.append(tagName);
        else
            result.append('*');

        if (attributes != null) {
            for (AttributeSelector sel : attributes) {
                result.append('[');
                String name = sel.name;
                String value = sel.value;
                result.append(name);
                // Only op codes 1, 2 and 3 print an operator and value; any other code prints just
                // [name].
                switch (AttributeOps.opCode(sel.op)) {
                    case 1:
                        result.append('=')
                                .append(value);
                        break;
                    case 2:
                        result.append("~=")
                                .append(value);
                        break;
                    case 3:
                        result.append("|=")
                                .append(value);
                        break;
                }
                result.append(']');
            }
        }

        if (pseudoClasses != null) {
            for (PseudoClass sel : pseudoClasses) {
                // Each pseudo class follows a colon and is printed with its own toString.
                result.append(':');
                result.append(sel);
            }
        }

        return result.toString();
    }
}
