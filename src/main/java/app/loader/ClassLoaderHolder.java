/*
 * Static initialization sets counter to zero and looks up this class's loader.
 */
package app.loader;

public abstract class ClassLoaderHolder {
    public static final int counter;

    static {
        counter = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
