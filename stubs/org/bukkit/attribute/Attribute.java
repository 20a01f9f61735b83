// Stand-in for the server API (Paper 1.20).
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_SPEED, GENERIC_MAX_HEALTH, GENERIC_MOVEMENT_SPEED
}
