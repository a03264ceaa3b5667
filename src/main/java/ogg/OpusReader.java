/*
 * Reads Opus headers out of Ogg packets and converts each audio packet's duration into a sample
 * count. readHeaders builds the track Format from the OpusHead packet, merges metadata from the
 * first OpusTags packet into it, and returns false once a packet matches neither, which marks the
 * start of audio. tagsRead stops the comment header from being applied twice until reset clears
 * it.
 */
package ogg;

import util.CommentUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;
import java.util.List;

/** {@link OggPayloadReader} to extract Opus data out of Ogg byte stream. */
public final class OpusReader extends OggPayloadReader {

  public static final byte[] OPUS_HEAD = new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  public static final byte[] OPUS_TAGS = new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};
  // Reads the Opus identification header, then the Opus comment header.
  @Override
  public final boolean readHeaders(ParsableByteArray packet, long position, TrackOutput2 setupData)
      throws ParserException {

    if (startsWith(packet, OPUS_HEAD)) {
      byte[] headerBytes = Arrays.copyOf(packet.getData(), packet.limit());

      int channelCount = OpusUtil.getChannelCount(headerBytes);
      List<byte[]> initializationData = OpusUtil.buildInitializationData(headerBytes);
      // If a format already exists, the header is not rebuilt and control falls through to return
      // true.
      if (setupData.format == null) {
        setupData.format = new Format.Builder()
          .setSampleMimeType("audio/opus")
          .setChannelCount(channelCount)
          .setSampleRate(48000)
          .setInitializationData(initializationData)
          .build();
        return true;
      }
    } else {
      if (!startsWith(packet, OPUS_TAGS)) {
        // A non-header packet that arrives before any OpusHead fails here rather than being
        // treated as audio.
        Assertions.checkStateNotNull(setupData.format);
        return false;
      }
      Assertions.checkStateNotNull(setupData.format);
      if (!tagsRead) {
        tagsRead = true;
        packet.skipBytes(OPUS_TAGS.length);

        // Opus comments are read without the Vorbis packet-type header and without a framing bit.
        VorbisUtil.CommentHeader header = VorbisUtil.readVorbisCommentHeader(packet, false, false);
        Metadata metadata = VorbisUtil.parseVorbisComments(CommentUtil.toList(header.comments));
        if (metadata != null) {
          // The new tag entries come first, followed by any entries already on the format.
          setupData.format =
            ((Format) setupData.format).buildUpon().setMetadata(metadata.copyWithAppendedEntriesFrom(((Format) setupData.format).metadata)).build();
          return true;
        }

        return true;
      }
    }
    return true;
  }

  @Override
  public final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      tagsRead = false;
    }
  }

  @Override
  public final long getPacketGranule(ParsableByteArray packet) {
    long packetDuration = OpusUtil.getPacketDurationUs(packet.getData());
    // Converts microseconds to samples at the inherited sampleRate; for example, a 20000
    // microsecond packet at 48000 Hz gives 960.
    return (packetDuration * sampleRate) / 1_000_000L;
  }

  public boolean tagsRead;

  /**
   * Returns false when fewer bytes remain than the prefix length, and restores the read position
   * so later parsing sees the packet unchanged.
   */
  public static boolean startsWith(ParsableByteArray packet, byte[] prefix) {
    if (packet.bytesLeft() < prefix.length) {
      return false;
    }
    int initialPosition = packet.getPosition();
    byte[] header = new byte[prefix.length];
    packet.readBytes(header, /* offset= */ 0, prefix.length);
    packet.setPosition(initialPosition);
    return Arrays.equals(header, prefix);
  }
}
