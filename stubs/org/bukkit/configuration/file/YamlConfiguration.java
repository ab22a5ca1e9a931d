// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        try(InputStream stream = Files.newInputStream(file.toPath())) {
            return loadConfiguration(stream);
        } catch(IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        // An empty file loads as null and throws here; Bukkit gives an empty configuration.
        config.values.putAll(new Yaml().<Map<String, Object>>load(stream));
        return config;
    }
}
