/*
 * Immutable event holding a required payload, a priority and optional product data. Equality,
 * hashing and the text form are all built from those three fields.
 */
package events;

public final class Event {

  public final Object payload;

  public final Priority priority;

  public final ProductData productData;

  public Event(
      Object payload,
      Priority priority,
      ProductData productData) {

    // Only the payload is checked for null; productData may be null, and equals and hashCode both
    // handle that case.
    if (payload == null) {
        throw new NullPointerException("Null payload");
     }
    this.payload = payload;

    this.priority = priority;

    this.productData = productData;
  }

  public final boolean equals(Object object) {
      if (object == this) {
          return true;
        } else if (object instanceof Event) {
          Event event = (Event)object;
          ProductData ownData = this.productData;
          ProductData otherData = event.productData;
         // Null productData values match only each other; otherwise ProductData.equals decides.
         boolean fieldEquality = ((this.payload.equals(event.payload)) && (this.priority.equals(event.priority)) && (ownData == null ? otherData == null : ownData.equals(otherData)));
         if (fieldEquality) {
            return true;
          }
       }
      return false;
     }

  public final int hashCode() {
      int hash = 1;
      hash = (hash * 1000003);
      // Each field is mixed in as hash * 1000003 ^ fieldHash, with extra multiplications by
      // 1000003 between some steps; a null productData adds 0.
      hash = ((hash * 1000003) ^ this.payload.hashCode());
      hash = ((hash * 1000003) ^ this.priority.hashCode());
      hash = (hash * 1000003);
         hash ^= (this.productData == null) ? 0 : this.productData.hashCode();
      hash = (hash * 1000003);

      return hash;
  }

  public final String toString() {
      StringBuilder builder = new StringBuilder("Event");
      builder.append("{code=");
      // Appending a null reference writes the text null, so code and eventContext always print as
      // null because neither is a field.
      builder.append((String) null);
      builder.append(", payload=");
      builder.append(this.payload);
      builder.append(", priority=");
      builder.append(this.priority);
      builder.append(", productData=");
      builder.append(this.productData);
      builder.append(", eventContext=");
      builder.append((Object) null);
      builder.append("}");
      return builder.toString();
     }
}
