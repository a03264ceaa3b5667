package media.parser;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import app.ads.AdPlaybackAdapter;

/**
 * Holds the NAL start code and a 4-byte length buffer for NAL unit parsing.
 */
public final class NalUnitReader extends AdPlaybackAdapter
{
    /**
     * Starts out holding the bytes of NalUnitUtil.NAL_START_CODE.
     */
    public final ParsableByteArray startCode = new ParsableByteArray( NalUnitUtil.NAL_START_CODE );
    /**
     * Four-byte scratch buffer, sized to hold one 32-bit length field.
     */
    public final ParsableByteArray lengthBytes = new ParsableByteArray( 4 );
    public int nalLength;
    public int spsCount;
    public boolean sawSps;
    public boolean sawPps;

    public NalUnitReader( TrackOutput delegate )
    {
        super( delegate );
    }
}
