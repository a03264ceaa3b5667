/*
 * Exposes a shared list built from three point-format entries: uncompressed, then the ANSI X9.62
 * compressed prime and char2 forms.
 */
package app.crypto.ec;

import java.util.List;

import kotlin.collections.Il1LL1lLLIl_2;

public abstract class PointFormats {

    public static final List FORMATS = Il1LL1lLLIl_2.iLIIL1IiL1i(new AdViewContainer[]{AdViewContainer.UNCOMPRESSED, AdViewContainer.ANSIX962_COMPRESSED_PRIME, AdViewContainer.ANSIX962_COMPRESSED_CHAR2});
}
