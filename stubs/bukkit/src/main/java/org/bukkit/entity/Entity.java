// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    World getWorld();

    Location getLocation();

    Vector getVelocity();

    void setVelocity(Vector velocity);
}
