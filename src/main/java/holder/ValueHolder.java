/*
 * Immutable single-reference wrapper; EMPTY is one shared instance whose value is null.
 */
package holder;

public final class ValueHolder
{
    public static final ValueHolder EMPTY = new ValueHolder(null);
    public final Object value;

    public ValueHolder(Object value)
    {
        this.value = value;
    }
}
