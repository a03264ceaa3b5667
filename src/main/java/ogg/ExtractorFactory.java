/*
 * Supplies extractor arrays for the media library by an integer chosen at construction, so one
 * class stands in for many factories. createExtractors maps each value from 0 to 13 to one
 * extractor type's static method and sends every other value, negatives included, to the WAV
 * extractor.
 */
package ogg;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class ExtractorFactory implements com.google.android.exoplayer2.extractor.ExtractorsFactory {
  /**
   * Fixed per instance, so repeated createExtractors calls on one factory always take the same
   * branch.
   */
  public final int extractorType;

  public ExtractorFactory(int extractorType) {
    this.extractorType = extractorType;
  }

  @Override
  public final Extractor[] createExtractors() {
    switch (extractorType) {
      case 0:
        return OggExtractor.i1lLLiILI();
      case 1:
        return FlacExtractor.i1lLLiILI();
      case 2:
        return AmrExtractor.i1lLLiILI();
      case 3:
        // Unlike the neighbouring cases, this calls the imported ExtractorsFactory type rather
        // than a format-specific extractor class.
        return ExtractorsFactory.i1lLLiILI();
      case 4:
        return Ac3Extractor.i1lLLiILI();
      case 5:
        return Ac4Extractor.i1lLLiILI();
      case 6:
        return AdtsExtractor.i1lLLiILI();
      case 7:
        return PsExtractor.i1lLLiILI();
      case 8:
        return TsExtractor.i1lLLiILI();
      case 9:
        return MatroskaExtractor.i1lLLiILI();
      case 10:
        return FlvExtractor.i1lLLiILI();
      case 11:
        return FragmentedMp4Extractor.i1lLLiILI();
      case 12:
        // Case 12 calls a method named differently from the other cases.
        return Mp4Extractor.i1iL1ILlll1lL();
      case 13:
        return Mp3Extractor.i1lLLiILI();
      // Catches any value outside 0 to 13, so an out-of-range type yields the WAV extractors
      // instead of failing.
      default:
        return WavExtractor.i1lLLiILI();
    }
  }
}
