/*
 * Settings holder with insertion-ordered name and value collections and a fixed UTF-8 charset.
 */
package app.ui.content;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.Charsets;

public final class CodecConfig {
    public final LinkedHashSet names = new LinkedHashSet();
    public final LinkedHashMap values = new LinkedHashMap();
    public final Charset charset = Charsets.UTF_8;
}
