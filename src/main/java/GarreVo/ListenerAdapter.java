/*
 * Adapts one object to many media, download, ad and activity-result callback interfaces by
 * forwarding each callback, together with the stored target, to a static helper or method that
 * does the real work. The target is fixed at construction and cast to whatever type the called
 * method expects, so an instance only works through the interface its target was paired with.
 * Where several uses share one signature, namely invoke(Object) and consume, the kind field picks
 * the branch. Parallel overloads cover both the Media3 and the ExoPlayer 2 forms of the
 * listener-set and track-selection interfaces.
 */
package GarreVo;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.aps_inmobi_adapter.ApsInMobiAdapter;
import com.amazon.device.ads.AdRegistration;
import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.d;
import com.applovin.impl.sdk.e;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.IiiiiI1li;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.IILiiIiLIi1i;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vungle.ads.internal.platform.c;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implements many callback interfaces at once; each method forwards to the wrapped target.
 *
 * <p>{@link #kind} selects the variant where one method serves several uses.
 */
public final class ListenerAdapter implements OnSuccessListener, ActivityResultCallback, ListenerSet.IterationFinishedEvent,
        ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BinarySearchSeeker.SeekTimestampConverter, ReorderingSeiMessageQueue.SeiConsumer, Consumer,
        ApsAsyncUtil.ApsExecutionListener, ApsAsyncUtil.ApsReturnRunnable, Function, d.b,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, IILiiIiLIi1i,
        RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
        com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper$DisplayHelper$Listener {
  /**
   * Selects the branch in invoke(Object) and consume; no other method reads it. The values matched
   * here are 3, 4 and 15 to 21 in invoke and 8 in consume, and any other value takes that method's
   * default branch.
   */
  public final int kind;
  /**
   * The object forwarded with every callback; its runtime type must match the cast in whichever
   * method ends up being called, otherwise that cast throws ClassCastException.
   */
  public final Object target;

  /**
   * Stores both values without checking them, so a mismatch between kind and target only shows up
   * when a callback fires.
   */
  public ListenerAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Serves the single-listener Event interfaces of both listener-set classes, which share this
   * erased signature. object is the listener being notified and target carries the new value; for
   * example, kind 17 with a CueGroup target calls onCues on the listener passed in.
   */
  @Override
  public void invoke(Object object) {
    switch (kind) {
      case 3:
        // Kinds 3 and 4 pass the target and a preload listener to BasePreloadManager helpers
        // instead of notifying a player listener.
        BasePreloadManager.iilLiILi((MediaSource) target, (PreloadManagerListener) object);
        return;
    case 4:
        BasePreloadManager.IlLL11iiiIlLL((PreloadException) target, (PreloadManagerListener) object);
        return;
      case 15:
        ((com.google.android.exoplayer2.Player.Listener) object)
            .onAudioAttributesChanged((AudioAttributes) target);
        return;
      case 16:
        ((com.google.android.exoplayer2.Player.Listener) object)
            .onTrackSelectionParametersChanged((TrackSelectionParameters) target);
        return;
      case 17:
        ((com.google.android.exoplayer2.Player.Listener) object).onCues((CueGroup) target);
        return;
      case 18:
        ((com.google.android.exoplayer2.Player.Listener) object)
            .onMediaMetadataChanged(
                ((IiiiiI1li) target).ILIlLiLl1I.iiIIILl11i);
        // Unlike the other kinds, this one passes a field reached through the target rather than
        // the target itself.
        return;
      case 19:
        ((com.google.android.exoplayer2.Player.Listener) object).onMetadata((Metadata) target);
        return;
      case 20:
        ((com.google.android.exoplayer2.Player.Listener) object)
            .onDeviceInfoChanged((DeviceInfo) target);
        return;
      case 21:
        ((com.google.android.exoplayer2.Player.Listener) object)
            .onVideoSizeChanged((VideoSize) target);
        return;
      default:
        // Every kind not matched above lands here, so the target must then be a Tracks instance.
        com.google.android.exoplayer2.SimpleBasePlayer.iLIIIIilI1ilI((Tracks) target,
            (com.google.android.exoplayer2.Player.Listener) object);
    }
  }

  /**
   * Lets the binary search seeker work in FLAC sample numbers instead of microseconds; at a 44100
   * Hz sample rate, 500000 µs maps to sample 22050.
   */
  @Override
  public long timeUsToTargetTime(long timeUs) {
    return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
  }

  /**
   * Media3 overload: hands the definition and the target factory to a static helper on
   * RandomTrackSelection.Factory.
   */
  @Override
  public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
    return RandomTrackSelection.Factory.i1lLLiILI((RandomTrackSelection.Factory) target, definition);
  }

  /**
   * Same delegation for the ExoPlayer 2 types; the two overloads differ only in package, so the
   * target must be a factory from the matching library.
   */
  @Override
  public com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(
      com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition)
       {
    return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.i1lLLiILI(
        (com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) target,
        definition);
  }

  /**
   * Builds an extractor for a progressive source from the target ExtractorsFactory and the player
   * id.
   */
  @Override
  public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId)
       {
    return ProgressiveMediaSource.Factory.i1lLLiILI(
        (ExtractorsFactory) target, playerId);
  }

  /**
   * ExoPlayer 2 IterationFinishedEvent: called per listener with the flags of the events delivered
   * in that iteration, and forwarded with the target player.
   */
  @Override
  public void invoke(Object object, com.google.android.exoplayer2.util.FlagSet flags)
       {
    com.google.android.exoplayer2.SimpleBasePlayer.II11I1iI(
        (com.google.android.exoplayer2.SimpleBasePlayer) target,
        (com.google.android.exoplayer2.Player.Listener) object,
        flags);
  }

  /**
   * Media3 counterpart of the overload above; the parameter types choose between the two, so kind
   * plays no part.
   */
  @Override
  public void invoke(Object object, FlagSet flags)  {
    SimpleBasePlayer.ILIi1L11I1l(
        (SimpleBasePlayer) target,
        (Player.Listener) object,
        flags);
  }

  /**
   * Forwards a change in requirement state to the target DownloadManager along with the watcher
   * that reported it.
   */
  @Override
  public void onRequirementsStateChanged(RequirementsWatcher watcher, int stateCode)  {
    DownloadManager.i1iL1ILlll1lL((DownloadManager) target, watcher, stateCode);
  }

  /**
   * Passes the new default display to the target frame release helper.
   */
  @Override
  public void onDefaultDisplayChanged(Display display)  {
    VideoFrameReleaseHelper.i1lLLiILI((VideoFrameReleaseHelper) target, display);
  }

  /**
   * The untyped second argument is cast to AdRegistration before it is forwarded to Aps with the
   * target listener.
   */
  @Override
  public void onExecutionCompleted(ApsResult apsResult, Object registration)
       {
    Aps.i1lLLiILI(((ApsInitializationListener) target), apsResult, ((AdRegistration) registration));
  }

  /**
   * Returns whatever the static call yields for the target, passed through untyped.
   */
  @Override
  public Object run() {
    return ApsInMobiAdapter.i1lLLiILI(((ApsInMobiAdapter) target));
  }

  /**
   * The success result is cast to AppSetIdInfo and passed with the target to c.a.
   */
  @Override
  public void onSuccess(Object appSetIdInfo)  {
    c.a((c) target, (AppSetIdInfo) appSetIdInfo);
  }

  /**
   * Casts the input to m5 and returns what the static helper on b yields for it and the target.
   */
  @Override
  public Object apply(Object input) {
    return b.IlLL1ILilL(
        ((com.applovin.impl.sdk.ad.i1lLLiILI_2) target),
        (m5) input);
  }

  @Override
  public void a(d.a event)  {
    e.IlLL11iiiIlLL((e) target, event);
  }

  /**
   * Consumer callback: each CuesWithTiming is handed, with the target, to a SubtitleExtractor
   * helper.
   */
  @Override
  public void accept(Object cues)
       {
    SubtitleExtractor.i1lLLiILI((SubtitleExtractor) target, (CuesWithTiming) cues);
  }

  /**
   * Kind 8 routes SEI payloads to the target FragmentedMp4Extractor; every other kind treats the
   * target as a SeiReader.
   */
  @Override
  public void consume(long presentationTimeUs, ParsableByteArray seiPayload)  {
    switch (kind) {
      case 8:
        FragmentedMp4Extractor.i1lLLiILI((FragmentedMp4Extractor) target, presentationTimeUs, seiPayload);
        return;
      default:
        SeiReader.i1lLLiILI((SeiReader) target, presentationTimeUs, seiPayload);
    }
  }

  /**
   * The three progress values pass through unchanged with the target ProgressiveDownloader.
   */
  @Override
  public void onProgress(long requestLength, long bytesCached, long newBytesCached)  {
    ProgressiveDownloader.i1lLLiILI((ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
  }

  /**
   * Reads the state's value when the result arrives, so the newest callback stored in the
   * MutableState receives it; that value must be a Function1.
   */
  @Override
  public void onActivityResult(Object result) {
    ((Function1) ((MutableState) target).getValue()).invoke(result);
  }

  /**
   * Builds the track infos for one renderer's group from the target parameters, the renderer index
   * and the per-format support flags.
   */
  @Override
  public List create(
      int rendererIndex,
      TrackGroup trackGroup,
      int[] formatSupport)  {
    return DefaultTrackSelector.i1iL1ILlll1lL(((DefaultTrackSelector.Parameters) target),
                                           rendererIndex, trackGroup, formatSupport);
  }

  /**
   * Scores a codec for the target Format through MediaCodecUtil.
   */
  @Override
  public int getScore(Object codecInfo)  {
    return MediaCodecUtil.IlLL11iiiIlLL(((Format) target), (MediaCodecInfo) codecInfo);
  }
}
