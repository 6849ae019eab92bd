/*
 * Keeps the latest TriggerData per SIM slot, rebuilds it when an application trigger reports a
 * change, and forwards each change to a TriggersCallback. Per-SIM handlers read through
 * getTriggerData and build a copy with the current time and the new value. They notify the
 * callback with old and new data, then store the copy under the slot it was read from. Screen and
 * foreground changes walk every cached slot instead, and start, stop and release go to the
 * listeners built at construction.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger;

import com.v3d.equalcore.ApplicationTriggerListener;
import com.v3d.equalcore.ArrayListMapper;
import com.v3d.equalcore.LifecycleListener;
import com.v3d.equalcore.OptionalValue;
import com.v3d.equalcore.Disposable;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Aggregate the triggers available and notifies listeners
 */
public class TriggersManager implements ApplicationTriggerListener, Disposable {

    /**
     * Keyed by slot index; the map passed in is used directly, and entries are replaced as changes
     * arrive.
     */
    public final ConcurrentHashMap<Integer, TriggerData> mTriggerDataBySlot;
    public final SimSelector mSimSource;
    public final TriggersCallback mTriggersCallback;
    public final ArrayList<LifecycleListener> mListeners;
    /**
     * When non-null, a SIM outside this list is read and written under the empty identifier's
     * slot; when null, each SIM uses its own slot.
     */
    public final List<SimIdentifier> mKnownSims;

    public TriggersManager(ArrayListMapper arrayListMapper, ConcurrentHashMap<Integer, TriggerData> triggerDataHashMap, SimSelector simSource, List<SimIdentifier> simIdentifiers, TriggersCallback triggersCallback) {
        mTriggerDataBySlot = triggerDataHashMap;
        // Listeners are built from this manager, so start, stop and release fan out to them.
        mListeners = arrayListMapper.convert(this);

        mSimSource = simSource;
        mKnownSims = simIdentifiers;
        mTriggersCallback = triggersCallback;
    }

    /**
     * Returns the cached {@link TriggerData} of the given sim, refreshed with its subscriber id and default data sim flag
     *
     * @return the trigger data
     */
    public TriggerData getTriggerData(SimIdentifier simIdentifier) {
        SimIdentifier localIdentifier = simIdentifier;
        // Unknown SIMs fall back to the empty identifier, matching the slot cacheSlot later writes
        // to.
        if (mKnownSims != null && !mKnownSims.contains(localIdentifier)) {
            localIdentifier = SimIdentifier.empty;
        }
        final TriggerData cachedData = mTriggerDataBySlot.get(localIdentifier.getSlotIndex());
        final OptionalValue simSerialInfo = mSimSource.getSimSerialInfo(localIdentifier);

        final SimSelector simSelector = this.mSimSource;
        final OptionalValue optionalValue = resolveDefaultDataSim(simSelector, simSelector.getSimIdentifiers(), localIdentifier);

        // Cached data keeps its original timestamp but gets a freshly read subscriber id and
        // default flag. Without a cached entry, only builder defaults are used: tethering, roaming
        // and screen at -1, no generation and no data activity.
        if (cachedData != null) {
            return cachedData.newBuilder()
                    .setSubscriberId(simSerialInfo)
                    .setDefaultDataSim(optionalValue)
                    .build();
        } else {
            return new TriggerData.TriggerDataBuilder(System.currentTimeMillis(), localIdentifier, simSerialInfo, optionalValue
            ).build();
        }
    }

    /**
     * The slot getTriggerData reads the given sim from: a SIM outside the known list uses the
     * empty identifier's slot.
     */
    private int cacheSlot(SimIdentifier simIdentifier) {
        // Must stay in step with the fallback in getTriggerData, or updates would land in a slot
        // later reads never consult.
        return (mKnownSims != null && !mKnownSims.contains(simIdentifier)) ? SimIdentifier.empty.getSlotIndex() : simIdentifier.getSlotIndex();
    }

    @Override
    public void onUsageAccessChanged(boolean isForeground) {
        // Only slots already cached are notified, each with its stored data unchanged; an empty
        // cache notifies nothing.
        for (Map.Entry<Integer, TriggerData> entry: mTriggerDataBySlot.entrySet()) {
            mTriggersCallback.onForegroundChanged(entry.getValue());
        }
    }

    public void stop() {
        for (LifecycleListener listener : mListeners) {
            listener.onStop();
        }
    }

