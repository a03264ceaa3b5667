/*
 * Abstract subclass of InitFunction that adds no members of its own.
 */
package app.flow2;

import app.coroutine2.InitFunction;

public abstract class InitFunctionBase
        extends InitFunction {
}
