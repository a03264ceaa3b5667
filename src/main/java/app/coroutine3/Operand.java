/*
 * Symbol subtype with no methods; Keyword and Literal implement it.
 */
package app.coroutine3;

public interface Operand extends Symbol {}
