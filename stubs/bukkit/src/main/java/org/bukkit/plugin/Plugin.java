// Bukkit API stand-in, not the real one.
package org.bukkit.plugin;

public interface Plugin {
}
