package events;

public interface ErrorListener {
  /** @param e the exception that occurred. */
  void onError(Exception e);
}
