/*
 * Parses the three Vorbis header packets in order, builds the track Format, and then tags each
 * audio packet with its sample count. readHeaders fills idHeader, then commentHeader, then the
 * setup entry, one per call, and returns false once setup exists. getPacketGranule uses the
 * setup's mode table, plus previousBlockSize and seenFirstPacket carried over from the prior
 * packet; reset and seek set these again.
 */
package ogg;

import util.CommentUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class VorbisReader extends OggPayloadReader {

  /**
   * Set only after all three headers are read; while it is set, readHeaders treats each later
   * packet as audio.
   */
  public CacheEntry setup;
  public int previousBlockSize;
  public boolean seenFirstPacket;

  public VorbisUtil.VorbisIdHeader idHeader;
  public VorbisUtil.CommentHeader commentHeader;

  @Override
  public final boolean readHeaders(ParsableByteArray packet, long position, TrackOutput2 setupData)
      throws ParserException {
    if (setup != null) {
      Assertions.checkNotNull(setupData.format);
      return false;
    }

    if (idHeader == null) {
      idHeader = VorbisUtil.readVorbisIdentificationHeader(packet);
      return true;
    }

    if (commentHeader == null) {
      commentHeader = VorbisUtil.readVorbisCommentHeader(packet);
      return true;
    }

    // The raw setup packet is copied before its modes are parsed, so the full header bytes are
    // kept for codec initialization.
    byte[] data = new byte[packet.limit()];
    System.arraycopy(packet.getData(), /* srcPos= */ 0, data, /* destPos= */ 0, packet.limit());
    VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(packet, idHeader.channels);
    // The number of bits needed to index the mode table; for example, two modes give iLog(1) = 1
    // bit, and four give iLog(3) = 2.
    int iLogModes = VorbisUtil.iLog(modes.length - 1);

    setup = new CacheEntry(idHeader, commentHeader, data, modes, iLogModes);

    VorbisUtil.VorbisIdHeader vorbisIdHeader = setup.idHeader;
    ArrayList<byte[]> codecInitializationData = new ArrayList<>();
    codecInitializationData.add(vorbisIdHeader.data);
    codecInitializationData.add(setup.setupHeaderData);
    Metadata metadata = VorbisUtil.parseVorbisComments(CommentUtil.toList(setup.commentHeader.comments));
    setupData.format = new Format.Builder()
      .setSampleMimeType("audio/vorbis")
      .setAverageBitrate(vorbisIdHeader.bitrateNominal)
      .setPeakBitrate(vorbisIdHeader.bitrateMaximum)
      .setChannelCount(vorbisIdHeader.channels)
      .setSampleRate(vorbisIdHeader.sampleRate)
      .setInitializationData(codecInitializationData)
      .setMetadata(metadata)
      .build();

    return true;
  }

  @Override
  public final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      setup = null;
      idHeader = null;
      commentHeader = null;
    }
    // Block-size tracking is cleared on every reset, even when the headers are kept.
    previousBlockSize = 0;
    seenFirstPacket = false;
  }

  /**
   * Computes the samples contribution of {@code packet} to the granulepos, appends it to the
   * packet, and saves the state that is required to repeat this process for the next packet.
   *
   * @param packet The packet to inspect.
   * @return The extracted granulepos.
   */
  @Override
  public final long getPacketGranule(ParsableByteArray packet) {
    byte packetByte = packet.getData()[0];
    if ((packetByte & 0x01) == 1) {
      // Header packet. Granule has no sample contribution.
      return -1;
    }

    // The mode number selects the block size from the mode table.
    CacheEntry cacheEntry = Assertions.checkStateNotNull(setup);
    // Skips the packet-type bit and keeps modeBits bits; with one mode bit, a first byte of 0x02
    // selects mode 1.
    int modeNumber = (packetByte >> 1) & (0xFF >>> (8 - cacheEntry.modeBits));
    int packetMode = cacheEntry.modes[modeNumber].blockFlag ? cacheEntry.idHeader.blockSize1 : cacheEntry.idHeader.blockSize0;
    // Each packet contributes a quarter of the previous and current block sizes added together;
    // for example, 256 then 2048 gives 576, while the first packet gives 0.
    long samplesInPacket = seenFirstPacket ? (previousBlockSize + packetMode) / 4 : 0;

    if (packet.capacity() < packet.limit() + 4) {
      // Grow the packet so the sample count fits after it.
      packet.reset(Arrays.copyOf(packet.getData(), packet.limit() + 4));
    } else {
      packet.setLimit(packet.limit() + 4);
    }
    byte[] packetArray = packet.getData();
    // The count is written as four little-endian bytes, low byte first, into the four bytes just
    // added past the old limit.
    packetArray[packet.limit() - 4] = (byte) (samplesInPacket & 0xFF);
    packetArray[packet.limit() - 3] = (byte) ((samplesInPacket >>> 8) & 0xFF);
    packetArray[packet.limit() - 2] = (byte) ((samplesInPacket >>> 16) & 0xFF);
    packetArray[packet.limit() - 1] = (byte) ((samplesInPacket >>> 24) & 0xFF);

    seenFirstPacket = true;
    previousBlockSize = packetMode;
    return samplesInPacket;
  }

  @Override
  public final void seek(long currentGranule) {
    this.currentGranule = currentGranule;
    // A nonzero granule means decoding resumes mid-stream, so the next packet is counted against a
    // short block of blockSize0.
    seenFirstPacket = currentGranule != 0;
    previousBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
  }
}
