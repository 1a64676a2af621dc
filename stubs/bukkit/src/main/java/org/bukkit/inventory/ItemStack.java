// Bukkit API stand-in, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * No equals override, unlike Bukkit's ItemStack.
 */
public class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
