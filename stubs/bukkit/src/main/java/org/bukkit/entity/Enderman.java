// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.material.MaterialData;

public interface Enderman extends LivingEntity {
    MaterialData getCarriedMaterial();

    void setCarriedMaterial(MaterialData material);
}
