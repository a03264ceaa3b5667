/*
 * Creates, in a static initializer, kotlin.Lazy wrappers around indexed resource suppliers from
 * four supplier classes, and exposes eight of them as public static final fields. The initializer
 * runs once, when the JVM first initializes the class, typically on the first read of one of these
 * fields. Each supplier then runs only when getValue is first called on its Lazy, and
 * LazyKt.lazy's default synchronized mode caches that result for all later reads. Each field's
 * numeric suffix matches the index handed to its supplier, so primaryDrawable4 wraps
 * DrawableResourceSupplier5(4).
 */
package app.resources.strings;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * Abstract with only static members, so it is never instantiated; callers read the fields
 * directly, e.g. DrawableResources.primaryDrawable0.getValue(), and cast the result.
 */
public abstract class DrawableResources {
  /**
   * Holds the Lazy for DrawableResourceSupplier3(23); what it produces is decided by that
   * supplier.
   */
  public static final Lazy scaleDrawable23;
  /**
   * Wraps DrawableResourceSupplier5(0). The other primaryDrawable fields follow the same pattern
   * with indices 1, 2, 4, 6, 7 and 10.
   */
  public static final Lazy primaryDrawable0;
  public static final Lazy primaryDrawable1;
  public static final Lazy primaryDrawable2;
  public static final Lazy primaryDrawable4;
  public static final Lazy primaryDrawable6;
  public static final Lazy primaryDrawable7;
  public static final Lazy primaryDrawable10;

