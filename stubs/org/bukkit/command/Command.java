// Stand-in for the server API (Paper 1.20).
package org.bukkit.command;

public abstract class Command {
}
