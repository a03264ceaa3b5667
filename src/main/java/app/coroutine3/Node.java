/*
 * Empty root type: Symbol and Identifiable extend it, and Comment and Whitespace implement it.
 */
package app.coroutine3;

public interface Node {}
