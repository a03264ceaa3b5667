/*
 * Holds five raw lists of registrations, filled either from a RegistrySources or from a
 * BrokenCreativeDetector, and lets callers append class-keyed entries afterwards. The
 * RegistrySources constructor passes all five collections through CollectionsKt.Ii1lI1iLlL. The
 * detector constructor does this for only the first three and builds the last two by wrapping each
 * element of lists read through getValue(). The add overloads pair a registration with its Class
 * or KClass and append it to secondaryItems or kotlinRefs.
 */
package app.registry;

import animation.AnimationTicker;
import app.colordetail.OpcodeFunction;
import app.config.ImageWorker;

import components.AdHolder;
import components.BrokenCreativeDetector;

import image.decode.FetcherFactory;
import image.fetch.ViewModel2;

import items.TertiaryItem;

import registration.ClassRegistration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public final class EventRegistry {
    /**
     * The lists are untyped, so entries of different shapes can share a list, as the add overloads
     * show.
     */
    public final ArrayList classRefs;
    public final ArrayList kotlinRefs;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final ArrayList tertiaryItems;

    /**
     * Each source list feeds the field of the same name, in the order of the RegistrySources
     * constructor arguments.
     */
    public EventRegistry(RegistrySources registrySources) {
        Collection collection = registrySources.classRefs;
        this.classRefs = CollectionsKt.Ii1lI1iLlL(collection);
        Collection collection2 = registrySources.kotlinRefs;
        this.kotlinRefs = CollectionsKt.Ii1lI1iLlL(collection2);
        Collection collection3 = registrySources.primaryItems;
        this.primaryItems = CollectionsKt.Ii1lI1iLlL(collection3);
        Collection collection4 = registrySources.secondaryItems;
        this.secondaryItems = CollectionsKt.Ii1lI1iLlL(collection4);
        Collection collection5 = registrySources.tertiaryItems;
        this.tertiaryItems = CollectionsKt.Ii1lI1iLlL(collection5);
    }

    public EventRegistry(BrokenCreativeDetector brokenCreativeDetector) {
        Collection collection = brokenCreativeDetector.classRefs;
        this.classRefs = CollectionsKt.Ii1lI1iLlL(collection);
        Collection collection2 = brokenCreativeDetector.kotlinRefs;
        this.kotlinRefs = CollectionsKt.Ii1lI1iLlL(collection2);
        Collection collection3 = brokenCreativeDetector.primaryItems;
        this.primaryItems = CollectionsKt.Ii1lI1iLlL(collection3);
        // Elements must be Pair; any other type fails the cast with ClassCastException while the
        // list is being built.
        Iterable pairs = (List) brokenCreativeDetector.secondaryItems.getValue();
        ArrayList wrappedPairs = new ArrayList<>();
        for (Object element : pairs) {
            Pair pair = (Pair) element;
            // Each Pair is wrapped in an ImageWorker built with 15, and source order is kept.
            wrappedPairs.add(new ImageWorker(pair, 15));
        }
        this.secondaryItems = wrappedPairs;
        Iterable sourceItems = (List) brokenCreativeDetector.tertiaryItems.getValue();
        ArrayList wrappedItems = new ArrayList<>();
        for (Object element : sourceItems) {
            // Elements must be TertiaryItem; each becomes an AdHolder built with 0, in source
            // order.
            TertiaryItem item = (TertiaryItem) element;
            wrappedItems.add(new AdHolder(item, 0));
        }
        this.tertiaryItems = wrappedItems;
    }

    /**
     * Stores a plain Pair, so secondaryItems can hold Pair and OpcodeFunction entries next to any
     * ImageWorker entries from the detector constructor.
     */
    public void add(FetcherFactory bridgeRegistration, Class<?> nativeClass) {
        this.secondaryItems.add(new Pair(bridgeRegistration, nativeClass));
    }

    public void add(ViewModel2 wrappedRegistration, KClass<?> kotlinClass) {
        // The entry is an OpcodeFunction built from 13, the registration and the KClass.
        this.secondaryItems.add(new OpcodeFunction(13, wrappedRegistration, kotlinClass));
    }

    /**
     * This overload and the next both store a Pair of registration and class in kotlinRefs,
     * whether the class is a Class or a KClass.
     */
    public void add(ClassRegistration nativeRegistration, Class<?> nativeBridgeClass) {
        this.kotlinRefs.add(new Pair(nativeRegistration, nativeBridgeClass));
    }

    public void add(AnimationTicker kotlinRegistration, KClass<?> nativeClass) {
        this.kotlinRefs.add(new Pair(kotlinRegistration, nativeClass));
    }
}
