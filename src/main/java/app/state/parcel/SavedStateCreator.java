/*
 * Recreates saved view state from a Parcel, with kind choosing the type: 0 yields
 * ExtendableSavedState and any other value ParcelableSparseArray.
 */
package app.state.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

/** Creates {@link ExtendableSavedState} (kind 0) or {@link ParcelableSparseArray} instances from a parcel. */

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

 /**
  * Fixed at construction; all three methods switch on it the same way, so created objects and
  * arrays always share one type.
  */
 public final int kind;

 public  SavedStateCreator( int type) {
        kind = type;
}

/**
 * Passes a null loader; the two-argument overload below is used when the caller supplies one.
 */
@Override
public final Object createFromParcel( Parcel source
 ) {
  switch(kind) {
      case 0:
        return new ExtendableSavedState(source, null);
      default:
        return new ParcelableSparseArray(source, null);
  }
}

  @Override
public final Object[] newArray( int size
 ) {
  switch(kind) {
      case 0:
        return new ExtendableSavedState[size];
      default:
        return new ParcelableSparseArray[size];
  }
}

@Override
public final Object createFromParcel( Parcel source, ClassLoader loader) {
  switch(kind) {
      case 0:
        return new ExtendableSavedState(source, loader);
      default:
        return new ParcelableSparseArray(source, loader);
  }
}
}
