// Stand-in for a server's world and its entities: plain objects that hold what the plug-in reads
// and changes, not a real game world.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.material.MaterialData;
import org.bukkit.util.Vector;

public class StandInWorld implements World {
    private final String name;
    final List<Drop> items = new ArrayList<>();

    StandInWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Item dropItem(Location location, ItemStack stack) {
        // Only records the drop in items, with a fixed upward velocity of 0.2; nothing spawns in a
        // game world.
        Drop item = new Drop(location, stack);
        item.setVelocity(new Vector(0, 0.2, 0));
        items.add(item);
        return item;
    }

    Living spawn(String target, ItemStack mainHand, ItemStack offHand) {
        Living entity;
        switch (target) {
            case "player": entity = new Person(true, null); break;
            case "zombie": entity = new StandInZombie(); break;
            case "zombiepig": entity = new StandInPigZombie(); break;
            case "giant": entity = new StandInGiant(); break;
            case "skeleton": entity = new StandInSkeleton(Skeleton.SkeletonType.NORMAL); break;
            case "witherskeleton": entity = new StandInSkeleton(Skeleton.SkeletonType.WITHER); break;
            case "enderman": entity = new StandInEnderman(new MaterialData(mainHand.getType())); break;
            default: throw new IllegalArgumentException("unknown target " + target);
        }
        entity.location = new Location(this, 1, 64, 0);
        entity.mainHand = mainHand;
        entity.offHand = offHand;
        return entity;
    }

    static class Thing implements Entity {
        Location location;
        Vector velocity = new Vector(0, 0, 0);

        public World getWorld() {
            return location.getWorld();
        }

        public Location getLocation() {
            return location;
        }

        public Vector getVelocity() {
            return velocity;
        }

        public void setVelocity(Vector velocity) {
            this.velocity = velocity;
        }
    }

    static class Drop extends Thing implements Item {
        final ItemStack stack;

        Drop(Location location, ItemStack stack) {
            this.location = location;
            this.stack = stack;
        }

        @Override
        public String toString() {
            return stack.getType() + " x" + stack.getAmount() + " at " + location + " velocity " + velocity;
        }
    }

    // Mobs hold their two hands in their equipment and a player in its inventory: both are the entity itself here.
    static class Living extends Thing implements LivingEntity, EntityEquipment, PlayerInventory {
        ItemStack mainHand = new ItemStack(Material.AIR);
        ItemStack offHand = new ItemStack(Material.AIR);

        public EntityEquipment getEquipment() {
            return this;
        }

        public ItemStack getItemInMainHand() {
            return mainHand;
        }

        public void setItemInMainHand(ItemStack item) {
            mainHand = item;
        }

        public ItemStack getItemInOffHand() {
            return offHand;
        }

        public void setItemInOffHand(ItemStack item) {
            offHand = item;
        }

        String holds() {
            return mainHand.getType() + " " + offHand.getType();
        }
    }

    // permissions null: an operator, who has every permission.
    static class Person extends Living implements Player {
        final boolean sneaking;
        final Set<String> permissions;
        final List<String> messages = new ArrayList<>();

        Person(boolean sneaking, Set<String> permissions) {
            this.sneaking = sneaking;
            this.permissions = permissions;
        }

        public boolean isSneaking() {
            return sneaking;
        }

        public boolean hasPermission(String name) {
            return permissions == null || permissions.contains(name);
        }

        public void sendMessage(String message) {
            messages.add(message);
        }

        public PlayerInventory getInventory() {
            return this;
        }
    }

    static class StandInZombie extends Living implements Zombie {
    }

    static class StandInPigZombie extends Living implements PigZombie {
    }

    static class StandInGiant extends Living implements Giant {
    }

    static class StandInSkeleton extends Living implements Skeleton {
        final SkeletonType type;

        StandInSkeleton(SkeletonType type) {
            this.type = type;
        }

        public SkeletonType getSkeletonType() {
            return type;
        }
    }

    static class StandInEnderman extends Living implements Enderman {
        MaterialData carried;

        StandInEnderman(MaterialData carried) {
            this.carried = carried;
        }

        public MaterialData getCarriedMaterial() {
            return carried;
        }

        public void setCarriedMaterial(MaterialData material) {
            carried = material;
        }

        @Override
        String holds() {
            return carried.getItemType().toString();
        }
    }
}
