/*
 * Node subtype with no methods; punctuation singletons, Operand and Sigil build on it.
 */
package app.coroutine3;

public interface Symbol extends Node {}
