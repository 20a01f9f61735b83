// Stand-in for the server API (Paper 1.20).
package org.bukkit.attribute;

import java.util.UUID;

public class AttributeModifier {
    private final String name;
    private final double amount;
    private final Operation operation;

    /**
     * The UUID is dropped; Bukkit keeps it for getUniqueId.
     */
    public AttributeModifier(UUID uuid, String name, double amount, Operation operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    @Override
    public String toString() { return name + " " + operation + " " + amount; }

    public enum Operation {
        ADD_NUMBER
    }
}
