/*
 * Exposes a shared list built from two curve entries, secp256r1 then secp384r1.
 */
package app.crypto.ec;

import java.util.List;

import kotlin.collections.Il1LL1lLLIl_2;

public abstract class NamedCurves {

    public static final List CURVES = Il1LL1lLLIl_2.iLIIL1IiL1i(new AdHolder[]{AdHolder.secp256r1, AdHolder.secp384r1});
}
