// Stand-in for the server API (Paper 1.20).
package org.bukkit.command;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Prints to standard output rather than delivering a message.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
