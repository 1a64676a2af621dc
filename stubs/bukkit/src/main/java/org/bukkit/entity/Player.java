// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
    boolean isSneaking();

    boolean hasPermission(String name);

    void sendMessage(String message);

    PlayerInventory getInventory();
}
