// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    World getWorld(String name);
}
