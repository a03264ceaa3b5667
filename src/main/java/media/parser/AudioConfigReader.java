/*
 * Adapter subclass holding a four-entry sample-rate table plus fields for a rate index and for CRC
 * and stereo flags.
 */
package media.parser;

import app.ads.AdPlaybackAdapter;

public final class AudioConfigReader extends AdPlaybackAdapter
{
    public static final int[] SAMPLE_RATES = { 5512, 11025, 22050, 44100 };
    public int sampleRateIndex;
    public boolean hasCrc;
    public boolean isStereo;

    public AudioConfigReader( Object delegate )
    {
        super( delegate );
    }
}
