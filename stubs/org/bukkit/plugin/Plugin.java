// Stand-in for the server API (Paper 1.20).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
    File getDataFolder();

    Logger getLogger();

    String getName();
}
