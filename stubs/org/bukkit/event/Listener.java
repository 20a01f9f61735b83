// Stand-in for the server API (Paper 1.20).
package org.bukkit.event;

public interface Listener {
}