    @Override
    public void onRoamingChanged(boolean isRoaming, SimIdentifier simIdentifier) {
        // update data
        final TriggerData data = getTriggerData(simIdentifier);

        // setRoaming replaces the copied coverage with 2 or 1. The callback runs before the put,
        // so during it the map still holds the previous data.
        final TriggerData updatedData = data.newBuilderWithTimestamp(System.currentTimeMillis())
                .setRoaming(isRoaming).build();

        // notify
        mTriggersCallback.onRoamingChanged(data, updatedData);

        //cache update data under the slot it was read from
        mTriggerDataBySlot.put(cacheSlot(simIdentifier), updatedData);
    }

    @Override
    public void onDataActivity(boolean activity, SimIdentifier simIdentifier) {
        // update data
        final TriggerData triggerData = getTriggerData(simIdentifier);

        final TriggerData updatedData = triggerData.newBuilderWithTimestamp(System.currentTimeMillis())
                .setDataActivity(activity).build();

        //notify
        mTriggersCallback.onDataActivityChanged(triggerData, updatedData);

        //cache update data
        mTriggerDataBySlot.put(cacheSlot(simIdentifier), updatedData);
    }

    @Override
    public void release() {
        for (LifecycleListener listener : mListeners) {
            // Listeners that are not Disposable are skipped, and the cache is left as it is.
            if (listener instanceof Disposable) {
                ((Disposable) listener).release();
            }
        }
    }

    /**
     * The empty identifier is always default. Otherwise a SIM is default when it equals the voice
     * SIM, or, with no voice SIM, when it is first in the list; with neither, it is default.
     * Example: list [A, B] with no voice SIM gives true for A and false for B.
     */
    public static OptionalValue resolveDefaultDataSim(SimSelector simSelector, List<SimIdentifier> simIdentifiers, SimIdentifier simIdentifier) {
        if (simIdentifier.equals(SimIdentifier.empty)) {
            return new OptionalValue(true);
        }
        final OptionalValue voiceSim = simSelector.getVoiceSim();
        if (voiceSim.isPresent()) {
            return new OptionalValue(simIdentifier.equals(voiceSim.getValue()));
        } else if (simIdentifiers.size() > 0) {
            return new OptionalValue(simIdentifier.equals(simIdentifiers.get(0)));
        } else {
            return new OptionalValue(true);
        }
    }

    public void start() {
        for (LifecycleListener listener : mListeners) {
            listener.onStart();
        }
    }

    @Override
    public void onGenerationChanged(EQNetworkGeneration generation, SimIdentifier simIdentifier) {
        // update data
        final TriggerData triggerData = getTriggerData(simIdentifier);
        final TriggerData updatedData = triggerData.newBuilderWithTimestamp(System.currentTimeMillis())
                .setGeneration(generation).build();

        // notify
        mTriggersCallback.onGenerationChanged(triggerData, updatedData);
        // cache updated data
        mTriggerDataBySlot.put(cacheSlot(simIdentifier), updatedData);
    }

    @Override
    public void onTetheringChanged(boolean enabled, SimIdentifier simIdentifier) {
        // update data
        final TriggerData triggerData = getTriggerData(simIdentifier);
        // setTethering stores 1 for enabled and 0 otherwise.
        final TriggerData updatedData = triggerData.newBuilderWithTimestamp(System.currentTimeMillis())
                .setTethering(enabled).build();

        // notify
        mTriggersCallback.onTetheringChanged(triggerData, updatedData);
        // cache updated data
        mTriggerDataBySlot.put(cacheSlot(simIdentifier), updatedData);
    }

    @Override
    public void onScreenChanged(boolean isOn) {
        // Each cached slot gets a copy with screen 1 or 0 and the current time. Rewriting existing
        // keys mid-iteration is allowed because ConcurrentHashMap iterators do not throw
        // ConcurrentModificationException.
        for (Map.Entry<Integer, TriggerData> entry: mTriggerDataBySlot.entrySet()) {
            final TriggerData triggerData = entry.getValue();
            final TriggerData updatedData = triggerData.newBuilderWithTimestamp(System.currentTimeMillis())
                    .setScreenOnFlag(isOn).build();
            // notify
            mTriggersCallback.onScreenChanged(triggerData, updatedData);
            // save in cache
            mTriggerDataBySlot.put(entry.getKey(), updatedData);
        }
    }
}
