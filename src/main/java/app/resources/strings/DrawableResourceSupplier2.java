/*
 * Builds one Compose Multiplatform DrawableResource on each call to invoke, choosing it by the int
 * given to the constructor. The index is fixed at construction, so one instance always yields the
 * same image, but invoke creates a new DrawableResource object every time. A caller that wants one
 * shared instance has to cache it, for example behind a kotlin.Lazy as DrawableResources does with
 * its suppliers. Each resource pairs an id of the form "drawable:<name>" with one ResourceItem,
 * whose path points to the matching file in the shared resources drawable folder and whose
 * qualifier set is empty.
 */
package app.resources.strings;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Implements the raw Kotlin Function0, so invoke is declared to return Object and callers must
 * cast the result to DrawableResource.
 */
public final class DrawableResourceSupplier2 implements Function0 {
  /**
   * Selects the resource and is read-only after construction. Only 0 through 28 have their own
   * case, and any other value, including negatives, falls through to the default.
   */
  public final int index;

  /**
   * No range check happens here; an out-of-range index is not rejected but is resolved by the
   * default branch in invoke.
   */
  public DrawableResourceSupplier2(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke() {
    // The cases are not in name order. The guide_scale images ascend by number, with finger and
    // gift images placed at 0, 2, 9, 13, 21 and 24, so an index does not equal the scale number.
    // For example, index 10 gives guide_scale_07 because three non-scale entries come before it.
    switch (this.index) {
      case 0:
        // This is the only WebP entry; all others point to PNG files. Like every entry here, its
        // ResourceItem has no qualifiers (EmptySet) and -1 for both trailing long arguments.
        return new DrawableResource("drawable:guide_finger_normal", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_finger_normal.webp", -1L, -1L)));
      case 1:
        return new DrawableResource("drawable:guide_scale_00", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_00.png", -1L, -1L)));
      case 2:
        return new DrawableResource("drawable:gift_13", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_13.png", -1L, -1L)));
      case 3:
        return new DrawableResource("drawable:guide_scale_01", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_01.png", -1L, -1L)));
      case 4:
        return new DrawableResource("drawable:guide_scale_02", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_02.png", -1L, -1L)));
      case 5:
        return new DrawableResource("drawable:guide_scale_03", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_03.png", -1L, -1L)));
      case 6:
        return new DrawableResource("drawable:guide_scale_04", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_04.png", -1L, -1L)));
      case 7:
        return new DrawableResource("drawable:guide_scale_05", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_05.png", -1L, -1L)));
      case 8:
        return new DrawableResource("drawable:guide_scale_06", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_06.png", -1L, -1L)));
      case 9:
        return new DrawableResource("drawable:gift_05", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_05.png", -1L, -1L)));
      case 10:
        return new DrawableResource("drawable:guide_scale_07", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_07.png", -1L, -1L)));
      case 11:
        return new DrawableResource("drawable:guide_scale_08", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_08.png", -1L, -1L)));
      case 12:
        return new DrawableResource("drawable:guide_scale_09", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_09.png", -1L, -1L)));
      case 13:
        return new DrawableResource("drawable:gift_14", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_14.png", -1L, -1L)));
      case 14:
        return new DrawableResource("drawable:guide_scale_10", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_10.png", -1L, -1L)));
      case 15:
        return new DrawableResource("drawable:guide_scale_11", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_11.png", -1L, -1L)));
      case 16:
        return new DrawableResource("drawable:guide_scale_12", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_12.png", -1L, -1L)));
      case 17:
        return new DrawableResource("drawable:guide_scale_13", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_13.png", -1L, -1L)));
      case 18:
        return new DrawableResource("drawable:guide_scale_14", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_14.png", -1L, -1L)));
      case 19:
        return new DrawableResource("drawable:guide_scale_15", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_15.png", -1L, -1L)));
      case 20:
        return new DrawableResource("drawable:guide_scale_16", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_16.png", -1L, -1L)));
      case 21:
        return new DrawableResource("drawable:gift_06", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_06.png", -1L, -1L)));
      case 22:
        return new DrawableResource("drawable:guide_scale_17", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_17.png", -1L, -1L)));
      case 23:
        return new DrawableResource("drawable:guide_scale_18", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_18.png", -1L, -1L)));
      case 24:
        return new DrawableResource("drawable:gift_15", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_15.png", -1L, -1L)));
      case 25:
        return new DrawableResource("drawable:guide_scale_19", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_19.png", -1L, -1L)));
      case 26:
        return new DrawableResource("drawable:guide_scale_20", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_20.png", -1L, -1L)));
      case 27:
        return new DrawableResource("drawable:guide_scale_21", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_21.png", -1L, -1L)));
      case 28:
        return new DrawableResource("drawable:guide_scale_22", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_22.png", -1L, -1L)));
      // Catch-all for index 29 and for every value outside 0..28, so new
      // DrawableResourceSupplier2(-1) or (100) also returns guide_scale_23. Adding an image means
      // adding a case before this one, not changing the default.
      default:
        return new DrawableResource("drawable:guide_scale_23", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_scale_23.png", -1L, -1L)));
    }
  }
}
