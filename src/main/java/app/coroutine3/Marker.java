/*
 * Empty interface that declares no methods and extends no other interface.
 */
package app.coroutine3;

public interface Marker {}
