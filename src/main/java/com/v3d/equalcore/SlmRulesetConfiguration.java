/*
 * Groups evaluators keyed by id, a second integer map, a version and the enabled and active flags
 * under final fields, and compares two such groups through equalsConfig. Because the constructor
 * removes id 7 from servicesById, getServiceById(7) returns null right after construction, and the
 * id-7 evaluator can then be reached through getDefault.
 */
package com.v3d.equalcore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds rulesets by id. The entry with id 7 is taken out of the maps and kept as the default.
 */
public class SlmRulesetConfiguration
{

    /**
     * Values are cast to VoiceSlmEvaluator by getServiceById, the constructor and equalsConfig.
     */
    public final HashMap servicesById;
    public final HashMap valuesByKey;
    public final boolean enabled;
    public final boolean active;
    public final int version;
    public final VoiceSlmEvaluator defaultConfig;


    /**
     * Uses empty maps, version 0 and both flags false. With no id-7 entry, defaultConfig is null
     * and hasDefault returns false.
     */
    public SlmRulesetConfiguration()
    {
        this(new HashMap(), new HashMap(), 0, false, false);
    }


    /**
     * The given maps are modified in place. values().remove(7) removes only one entry whose value
     * is 7.
     */
    public SlmRulesetConfiguration(HashMap servicesById, HashMap valuesByKey, int version, boolean isEnabled, boolean active)
    {
        this.servicesById = servicesById;
        this.valuesByKey = valuesByKey;
        this.version = version;
        this.enabled = isEnabled;
        this.active = active;
        // The entry with id 7 is kept apart as the default one
        this.defaultConfig = (VoiceSlmEvaluator) servicesById.get(7);
        // This must come after the get above. When there is no id 7, defaultConfig is null and
        // this remove changes nothing.
        servicesById.remove(7);
        valuesByKey.values().remove(7);
    }

    public VoiceSlmEvaluator getServiceById(int id)
    {
        return (VoiceSlmEvaluator) servicesById.get(id);
    }

    public VoiceSlmEvaluator getDefault()
    {
        return defaultConfig;
    }

    public int getVersion()
    {
        return version;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isEnabledFlag()
    {
        return enabled;
    }

    /**
     * This is the live map held by this object, so changes made through it show up in hasValue and
     * equalsConfig.
     */
    public HashMap getValues()
    {
        return valuesByKey;
    }

    /**
     * Checks the values of the map, not its keys.
     */
    public boolean hasValue(int id)
    {
        return valuesByKey.containsValue(id);
    }

    public boolean hasDefault()
    {
        return defaultConfig != null;
    }


    /**
     * Equal only when the flags, the version, the default ruleset and every entry of both maps
     * match. Throws NullPointerException when other is null.
     */
    public boolean equalsConfig(SlmRulesetConfiguration other)
    {
        if ((this.active == other.isActive()))
        {
            if ((this.enabled == other.isEnabledFlag()))
            {
                if ((this.version == other.getVersion()))
                {
                    // The defaults were taken out of the maps by the constructor, so they are
                    // checked on their own: both null, or both non-null and judged the same by
                    // isSameRuleset.
                    if (this.defaultConfig != null)
                    {
                        if (other.defaultConfig == null || !this.defaultConfig.isSameRuleset(other.defaultConfig))
                            return false;
                    }
                    else
                    {
                        if (other.defaultConfig != null)
                            return false;
                    }

                    // Equal sizes, plus every key here being found in other with an equal value,
                    // means other holds no extra keys. The same reasoning covers servicesById
                    // below.
                    if(this.valuesByKey.size() != other.getValues().size())
                    {
                        return false;
                    }

                    for(Map.Entry<Integer, Integer> entry : (Set<Map.Entry<Integer, Integer>>) this.valuesByKey.entrySet())
                    {
                        // A key missing from other gives null, which makes the comparison fail.
                        if(!(entry.getValue().equals(other.getValues().get(entry.getKey())))){
                            return false;
                        }
                    }

                    if(this.servicesById.size() != other.servicesById.size() ){
                        return false;
                    }

                    for(Map.Entry<Integer, VoiceSlmEvaluator> rulesetEntry : (Set<Map.Entry<Integer, VoiceSlmEvaluator>>) this.servicesById.entrySet())
                    {
                        // A key missing from other gives null from get, and that null is passed to
                        // isSameRuleset, which decides the outcome.
                        if(!(rulesetEntry.getValue()).isSameRuleset((VoiceSlmEvaluator) other.servicesById.get(rulesetEntry.getKey())))
                        {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
        return false;
    }
}
