/*
 * Maps a small integer index to a drawable resource descriptor for one gift image, with the
 * guide_finger_click image as the answer for any index outside the table. The index is fixed when
 * the object is built and read on each invoke call, so one instance always yields the same image.
 * Callers pick an image by picking which instance they hold. Because it implements Function0, an
 * instance can be passed wherever a no-argument supplier is expected.
 */
package app.resources.strings;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

public final class GiftResourceFactory
        implements Function0 {
    /**
     * Selects the switch branch in invoke. Valid table entries are 0 to 28; every other value,
     * negatives included, falls to the default branch.
     */
    public final int index;

    public GiftResourceFactory(int i) {
        this.index = i;
    }

    /**
     * Builds a fresh DrawableResource on every call instead of returning a stored one, so two
     * calls give distinct objects even for the same index.
     */
    @Override
    public final Object invoke() {
        // The table is not in file-name order. Indices 0 to 2 give gift_36 to gift_38, and the run
        // climbs from there, except that indices 3, 10, 15, 21 and 27 break out to gift_02,
        // gift_11, gift_03, gift_12 and gift_04. For example, index 9 gives gift_44 and index 11
        // gives gift_45, with gift_11 at index 10 between them. Keep this order when adding
        // entries, since the index is the only selector.
        switch (this.index) {
            case 0:
                // Each entry pairs an id of the form drawable:name with one ResourceItem. That
                // item carries an empty qualifier set, the packaged path under composeResources
                // and the same two -1 values, and the id name always matches the file name.
                return new DrawableResource("drawable:gift_36", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_36.png", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:gift_37", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_37.png", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:gift_38", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_38.png", -1L, -1L)));
            case 3:
                // Out-of-sequence entry: index 3 yields gift_02, sitting between gift_38 and
                // gift_39.
                return new DrawableResource("drawable:gift_02", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_02.png", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:gift_39", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_39.png", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:gift_40", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_40.png", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:gift_41", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_41.png", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:gift_42", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_42.png", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:gift_43", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_43.png", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:gift_44", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_44.png", -1L, -1L)));
            case 10:
                // Out-of-sequence entry: index 10 yields gift_11 between gift_44 and gift_45.
                return new DrawableResource("drawable:gift_11", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_11.png", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:gift_45", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_45.png", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:gift_46", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_46.png", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:gift_47", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_47.png", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:gift_48", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_48.png", -1L, -1L)));
            case 15:
                // Index 15 yields gift_03, breaking the climb from gift_48 to gift_49.
                return new DrawableResource("drawable:gift_03", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_03.png", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:gift_49", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_49.png", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:gift_50", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_50.png", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:gift_51", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_51.png", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:gift_52", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_52.png", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:gift_53", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_53.png", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:gift_12", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_12.png", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:gift_54", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_54.png", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:gift_55", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_55.png", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:gift_56", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_56.png", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:gift_57", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_57.png", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:gift_58", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_58.png", -1L, -1L)));
            case 27:
                // Index 27 yields gift_04, and the table then ends with gift_59 at index 28.
                return new DrawableResource("drawable:gift_04", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_04.png", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:gift_59", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/gift_59.png", -1L, -1L)));
            // Any index outside 0 to 28 lands here and yields guide_finger_click, the only entry
            // stored as a webp file instead of png. An out-of-range index therefore shows a
            // different picture instead of throwing.
            default:
                return new DrawableResource("drawable:guide_finger_click", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.melnelia.shared.resources/drawable/guide_finger_click.webp", -1L, -1L)));
        }
    }
}
