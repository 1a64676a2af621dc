// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
    boolean isSneaking();

    boolean hasPermission(String name);

    void sendMessage(String message);

    PlayerInventory getInventory();
}
