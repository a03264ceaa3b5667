/*
 * Immutable record of a view registered as a friendly obstruction, holding a view reference, the
 * view's class name, its purpose and a reason.
 */
package com.dravavo.ads;

import android.view.View;

import com.iab.omid.library.algorixco.adsession.FriendlyObstructionPurpose;

public final class FriendlyObstruction {
  public final ViewReference viewRef;
  public final String viewClassName;
  public final FriendlyObstructionPurpose purpose;
  public final String reason;

  public FriendlyObstruction(
      View view, FriendlyObstructionPurpose purpose, String reason) {
    this.viewRef = new ViewReference(view);
    // The view must be non-null because getClass is called on it, and getCanonicalName returns
    // null for anonymous or local classes.
    this.viewClassName = view.getClass().getCanonicalName();
    this.purpose = purpose;
    this.reason = reason;
  }
}
