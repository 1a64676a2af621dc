/*
 * Lets a sneaking player strip the held items from a right-clicked player, skeleton, wither
 * skeleton, zombie, giant, pig zombie or enderman. On enable it registers itself as the event
 * listener and fills the config with defaults for the hit chance, per-type switches, per-type
 * messages and per-world switches for a world named world. Each right-click must pass a percentage
 * roll and then, for the clicked entity's type, a permission check, the global switch and an
 * optional per-world switch. Only then does InternalAPI.removeItem run and the clicker get the
 * configured message.
 */
package me.pokeball.disarm;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Giant;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    /**
     * Holds this instance once onEnable has run; it is null before that.
     */
    static Plugin plugin;

    public void onEnable() {
        plugin = this;
        // The listener must be registered for interactEntity to receive events; plugin is assigned
        // first because it is passed here as the owner.
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
        getConfig().options().header("You can configure message for disarm these entities.\nYou have few permissions to allow members to use this option.\nYou can also choose the probability for disarming\nFor more information, read our topic on Spigot (EN) http://www.spigotmc.org/resources/disarm.8323/\nPour plus d'info en Français, regardez sur le topic sur Epicube.Fr section Mods et Plugins.");
        // probainpourcent is the chance in percent that a sneaking right-click disarms; the
        // default of 100 makes every attempt succeed.
        getConfig().addDefault("probainpourcent", 100);
        getConfig().addDefault("disarm.zombie", true);
        getConfig().addDefault("disarm.giant", true);
        getConfig().addDefault("disarm.skeleton", true);
        getConfig().addDefault("disarm.witherskeleton", true);
        getConfig().addDefault("disarm.enderman", true);
        getConfig().addDefault("disarm.zombiepig", true);
        getConfig().addDefault("disarm.player", true);
        getConfig().addDefault("message.zombie", "You've disarmed this zombie");
        getConfig().addDefault("message.giant", "You've disarmed this giant zombie");
        getConfig().addDefault("message.skeleton", "You've disarmed this skeleton");
        getConfig().addDefault("message.witherskeleton", "You've disarmed this wither skeleton");
        getConfig().addDefault("message.enderman", "You've disarmed this enderman");
        getConfig().addDefault("message.zombiepig", "You've disarmed this pigzombie");
        getConfig().addDefault("message.player", "You've disarmed this player");
        // World switches are keyed by world name; these defaults exist only for a world called
        // world, and the handler treats any world without its own key as enabled.
        getConfig().addDefault("Worlds.world.zombie", true);
        getConfig().addDefault("Worlds.world.giant", true);
        getConfig().addDefault("Worlds.world.skeleton", true);
        // Wither skeleton and player disarming are off in world by default even though their
        // global switches are on; a disarm needs both to be true.
        getConfig().addDefault("Worlds.world.witherskeleton", false);
        getConfig().addDefault("Worlds.world.enderman", true);
        getConfig().addDefault("Worlds.world.zombiepig", true);
        getConfig().addDefault("Worlds.world.player", false);
        getConfig().options().copyHeader(true);
        // copyDefaults adds only keys the loaded file lacks, so saveConfig writes the defaults and
        // the header out without overwriting values already set.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void onDisable() {
        // Writes the in-memory config to disk on shutdown.
        saveConfig();
    }

    /**
     * The checks run in this order: sneaking with the main hand, then the roll, then for each type
     * the permission disarm.<type>, the switch disarm.<type> and the key Worlds.<world>.<type>.
     */
    @EventHandler

    public void interactEntity(PlayerInteractEntityEvent event) {
        Entity entity = event.getRightClicked();

        // The click is fired once for each hand; only the main-hand one rolls, so it counts once.
        if (event.getPlayer().isSneaking() && event.getHand().equals(EquipmentSlot.HAND)) {


            /**
             * RANDOM PERCENTAGE GENERATOR
             */
            // Draws 1 to 100 inclusive; with probainpourcent at 30, rolls 1 to 30 pass for a 30%
            // chance, and any value of 100 or more always passes.
            int random = new Random().nextInt(100) + 1;
            // The chance is read on every click, so a changed value applies at once; a value of 0
            // or below blocks all disarming, since the roll is never below 1.
            if (random <=getConfig().getInt("probainpourcent")) {


                /**
                 * PLAYER DISARM
                 */
                if (entity instanceof Player) {
                    // Needs both the clicker's permission and the global switch; if either is
                    // false, the world check and the drop are skipped.
                    if (event.getPlayer().hasPermission("disarm.player") && getConfig().getBoolean("disarm.player")) {
                        boolean up = true;
                        // up starts true, so a world with no Worlds.<name>.player key allows
                        // disarming; when the key exists, its boolean decides. The world is the
                        // clicking player's.
                        if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+".player")){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+".player");  }
                        if(up){
                            InternalAPI.removeItem((Player) entity);
                            // The message goes to the clicker, not to the disarmed entity, with a
                            // red color prefix.
                            event.getPlayer().sendMessage(ChatColor.RED + getConfig().getString("message.player"));
                        }
                    }
                }



                    /**
                     * SKELETON/WITHERSKELETON DISARM
                     */
                    if (entity instanceof Skeleton) {
                        String ent = "skeleton";
                        // Wither skeletons share the Skeleton class, so the skeleton type picks
                        // the key suffix for the permission, switch, world key and message; a
                        // wither skeleton checks disarm.witherskeleton and
                        // Worlds.<world>.witherskeleton.
                        if(((Skeleton) entity).getSkeletonType().equals(Skeleton.SkeletonType.WITHER)) {ent = "witherskeleton";}
                        if (event.getPlayer().hasPermission("disarm."+ent) && getConfig().getBoolean("disarm."+ent)) {
                            boolean up = true;
                            if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+"."+ent)){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+"."+ent);  }
                            if(up){
                                // Both kinds go through the same Skeleton overload; only the
                                // config keys differ.
                                InternalAPI.removeItem((Skeleton) entity);
                                event.getPlayer().sendMessage(ChatColor.RED + getConfig().getString("message."+ent));
                            }
                        }
                    }


                /**
                 * ZOMBIE DISARM
                 */

                if (entity instanceof Zombie && !(entity instanceof PigZombie)) {
                    // PigZombie is a Zombie subtype; it goes by its own keys below alone.
                    if (event.getPlayer().hasPermission("disarm.zombie") && getConfig().getBoolean("disarm.zombie")) {
                        boolean up = true;
                        if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+".zombie")){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+".zombie");  }
                        if(up){
                            InternalAPI.removeItem((Zombie) entity);
                            event.getPlayer().sendMessage(ChatColor.RED + getConfig().getString("message.zombie"));
                        }
                    }
                }


                /**
                 * GIANT DISARM
                 */
                if (entity instanceof Giant) {
                    if (event.getPlayer().hasPermission("disarm.giant") && getConfig().getBoolean("disarm.giant")) {
                        boolean up = true;
                        if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+".giant")){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+".giant");  }
                        if(up){
                            // Giants have their own giant keys and their own overload.
                            InternalAPI.removeItem((Giant) entity);
                            event.getPlayer().sendMessage(ChatColor.RED + getConfig().getString("message.giant"));
                        }
                    }
                }


                /**
                 * ZOMBIE PIG DISARM
                 */
                if (entity instanceof PigZombie) {
                    if (event.getPlayer().hasPermission("disarm.zombiepig") && getConfig().getBoolean("disarm.zombiepig")) {
                        boolean up = true;
                        if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+".zombiepig")){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+".zombiepig");  }
                        if(up){
                            // The pig zombie is cast to PigZombie so that its overload is chosen
                            // and not the zombie one.
                            InternalAPI.removeItem((PigZombie) entity);
                            event.getPlayer().sendMessage(ChatColor.RED + getConfig().getString("message.zombiepig"));
                        }
                    }
                }


                /**
                 * ENDERMAN DISARM
                 */
                if (entity instanceof Enderman) {
                    if (event.getPlayer().hasPermission("disarm.enderman") && getConfig().getBoolean("disarm.enderman")) {
                        boolean up = true;
                        if(getConfig().contains("Worlds."+event.getPlayer().getWorld().getName()+".enderman")){up=getConfig().getBoolean("Worlds."+event.getPlayer().getWorld().getName()+".enderman");  }
                        if(up){
                            // Drops the carried block rather than hand items, as in the enderman
                            // overload.
                            InternalAPI.removeItem((Enderman) entity);
                            // This message is sent without the red prefix that the other branches
                            // add.
                            event.getPlayer().sendMessage(getConfig().getString("message.enderman"));
                        }
                    }
                }


            }
        }
    }
}
