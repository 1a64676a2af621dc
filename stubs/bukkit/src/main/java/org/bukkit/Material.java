// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS, TNT, BOW, SHIELD, GOLD_SWORD, IRON_SWORD, DIAMOND_SWORD
}
