package bytes;

/**
 * Holds a pair of byte arrays.
 */
public final class BytePair {

  /**
   * The first byte array in the pair.
   */
  public final byte[] first;

  /**
   * The second byte array in the pair.
   */
  public final byte[] second;

  /**
   * Constructs a pair of two byte arrays.
   *
   * @param first  The first byte array.
   * @param second The second byte array.
   */
  public BytePair(
      final byte[] first,
      final byte[] second
  ) {
    // The arrays are stored as given, not copied, so later writes by the caller show through here.
    this.first = first;
    this.second = second;
  }
}
