/*
 * Symbol subtype with no methods; Op implements it.
 */
package app.coroutine3;

public interface Sigil extends Symbol {}
