/*
 * Sends String.valueOf of an object as a server broadcast, but only for the BROADCAST type.
 */
package rbfz.me.utils.debug;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;

public class Debug {

    public static void debug(DebugType type, Object object) {
        if (type == DebugType.BROADCAST) {
            Bukkit.broadcast(Component.text(String.valueOf(object)));
        }
    }

}
