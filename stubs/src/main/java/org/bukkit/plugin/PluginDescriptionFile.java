// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says of it. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) {
        this.yaml = new Yaml().load(in);
    }

    private String text(String key) {
        Object value = yaml.get(key);
        // A missing key gives null, whereas Bukkit rejects a plugin.yml without name, main or
        // version.
        return value == null ? null : value.toString();
    }

    public String getName() {
        return text("name");
    }

    public String getMain() {
        return text("main");
    }

    public String getVersion() {
        return text("version");
    }

    public String getWebsite() {
        return text("website");
    }

    /** The author, then the authors list. */
    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (yaml.containsKey("author")) {
            authors.add(text("author"));
        }
        if (yaml.get("authors") instanceof List) {
            authors.addAll((List<String>) yaml.get("authors"));
        }
        return authors;
    }

    /** Each command's name with its settings, such as its usage line. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = yaml.get("commands");
        return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
    }
}
