/*
 * Carries a ScheduleCriteria with retry, repeat, priority, active and network-type settings, four
 * lists, a callback entity, scan options and a name, exposed through ConfigInterface. A second
 * constructor copies every value from another ScheduleConfig but swaps in new criteria, so one
 * setup can run on a different schedule.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.ArrayList;
import java.util.List;

public class ScheduleConfig implements ConfigInterface {
    public final ScheduleCriteria criteria;
    public final int maxRetries;
    public final boolean repeating;
    public final int priority;
    public final boolean active;
    public final int networkType;
    /**
     * The list fields are raw types, so element types are not checked at compile time.
     */
    public final ArrayList entries;
    /**
     * pending, items and extras are not final, unlike the other fields, though nothing in this
     * class reassigns them.
     */
    public List pending;
    public List items;
    public final SsmStepEntity callback;
    public final ScanOptions handler;
    public final String name;
    public List extras;
    
    /**
     * extras is the tenth parameter, before callback, handler and name, even though its field is
     * declared last. Callers passing positionally must follow this order.
     */
    public ScheduleConfig(ScheduleCriteria criteria, int maxRetries, boolean repeating, int priority, boolean active, int networkType, ArrayList entries, List pending, List items, List extras, SsmStepEntity callback, ScanOptions handler, String name) {
        this.criteria = criteria;
        this.maxRetries = maxRetries;
        this.repeating = repeating;
        this.priority = priority;
        this.active = active;
        this.networkType = networkType;
        this.entries = entries;
        this.callback = callback;
        this.handler = handler;
        this.name = name;
        this.pending = pending;
        this.items = items;
        this.extras = extras;
    }
    
    @Override // com.v3d.equalcore.ConfigInterface
    public ScheduleCriteria getCriteria() {
        return this.criteria;
    }
    
    public SsmStepEntity getCallback() {
        return this.callback;
    }
    
    public int getNetworkType() {
        return this.networkType;
    }
    
    public int getMaxRetries() {
        return this.maxRetries;
    }
    
    public int getPriority() {
        return this.priority;
    }
    
    public String getName() {
        return this.name;
    }
    
    public ScanOptions getHandler() {
        return this.handler;
    }
    
    public List getExtras() {
        return this.extras;
    }
    
    public List getPending() {
        return this.pending;
    }
    
    public List getItems() {
        return this.items;
    }
    
    public ArrayList getEntries() {
        return this.entries;
    }
    
    public boolean isRepeating() {
        return this.repeating;
    }
    
    public boolean isActive() {
        return this.active;
    }
    
    /**
     * Copies references only. The entries, pending, items and extras lists, the callback and the
     * handler are shared with the source, so changing a list through one config shows in the
     * other.
     */
    public ScheduleConfig(ScheduleConfig scheduleConfig, ScheduleCriteria scheduleCriteria) {
        this.criteria = scheduleCriteria;
        this.maxRetries = scheduleConfig.getMaxRetries();
        this.repeating = scheduleConfig.isRepeating();
        this.priority = scheduleConfig.getPriority();
        this.active = scheduleConfig.isActive();
        this.networkType = scheduleConfig.getNetworkType();
        this.entries = scheduleConfig.getEntries();
        this.pending = scheduleConfig.getPending();
        this.items = scheduleConfig.getItems();
        this.callback = scheduleConfig.getCallback();
        this.handler = scheduleConfig.getHandler();
        this.name = scheduleConfig.getName();
        this.extras = scheduleConfig.getExtras();
    }
    
    /**
     * Returns true regardless of the active field. Use isActive to read that flag.
     */
    @Override // com.v3d.equalcore.ConfigInterface
    public boolean isEnabled() {
        return true;
    }
}
