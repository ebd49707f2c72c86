// Stand-in for a Minecraft server, written for the plug-ins in this project: not a real server.
// It loads one plug-in, has one player join and reads that player's actions from a console; it
// has no world, crafting grid or network.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Started as {@code java -jar bukkit-standin.jar <plug-in jar> [--deop]}. Console lines:
 * {@code /<command> [args]} (the player's), {@code <command> [args]} (the console's),
 * {@code place <MATERIAL> [data]}, {@code recipes} and {@code stop}.
 */
public class StandInServer implements Server {
    private final List<Recipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;

    /** The server's console, which holds every permission. */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[Console] " + strip(message));
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public StandInServer(PrintStream out) {
        this.out = out;
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    @Override
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -jar bukkit-standin.jar <plug-in jar> [--deop]");
            System.exit(2);
        }
        run(new File(args[0]), new File("."), !Arrays.asList(args).contains("--deop"),
                new InputStreamReader(System.in), System.out);
    }

    /**
     * Loads the plug-in at pluginPath (a jar, or a folder of classes) with its data folder under
     * workDir/plugins, lets the player join and runs the console lines until stop or their end.
     */
    public static StandInServer run(File pluginPath, File workDir, boolean op, Reader console, PrintStream out) throws Exception {
        return new StandInServer(out).start(pluginPath, workDir, op, console);
    }

    /** As {@link #run}, on this server with the recipes it already holds. */
    public StandInServer start(File pluginPath, File workDir, boolean op, Reader console) throws Exception {
        Logger log = Logger.getLogger("Minecraft");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + getFormatter().formatMessage(record)
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        handler.setFormatter(new SimpleFormatter());
        log.setUseParentHandlers(false);
        log.addHandler(handler);
        try (URLClassLoader loader = new URLClassLoader(new URL[]{pluginPath.toURI().toURL()}, StandInServer.class.getClassLoader())) {
            PluginDescriptionFile description;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                description = new PluginDescriptionFile(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.initialize(this, description, new File(workDir, "plugins/" + description.getName()));
            plugin.onEnable();

            ConsolePlayer player = new ConsolePlayer(op);
            PlayerJoinEvent join = new PlayerJoinEvent(player, "Player joined the game.");
            pluginManager.callEvent(join);
            out.println("[Broadcast] " + strip(join.getJoinMessage()));

            BufferedReader lines = new BufferedReader(console);
            for (String line; (line = lines.readLine()) != null && !line.trim().equals("stop"); ) {
                try {
                    handle(plugin, player, line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    out.println("[SEVERE] " + line + ": " + e);
                }
            }
            plugin.onDisable();
        } finally {
            log.removeHandler(handler);
        }
        return this;
    }

    private static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    private void handle(JavaPlugin plugin, ConsolePlayer player, String[] words) {
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        String name = words[0].replaceFirst("^/", "");
        // Commands are looked up only by their exact plugin.yml name, so aliases are not resolved
        // and the command's permission is not tested before onCommand, unlike Bukkit, which does
        // both.
        Map<String, Object> command = plugin.getDescription().getCommands().get(name);
        if (command != null) {
            CommandSender sender = words[0].startsWith("/") ? player : console;
            if (!plugin.onCommand(sender, new Command(name), name, args)) {
                // The usage line is sent as plugin.yml writes it, whereas Bukkit puts the label in
                // place of <command>.
                sender.sendMessage((String) command.get("usage"));
            }
        } else if (words[0].startsWith("/")) {
            out.println("Unknown command: " + name);
        } else if (words[0].equals("place")) {
            Material type = Material.valueOf(args[0]);
            player.hand = new ItemStack(type, 1, args.length > 1 ? Short.parseShort(args[1]) : 0);
            PlacedBlock block = new PlacedBlock(type);
            pluginManager.callEvent(new BlockPlaceEvent(block, player));
            out.println("placed " + type + (block.state instanceof CreatureSpawner
                    ? ", spawns " + ((CreatureSpawner) block.state).getSpawnedType() : ""));
        } else if (words[0].equals("recipes")) {
            out.println(recipes.size() + " recipes");
            for (Recipe recipe : recipes) {
                out.println("  " + recipe);
            }
        } else {
            out.println("Console lines: /<command> [args], <command> [args], place <MATERIAL> [data], recipes, stop");
        }
    }

    /** The one player; a permission that defaults to operators is theirs while they are one. */
    private class ConsolePlayer implements Player {
        private final boolean op;
        private ItemStack hand;

        ConsolePlayer(boolean op) {
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[Player] " + strip(message));
        }

        @Override
        public boolean hasPermission(String permission) {
            // Any permission string is the player's exactly while they are an operator, whereas
            // Bukkit goes by each permission's own default and the permissions attached to the
            // player.
            return op;
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public ItemStack getItemInHand() {
            return hand;
        }
    }

    private static class PlacedBlock implements Block {
        private final Material type;
        private final BlockState state;

        PlacedBlock(Material type) {
            this.type = type;
            this.state = type == Material.MOB_SPAWNER ? new Spawner() : new BlockState() { };
        }

        @Override
        public Material getType() {
            return type;
        }

        @Override
        public int getTypeId() {
            return type.getId();
        }

        @Override
        public BlockState getState() {
            return state;
        }
    }

    /** A new spawner spawns pigs. */
    private static class Spawner implements CreatureSpawner {
        private EntityType type = EntityType.PIG;

        @Override
        public EntityType getSpawnedType() {
            return type;
        }

        @Override
        public void setSpawnedType(EntityType type) {
            this.type = type;
        }
    }
}
