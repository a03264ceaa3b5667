/*
 * Holds four strings fixed at construction; no field is checked, so any of them may be null.
 */
package io.bidmachine;

public final class ParamsHolder {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public ParamsHolder(final String first, final String second,
                        final String third, final String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
