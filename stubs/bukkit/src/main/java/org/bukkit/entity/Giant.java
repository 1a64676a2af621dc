// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

public interface Giant extends LivingEntity {
}
