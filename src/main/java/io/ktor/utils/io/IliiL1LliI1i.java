/*
 * Holds one shared instance and one empty buffer, both created once at class load and shared by
 * every caller.
 */
package io.ktor.utils.io;

public final class IliiL1LliI1i {

    public static final IliiL1LliI1i INSTANCE = new IliiL1LliI1i();

    public static final I11iLlLIiIi1l_2 EMPTY_BUFFER = new I11iLlLIiIi1l_2();
}
