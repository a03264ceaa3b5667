/*
 * Contract for a seekable reader: start a seek to a time, read from input, and supply a SeekMap.
 */
package ogg;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

public interface SeekingReader {

  void startSeek(long timeUs);

  long read(ExtractorInput input) throws IOException;

  SeekMap createSeekMap();
}
