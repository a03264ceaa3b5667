/*
 * Wraps a required name as a value object. Equality and hashing use only the name, so two
 * instances with equal names act as the same map key.
 */
package events;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    String otherName = ((Encoding) o).name;
    return this.name.equals(otherName);
  }

  @Override
  public final int hashCode() {
    // The XOR with a fixed constant changes every hash by the same amount, so equal names still
    // hash equally.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Encoding{name=\"");
    return builder.append(name).append("\"}").toString();
  }
}
