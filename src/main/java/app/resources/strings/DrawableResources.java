package app.resources.strings;

/**
 * Holds static lazy values only and cannot be instantiated directly. The first read of any field
 * runs the whole static block, once per class load and in the listed order.
 */
public abstract class DrawableResources {
  /**
   * Each field is static final and must be assigned exactly once inside the static block. Moving
   * the assignment elsewhere or adding a second one will not compile.
   */
  public static final CallbackUtils.LazyValue scaleDrawable23;
  public static final CallbackUtils.LazyValue primaryDrawable0;
  public static final CallbackUtils.LazyValue primaryDrawable1;
  public static final CallbackUtils.LazyValue primaryDrawable2;
  public static final CallbackUtils.LazyValue primaryDrawable4;
  public static final CallbackUtils.LazyValue primaryDrawable6;
  public static final CallbackUtils.LazyValue primaryDrawable7;
  public static final CallbackUtils.LazyValue primaryDrawable10;

  static {
    // Every supplier is wrapped lazily; only some of the results are kept in fields.
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(7));
    // Across this block each supplier class gets each index once. DrawableResourceSupplier covers
    // 7 to 29, DrawableResourceSupplier3 and DrawableResourceSupplier4 cover 0 to 29, and
    // DrawableResourceSupplier5 covers 0 to 13. The calls are not in index order, so checking a
    // range for gaps or repeats means gathering calls from several places.
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(9));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(21));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(3));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(15));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(27));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(9));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(21));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(3));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(12));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(18));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(29));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(10));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(21));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(2));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(13));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(24));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(5));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(13));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(8));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(10));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(11));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(12));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(13));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(14));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(15));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(16));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(17));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(19));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(20));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(22));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(23));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(24));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(25));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(26));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(27));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier(28));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(0));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(1));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(2));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(4));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(5));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(6));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(7));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(8));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(9));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(11));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(12));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(13));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(14));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(16));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(17));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(18));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(19));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(20));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(22));
    // Only this DrawableResourceSupplier3 result is stored. The field name carries the index 23
    // passed here, so keep the two matching if the index changes. If any call in this block
    // throws, class initialization fails. The first access then raises ExceptionInInitializerError
    // and later accesses raise NoClassDefFoundError, for every field and not just one.
    scaleDrawable23 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(23));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(24));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(25));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(26));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(28));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier3(29));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(0));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(1));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(3));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(4));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(5));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(6));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(7));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(8));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(10));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(11));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(12));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(14));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(15));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(16));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(17));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(18));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(19));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(20));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(22));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(23));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(25));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(26));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(27));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(28));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier4(29));
    // The primaryDrawable fields take DrawableResourceSupplier5 indices 0, 1, 2, 4, 6, 7 and 10,
    // and each field's suffix equals its index. The indices 3, 5, 8, 9, 11, 12 and 13 are wrapped
    // without being kept in a field.
    primaryDrawable0 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(0));
    primaryDrawable1 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(1));
    primaryDrawable2 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(2));
    primaryDrawable4 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(4));
    // The extra parentheses do not change the argument, which is still index 6.
    primaryDrawable6 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5((6)));
    primaryDrawable7 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(7));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5( 8 ));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5( 9 ));
    primaryDrawable10 = CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(10));
    CallbackUtils.LazyFactory.create(new DrawableResourceSupplier5(11));
  }
}
