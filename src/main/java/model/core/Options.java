/*
 * Options object whose two constructors leave no state.
 */
package model.core;

public class Options {
    public Options() {
    }

    public Options(int value) {
    }
}
