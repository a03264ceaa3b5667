/*
 * Suspended state of GalleryDataMapper.toGalleryData: the source and destination collections, the
 * iterator with its index and size, and the current progress entity persist here across pauses in
 * its mapping loop.
 */
package app.colordata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.data.db.entity.ColorProgressEntity;

import java.util.Collection;
import java.util.Iterator;

public final class ProgressSyncContinuation extends ContinuationImpl {
  public Collection destination;
  public ColorProgressEntity progressEntity;
  public int index;
  public Collection source;
  public Object result;
  public int size;
  public Iterator iterator;
  public int label;
  public final GalleryDataMapper mapper;

  public ProgressSyncContinuation(GalleryDataMapper mapper, Continuation completion) {
    super(completion);
    this.mapper = mapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Stored for toGalleryData to read when it re-enters.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.mapper.toGalleryData(null, this);
  }
}
