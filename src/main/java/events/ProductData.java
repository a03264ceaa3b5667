/*
 * Value object around a product id that may be null. Equality, hash and text form depend on that
 * id alone.
 */
package events;

public final class ProductData {
   public final Integer productId;

   public ProductData(Integer productId) {
      this.productId = productId;
   }

   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ProductData) {
         Integer other = ((ProductData) object).productId;
         // Two null ids count as equal; a null id never equals a non-null one.
         boolean fieldEquality = (productId == null ? other == null : productId.equals(other));
         if (fieldEquality) {
            return true;
          }
       }
      return false;
     }

   public final int hashCode() {
      int hash = 1;
      hash = (hash * 1000003);
         // A null id contributes 0, so new ProductData(null) hashes to 1 * 1000003 = 1000003.
         hash ^= (productId == null) ? 0 : productId.hashCode();

      return hash;
  }

   public final String toString() {
      StringBuilder sb = new StringBuilder("ProductData");
      sb.append("{productId=");
      sb.append(this.productId);
      sb.append("}");
      return sb.toString();
   }
}
