// Stand-in for a Bukkit server, not a real one: loads one plug-in jar as a server does, then turns
// each line of standard input into a player's click on a new entity and prints what came of it.
// A line: <target> <main-hand> <off-hand> [world=<name>] [sneak=false] [perms=<node>,<node>...]
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, StandInWorld> worlds = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        if (args.length != 1) {
            out.println("usage: java -jar bukkit-standin-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        StandInServer server = new StandInServer();
        JavaPlugin plugin = server.load(new File(args[0]), new File("plugins"));
        out.println("enabled " + plugin.getClass().getName() + " from " + args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            out.println("> " + line);
            try {
                out.println(server.click(line));
            } catch (IllegalArgumentException e) {
                out.println("cannot read this line: " + e.getMessage());
            }
        }
        plugin.onDisable();
        out.println("disabled");
    }

    // The plug-in's classes come from location (a jar or a folder) through a loader whose parent holds this stand-in.
    public JavaPlugin load(File location, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {location.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            throw new IllegalArgumentException("no plugin.yml in " + location);
        }
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
        return plugin;
    }

    // Puts a new clicker and a new target in the world, fires the click and reports messages, drops and what the target holds.
    public String click(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 3) {
            throw new IllegalArgumentException("a target, a main-hand item and an off-hand item are needed");
        }
        String worldName = "world";
        boolean sneaking = true;
        Set<String> permissions = null;
        for (int i = 3; i < words.length; i++) {
            String[] option = words[i].split("=", 2);
            if (option[0].equals("world") && option.length == 2) {
                worldName = option[1];
            } else if (option[0].equals("sneak") && option.length == 2) {
                sneaking = Boolean.parseBoolean(option[1]);
            } else if (option[0].equals("perms") && option.length == 2) {
                permissions = new HashSet<>(Arrays.asList(option[1].split(",")));
            } else {
                throw new IllegalArgumentException("unknown option " + words[i]);
            }
        }
        StandInWorld world = getWorld(worldName);
        StandInWorld.Living target = world.spawn(words[0], new ItemStack(Material.valueOf(words[1])),
                new ItemStack(Material.valueOf(words[2])));
        StandInWorld.Person clicker = new StandInWorld.Person(sneaking, permissions);
        clicker.location = new Location(world, 0, 64, 0);
        int before = world.items.size();
        // A server with two hands fires the click once for each hand.
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            callEvent(new PlayerInteractEntityEvent(clicker, target, hand));
        }
        StringBuilder report = new StringBuilder();
        for (String message : clicker.messages) {
            report.append("message: ").append(message).append('\n');
        }
        for (StandInWorld.Drop item : world.items.subList(before, world.items.size())) {
            report.append("drop: ").append(item).append('\n');
        }
        return report.append("holds: ").append(target.holds()).toString();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public StandInWorld getWorld(String name) {
        // Creates any unknown world on demand, unlike Bukkit, whose getWorld gives null for an
        // unknown name.
        return worlds.computeIfAbsent(name, StandInWorld::new);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Ignores plugin and finds only public methods, unlike Bukkit, which also registers
        // non-public handlers for each plug-in.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order; no priorities are read.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A handler's exception stops the click here; Bukkit logs it and goes on to
                    // the next handler.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
