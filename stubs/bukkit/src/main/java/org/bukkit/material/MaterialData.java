// Bukkit API stand-in, not the real one.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
    private final Material type;

    public MaterialData(Material type) {
        this.type = type;
    }

    public Material getItemType() {
        return type;
    }

    public ItemStack toItemStack() {
        // Amount 1; Bukkit's toItemStack gives 0.
        return new ItemStack(type);
    }
}
