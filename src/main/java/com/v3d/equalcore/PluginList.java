package com.v3d.equalcore;

import com.v3d.equalcore.internal.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-ins loaded from the SDK configuration, in their order.
 */
public class PluginList {

    public final List<Plugin> plugins;

    public PluginList(List<Plugin> plugins) {
        this.plugins = plugins;
    }

    /**
     * The plug-ins of the given type.
     */
    public <T> List<T> getPlugins(Class<T> type) {
        // A new list on each call, in the order of the loaded plug-ins; empty when none match.
        List<T> result = new ArrayList<>();
        for (Plugin plugin : plugins) {
            // Subclasses count, so one plug-in can appear in the lists of several types.
            if (type.isInstance(plugin)) {
                result.add(type.cast(plugin));
            }
        }
        return result;
    }
}