  static {
    // Every supplier is wrapped lazily; only some of the results are kept in fields.
    LazyKt.lazy(new DrawableResourceSupplier(7));
    LazyKt.lazy(new DrawableResourceSupplier(9));
    LazyKt.lazy(new DrawableResourceSupplier(21));
    LazyKt.lazy(new DrawableResourceSupplier3(3));
    LazyKt.lazy(new DrawableResourceSupplier3(15));
    LazyKt.lazy(new DrawableResourceSupplier3(27));
    LazyKt.lazy(new DrawableResourceSupplier4(9));
    LazyKt.lazy(new DrawableResourceSupplier4(21));
    LazyKt.lazy(new DrawableResourceSupplier5(3));
    LazyKt.lazy(new DrawableResourceSupplier5(12));
    LazyKt.lazy(new DrawableResourceSupplier(18));
    LazyKt.lazy(new DrawableResourceSupplier(29));
    LazyKt.lazy(new DrawableResourceSupplier3(10));
    LazyKt.lazy(new DrawableResourceSupplier3(21));
    LazyKt.lazy(new DrawableResourceSupplier4(2));
    LazyKt.lazy(new DrawableResourceSupplier4(13));
    LazyKt.lazy(new DrawableResourceSupplier4(24));
    LazyKt.lazy(new DrawableResourceSupplier5(5));
    LazyKt.lazy(new DrawableResourceSupplier5(13));
    LazyKt.lazy(new DrawableResourceSupplier(8));
    LazyKt.lazy(new DrawableResourceSupplier(10));
    LazyKt.lazy(new DrawableResourceSupplier(11));
    LazyKt.lazy(new DrawableResourceSupplier(12));
    LazyKt.lazy(new DrawableResourceSupplier(13));
    LazyKt.lazy(new DrawableResourceSupplier(14));
    LazyKt.lazy(new DrawableResourceSupplier(15));
    LazyKt.lazy(new DrawableResourceSupplier(16));
    LazyKt.lazy(new DrawableResourceSupplier(17));
    LazyKt.lazy(new DrawableResourceSupplier(19));
    LazyKt.lazy(new DrawableResourceSupplier(20));
    LazyKt.lazy(new DrawableResourceSupplier(22));
    LazyKt.lazy(new DrawableResourceSupplier(23));
    LazyKt.lazy(new DrawableResourceSupplier(24));
    LazyKt.lazy(new DrawableResourceSupplier(25));
    LazyKt.lazy(new DrawableResourceSupplier(26));
    LazyKt.lazy(new DrawableResourceSupplier(27));
    LazyKt.lazy(new DrawableResourceSupplier(28));
    LazyKt.lazy(new DrawableResourceSupplier3(0));
    LazyKt.lazy(new DrawableResourceSupplier3(1));
    LazyKt.lazy(new DrawableResourceSupplier3(2));
    LazyKt.lazy(new DrawableResourceSupplier3(4));
    LazyKt.lazy(new DrawableResourceSupplier3(5));
    LazyKt.lazy(new DrawableResourceSupplier3(6));
    LazyKt.lazy(new DrawableResourceSupplier3(7));
    LazyKt.lazy(new DrawableResourceSupplier3(8));
    LazyKt.lazy(new DrawableResourceSupplier3(9));
    LazyKt.lazy(new DrawableResourceSupplier3(11));
    LazyKt.lazy(new DrawableResourceSupplier3(12));
    LazyKt.lazy(new DrawableResourceSupplier3(13));
    LazyKt.lazy(new DrawableResourceSupplier3(14));
    LazyKt.lazy(new DrawableResourceSupplier3(16));
    LazyKt.lazy(new DrawableResourceSupplier3(17));
    LazyKt.lazy(new DrawableResourceSupplier3(18));
    LazyKt.lazy(new DrawableResourceSupplier3(19));
    LazyKt.lazy(new DrawableResourceSupplier3(20));
    LazyKt.lazy(new DrawableResourceSupplier3(22));
    // This is the only DrawableResourceSupplier3 wrapper kept in a field. Each final field must be
    // assigned exactly once in this block, or the class will not compile.
    scaleDrawable23 = LazyKt.lazy(new DrawableResourceSupplier3(23));
    LazyKt.lazy(new DrawableResourceSupplier3(24));
    LazyKt.lazy(new DrawableResourceSupplier3(25));
    LazyKt.lazy(new DrawableResourceSupplier3(26));
    LazyKt.lazy(new DrawableResourceSupplier3(28));
    LazyKt.lazy(new DrawableResourceSupplier3(29));
    LazyKt.lazy(new DrawableResourceSupplier4(0));
    LazyKt.lazy(new DrawableResourceSupplier4(1));
    LazyKt.lazy(new DrawableResourceSupplier4(3));
    LazyKt.lazy(new DrawableResourceSupplier4(4));
    LazyKt.lazy(new DrawableResourceSupplier4(5));
    LazyKt.lazy(new DrawableResourceSupplier4(6));
    LazyKt.lazy(new DrawableResourceSupplier4(7));
    LazyKt.lazy(new DrawableResourceSupplier4(8));
    LazyKt.lazy(new DrawableResourceSupplier4(10));
    LazyKt.lazy(new DrawableResourceSupplier4(11));
    LazyKt.lazy(new DrawableResourceSupplier4(12));
    LazyKt.lazy(new DrawableResourceSupplier4(14));
    LazyKt.lazy(new DrawableResourceSupplier4(15));
    LazyKt.lazy(new DrawableResourceSupplier4(16));
    LazyKt.lazy(new DrawableResourceSupplier4(17));
    LazyKt.lazy(new DrawableResourceSupplier4(18));
    LazyKt.lazy(new DrawableResourceSupplier4(19));
    LazyKt.lazy(new DrawableResourceSupplier4(20));
    LazyKt.lazy(new DrawableResourceSupplier4(22));
    LazyKt.lazy(new DrawableResourceSupplier4(23));
    LazyKt.lazy(new DrawableResourceSupplier4(25));
    LazyKt.lazy(new DrawableResourceSupplier4(26));
    LazyKt.lazy(new DrawableResourceSupplier4(27));
    LazyKt.lazy(new DrawableResourceSupplier4(28));
    LazyKt.lazy(new DrawableResourceSupplier4(29));
    // Indices 3, 5, 8, 9, 11, 12 and 13 of DrawableResourceSupplier5 are wrapped elsewhere in this
    // block without a field. Only the wrappers assigned here can be reached from outside the
    // class.
    primaryDrawable0 = LazyKt.lazy(new DrawableResourceSupplier5(0));
    primaryDrawable1 = LazyKt.lazy(new DrawableResourceSupplier5(1));
    primaryDrawable2 = LazyKt.lazy(new DrawableResourceSupplier5(2));
    primaryDrawable4 = LazyKt.lazy(new DrawableResourceSupplier5(4));
    primaryDrawable6 = LazyKt.lazy(new DrawableResourceSupplier5((6)));
    primaryDrawable7 = LazyKt.lazy(new DrawableResourceSupplier5(7));
    LazyKt.lazy(new DrawableResourceSupplier5( 8 ));
    LazyKt.lazy(new DrawableResourceSupplier5( 9 ));
    // This is the highest DrawableResourceSupplier5 index with a field; index 11, which follows,
    // has none.
    primaryDrawable10 = LazyKt.lazy(new DrawableResourceSupplier5(10));
    // Last statement of the initializer; once it completes, all eight fields are set and the class
    // is fully initialized for any thread that reads them.
    LazyKt.lazy(new DrawableResourceSupplier5(11));
  }
}
