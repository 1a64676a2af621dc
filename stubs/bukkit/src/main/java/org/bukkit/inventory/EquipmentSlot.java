// Bukkit API stand-in, not the real one.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
