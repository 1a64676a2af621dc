// Stand-in for the Bukkit API type of this name, not the real Bukkit.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
    SkeletonType getSkeletonType();

    enum SkeletonType {
        NORMAL, WITHER
    }
}
