// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
    SkeletonType getSkeletonType();

    enum SkeletonType {
        NORMAL, WITHER
    }
}
