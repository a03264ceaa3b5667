/*
 * Single-method callback whose execute call runs some work and hands back an untyped Object.
 */
package app.callback2;

public interface Task2 {

    Object execute();

}
