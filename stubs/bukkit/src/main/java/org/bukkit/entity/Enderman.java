// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

import org.bukkit.material.MaterialData;

public interface Enderman extends LivingEntity {
    MaterialData getCarriedMaterial();

    void setCarriedMaterial(MaterialData material);
}
