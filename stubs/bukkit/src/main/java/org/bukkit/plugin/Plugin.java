// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit.plugin;

public interface Plugin {
}
