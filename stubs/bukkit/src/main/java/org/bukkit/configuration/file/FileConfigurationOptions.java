// Bukkit API stand-in, not the real one.
package org.bukkit.configuration.file;

/**
 * Holds chainable config options; each setter returns this.
 */
public class FileConfigurationOptions {
    String header;
    boolean copyHeader = true;
    boolean copyDefaults;

    public FileConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public FileConfigurationOptions copyHeader(boolean copyHeader) {
        this.copyHeader = copyHeader;
        return this;
    }

    public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }
}
