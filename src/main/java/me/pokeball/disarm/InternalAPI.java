/*
 * Takes away whatever a player or mob is holding and throws it onto the ground at its feet. Each
 * overload handles one entity type with the same steps: read a hand slot, skip it when it is null
 * or AIR, drop the stack at the holder's location in the holder's world, speed up the dropped
 * item, then set the slot to AIR. The main hand is handled before the off hand, and each on its
 * own, so an empty main hand does not stop the off hand from dropping. The enderman overload works
 * on the carried block instead of hands.
 */
package me.pokeball.disarm;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Item;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/**
 * Holds only static helpers and no state; Main calls the overload that matches the type it casts
 * the clicked entity to.
 */
public class InternalAPI {

    /**
     * Empties both of the player's hands; a player holding nothing gets no drop and no change.
     */
    public static void removeItem(Player player) {

        // A null slot and an AIR stack both mean an empty hand, so neither drops anything; the
        // null test comes first so getType is never called on null.
        if (player.getInventory().getItemInMainHand() != null
                && !player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = player.getInventory().getItemInMainHand();
            // The world is looked up by the holder's own world name, so the item appears in the
            // holder's world at the player's exact location.
            Item item = Bukkit.getWorld(player.getWorld().getName()).dropItem(player.getLocation(), itemStack);
            // Scales the drop's starting velocity by 2.5 on each axis, so a drift of (0.04, 0.2,
            // -0.02) becomes (0.1, 0.5, -0.05) and the item lands farther from the holder.
            item.setVelocity(item.getVelocity().multiply(2.5));
            // Runs after the drop, so the stack read above is the one placed on the ground;
            // writing AIR then leaves the hand empty.
            player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
        }
        // Checked apart from the main hand, so either hand can be emptied alone.
        if (player.getInventory().getItemInOffHand() != null
                && !player.getInventory().getItemInOffHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = player.getInventory().getItemInOffHand();
            Item item = Bukkit.getWorld(player.getWorld().getName()).dropItem(player.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            player.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
        }
    }

    /**
     * Endermen carry a block rather than hand items, so this works on the carried MaterialData and
     * drops it as an item.
     */
    public static void removeItem(Enderman enderman) {

        if (enderman.getCarriedMaterial() != null && !enderman.getCarriedMaterial().getItemType().equals(Material.AIR)) {
            ItemStack itemStack = enderman.getCarriedMaterial().toItemStack();
            // Forces a count of one, so the dropped stack holds exactly one block whatever amount
            // toItemStack produced.
            itemStack.setAmount(1);
            // Unlike the hand overloads, the dropped block keeps its default velocity.
            Bukkit.getWorld(enderman.getWorld().getName()).dropItem(enderman.getLocation(), itemStack);
            // Carrying AIR counts as empty under the test above, so a second call on the same
            // enderman drops nothing.
            enderman.setCarriedMaterial(new MaterialData(Material.AIR));
        }
    }

    /**
     * The same two-hand steps as the player overload, read and written through the mob's
     * EntityEquipment instead of an inventory.
     */
    public static void removeItem(Zombie entity) {

        if (entity.getEquipment().getItemInMainHand() != null
                && !entity.getEquipment().getItemInMainHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInMainHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInMainHand(new ItemStack(Material.AIR));
        }
        if (entity.getEquipment().getItemInOffHand() != null
                && !entity.getEquipment().getItemInOffHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInOffHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));
        }
    }

    /**
     * The same steps as the zombie overload; Main calls it with the clicked entity cast to Giant.
     */
    public static void removeItem(Giant entity) {

        if (entity.getEquipment().getItemInMainHand() != null
                && !entity.getEquipment().getItemInMainHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInMainHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInMainHand(new ItemStack(Material.AIR));
        }
        if (entity.getEquipment().getItemInOffHand() != null
                && !entity.getEquipment().getItemInOffHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInOffHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));
        }
    }

    /**
     * Also serves wither skeletons, which Main passes here as Skeleton after choosing their own
     * config keys.
     */
    public static void removeItem(Skeleton entity) {

        if (entity.getEquipment().getItemInMainHand() != null
                && !entity.getEquipment().getItemInMainHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInMainHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInMainHand(new ItemStack(Material.AIR));
        }
        if (entity.getEquipment().getItemInOffHand() != null
                && !entity.getEquipment().getItemInOffHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInOffHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));
        }
    }

    /**
     * Main calls this only for pig zombies, which it keeps out of the zombie branch.
     */
    public static void removeItem(PigZombie entity) {

        if (entity.getEquipment().getItemInMainHand() != null
                && !entity.getEquipment().getItemInMainHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInMainHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInMainHand(new ItemStack(Material.AIR));
        }
        if (entity.getEquipment().getItemInOffHand() != null
                && !entity.getEquipment().getItemInOffHand().getType().equals(Material.AIR)) {
            ItemStack itemStack = entity.getEquipment().getItemInOffHand();
            Item item = Bukkit.getWorld(entity.getWorld().getName()).dropItem(entity.getLocation(), itemStack);
            item.setVelocity(item.getVelocity().multiply(2.5));
            entity.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));
        }
    }
}
