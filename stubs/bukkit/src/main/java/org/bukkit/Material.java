// Bukkit API stand-in, not the real one.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS, TNT, BOW, SHIELD, GOLD_SWORD, IRON_SWORD, DIAMOND_SWORD
}
