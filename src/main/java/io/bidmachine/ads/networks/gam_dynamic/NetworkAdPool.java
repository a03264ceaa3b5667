/*
 * Tracks loaded ad instances in a sorted list and, in a weak-keyed map, the unit that holds each
 * instance. addInstance fills the list, acquire picks the first unheld instance of a format and
 * binds it to a unit, and removeUnit or removeInstance undo that. The list and map each have their
 * own lock. When both are needed, instancesLock is taken before mapLock. The counting and lookup
 * methods read under the matching lock.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.CoreLogger;
import io.bidmachine.utils.LogWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Keeps the loaded ad instances and which ad unit each one is currently assigned to.
public final class NetworkAdPool {

    public final LogWrapper logger;

    /**
     * Guarded by instancesLock and kept sorted by addInstance, so scan order depends on that
     * comparator.
     */
    public final ArrayList instances = new ArrayList<>();
    public final Object instancesLock = new Object();

    /**
     * Guarded by mapLock. Keys are weakly held, so an assignment disappears once the unit is no
     * longer referenced elsewhere.
     */
    public final WeakHashMap unitToInstance = new WeakHashMap<>();
    public final Object mapLock = new Object();

    public NetworkAdPool(String tag) {
        logger = new LogWrapper(androidx.compose.foundation.shape.i1lLLiILI_2.IlLL1ILilL(tag, "AdManager"));
    }

    public final boolean removeInstance(NetworkAdInstance networkAdInstance) {
        boolean removed;
        synchronized (instancesLock) {
            removed = instances.remove(networkAdInstance);
            if (removed) {
                CoreLogger.log(logger, new AddInstanceTask(this, networkAdInstance, 0));
            }
            // Runs even when the instance was not in the list, so stale assignments are still
            // cleared.
            removeUnitsOf(networkAdInstance);
        }
        return removed;
    }

    public final NetworkAdInstance getInstance(NetworkAdUnit networkAdUnit) {
        synchronized (mapLock) {
            return (NetworkAdInstance) unitToInstance.get(networkAdUnit);
        }
    }

    /**
     * Counts map entries, not distinct instances, so one instance mapped from two units counts
     * twice.
     */
    public final int countAssignedByFormat(AdsFormat adsFormat) {
        int count = 0;
        synchronized (mapLock) {
            for (NetworkAdInstance instance : (Collection<NetworkAdInstance>) unitToInstance.values()) {
                if (instance.format == adsFormat) {
                    count++;
                }
            }
        }
        return count;
    }

    public final int countInstancesByFormat(AdsFormat adsFormat) {
        int count = 0;
        synchronized (instancesLock) {
            for (NetworkAdInstance instance : (ArrayList<NetworkAdInstance>) instances) {
                if (instance.format == adsFormat) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Scans from the end of the sorted list, the opposite end from acquire, and returns null if
     * every matching instance is held.
     */
    public final NetworkAdInstance findAvailable(AdsFormat adsFormat) {
        synchronized (instancesLock) {
            for (int i = instances.size() - 1; i >= 0; i--) {
                NetworkAdInstance instance = (NetworkAdInstance) instances.get(i);
                if (instance.format == adsFormat && !isAssigned(instance)) {
                    return instance;
                }

            }
            return null;
        }
    }

    public final void removeUnit(NetworkAdUnit unit) {
        synchronized (mapLock) {
            NetworkAdInstance previous = (NetworkAdInstance) unitToInstance.remove(unit);
            if (previous != null) {
                CoreLogger.log(logger, new UnitAssignTask(this, unit, previous, 1));
            }
        }
    }

    /**
     * Keys are collected first and removed afterwards, because removing from the map while walking
     * its entry set would break the iteration. removeUnit takes mapLock again, which is allowed
     * because Java monitors are reentrant.
     */
    public final void removeUnitsOf(NetworkAdInstance networkAdInstance) {
        synchronized (mapLock) {
            ArrayList units = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) unitToInstance.entrySet()) {
                if (((NetworkAdInstance) entry.getValue()).equals(networkAdInstance)) {
                    units.add((NetworkAdUnit) entry.getKey());
                }
            }
            Iterator iterator = units.iterator();
            while (iterator.hasNext()) {
                removeUnit((NetworkAdUnit) iterator.next());
            }
        }
    }

    /**
     * Duplicates are ignored and not logged. Every accepted add re-sorts the whole list.
     */
    public final void addInstance(NetworkAdInstance networkAdInstance) {
        synchronized (instancesLock) {
            if (instances.contains(networkAdInstance)) {
                return;
            }
            instances.add(networkAdInstance);
            Collections.sort(instances,
                    new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i1lLLiILI_2(9));
            CoreLogger.log(logger, new AddInstanceTask(this, networkAdInstance, 1));
        }
    }

    public final boolean isAssigned(NetworkAdInstance networkAdInstance) {
        boolean contains;
        synchronized (mapLock) {
            contains = unitToInstance.containsValue(networkAdInstance);
        }
        return contains;
    }

    /**
     * Returns null and leaves the map untouched when no instance matches. For example, with two
     * banner instances of which the first is already mapped, the second is bound to networkAdUnit.
     */
    public final NetworkAdInstance acquire(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) {
        NetworkAdInstance networkAdInstance;
        synchronized (instancesLock) {
            synchronized (instancesLock) {
                Iterator it = instances.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        networkAdInstance = null;
                        break;
                    }
                    networkAdInstance = (NetworkAdInstance) it.next();
                    // isAssigned takes mapLock while instancesLock is held, which keeps the
                    // instancesLock-then-mapLock order.
                    if (networkAdInstance.format == adsFormat && !isAssigned(networkAdInstance)) {
                        break;
                    }
                }
            }
            if (networkAdInstance != null) {
                synchronized (mapLock) {
                    CoreLogger.log(logger, new UnitAssignTask(this, networkAdUnit, networkAdInstance, 0));
                    // If the unit already had an instance, the old mapping is replaced without
                    // removeUnit's log entry.
                    unitToInstance.put(networkAdUnit, networkAdInstance);
                }
            }
        }
        return networkAdInstance;
    }

}
