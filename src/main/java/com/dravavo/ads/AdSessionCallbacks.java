/*
 * Declares ad session callbacks: state changes, optional reason, enabling, and start-to-finish
 * lifecycle events.
 */
package com.dravavo.ads;

public interface AdSessionCallbacks extends AdSessionBase {
  void setState(int state);

  void setStateWithReason(int state, String reason);

  void setEnabled(boolean enabled);

  void onStart();

  void onPause();

  void onResume();

  void onFinish();
}
