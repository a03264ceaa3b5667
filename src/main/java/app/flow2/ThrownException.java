/*
 * UncaughtException that keeps its element and prints as the element's string plus " (thrown)", so
 * an element printing as job becomes "job (thrown)".
 */
package app.flow2;

import app.pipeline.Element2;
import app.pipeline.UncaughtException;

public final class ThrownException
extends UncaughtException {
    public final Element2 element;

    public ThrownException(Element2 element) {
        super(element, null, 6);
        this.element = element;
    }

    @Override
    public final String toString() {
        return this.element + " (thrown)";
    }
}
