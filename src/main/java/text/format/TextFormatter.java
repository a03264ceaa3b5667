/*
 * Declares one method that turns an object into a string, given a CategoryState.
 */
package text.format;

import image.lifecycle.CategoryState;

public interface TextFormatter {
    public String format(Object obj, CategoryState cs);
}
