/*
 * Adds extra crafting and furnace recipes to a Bukkit server, each switched on or off by a boolean
 * under "configuration.recipes" in config.yml. onEnable makes sure config.yml exists and carries
 * the expected marker, then Recipes() registers every enabled recipe. Recipes() records in the
 * shared field added the results that appeared on the server, and removeRecipes() later takes out
 * one recipe per recorded result. That removal runs on disable and before each /acreload, so a
 * reload never stacks a second copy. /acset only writes the config, and a change takes effect at
 * the next reload or enable.
 */
package me.ZenveVik.AlternativeCooking;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class AlternativeCooking extends JavaPlugin {

    /**
     * Shared logger named "Minecraft" for the start, stop and reload messages, not the plugin's
     * own getLogger().
     */
    static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Names accepted as the first argument of /acset, in this order; each name is joined as
     * "configuration.recipes." + name + "-enabled" to form the config key it toggles.
     */
    String list[] = {"lapis", "coal", "iron", "gold", "redstone", "emerald", "diamond", "rotten_flesh", "cobweb", "string", "saddle", "chainmail", "grass", "mossycobble", "crackedbrick", "mossybrick", "circlebrick", "command"};
    /**
     * Comma-joined text of the same names, sent to the player when /acset gets a setting it does
     * not know.
     */
    String liste = "lapis, coal, iron, gold, redstone, emerald, diamond, rotten_flesh, cobweb, string, saddle, chainmail, grass, mossycobble, crackedbrick, mossybrick, circlebrick, command";
    Integer test = 18;

    // Marker stored in config.yml; a config without it is rebuilt from the defaults
    String seri = "598d4c200461b81522a3328565c25f7c";
    // Results of the recipes that Recipes() added, so that only these are taken out again
    List<ItemStack> added = new ArrayList<ItemStack>();

    @Override
    public void onEnable() {
        // config.yml inside the plugin's data folder; its absence on first start is what triggers
        // writing the defaults.
        File configFile = new File(this.getDataFolder(), "config.yml");
        // On a first start loadConfig saves the defaults with the marker, so the marker check
        // below already passes.
        if (!configFile.exists()) {
            this.loadConfig();
        }
        // If the stored "serializer" value does not match seri, config.yml is written anew from the
        // defaults, so the check below passes on the next start.
        if (!this.seri.equals(getConfig().getString("serializer"))) {
            // Deleting the file and reloading leaves no values from the old file, so loadConfig
            // saves the defaults alone and any earlier settings are lost.
            configFile.delete();
            this.reloadConfig();
            this.loadConfig();
        }
        // Re-reads the file just saved, so Recipes() sees the values as they stand on disk.
        this.reloadConfig();
        PluginDescriptionFile descFile = this.getDescription();
        // Recipes must run after the config is settled, since each recipe is registered only if
        // its key reads true at this moment.
        this.Recipes();
        log.log(Level.INFO, "AlternativeCooking by {0}", descFile.getAuthors().toString());
        log.log(Level.INFO, "AlternativeCooking v{0} enabled!", descFile.getVersion());
    }

    @Override
    public void onDisable() {
        PluginDescriptionFile descFile = this.getDescription();
        // This removes the recipes registered by Recipes(), and those alone.
        this.removeRecipes();
        log.log(Level.INFO, "AlternativeCooking v{0} diabled!", descFile.getVersion());
    }

    /**
     * Called by /acreload only; the config is re-read between removal and registration so the new
     * switches decide what is added.
     */
    public void Reload() {
        // This plugin's recipes are removed before re-adding. Recipes turned off since the last
        // load then disappear, and enabled ones are not registered a second time.
        this.removeRecipes();
        this.reloadConfig();
        PluginDescriptionFile descFile = this.getDescription();
        this.Recipes();
        log.log(Level.INFO, "AlternativeCooking v{0} reloaded!", descFile.getVersion());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        // /ac with no arguments prints version, authors and website from plugin.yml; the "v0.1" in
        // the second line is fixed text, not read from the description.
        if (cmd.getName().equalsIgnoreCase("ac")) {
            if (args.length == 0) {
                PluginDescriptionFile descFile = this.getDescription();
                sender.sendMessage(ChatColor.AQUA + "[AlternativeCooking v" + descFile.getVersion() + "]");
                sender.sendMessage(ChatColor.GOLD + "AlternativeCooking v0.1 by " + descFile.getAuthors().toString() + "!");
                sender.sendMessage(ChatColor.GOLD + "Website: " + descFile.getWebsite());
                sender.sendMessage(ChatColor.GOLD + "Benutze /achelp f\u00fcr Hilfe!");
                return true;
            }
        }
        if (cmd.getName().equalsIgnoreCase("achelp")) {
            PluginDescriptionFile descFile = this.getDescription();
            sender.sendMessage(ChatColor.AQUA + "[AlternativeCooking v" + descFile.getVersion() + "]");
            sender.sendMessage(ChatColor.GOLD + "/ac: " + ChatColor.WHITE + "Gibt dir ein paar Info's zum Plugin.");
            sender.sendMessage(ChatColor.GOLD + "/achelp: " + ChatColor.WHITE + "Zeigt diese Nachricht!");
            sender.sendMessage(ChatColor.GOLD + "/acreload: " + ChatColor.WHITE + "Reloaded AlternativeCooking!");
            sender.sendMessage(ChatColor.GOLD + "/acset <setting> <true/false>:" + ChatColor.WHITE + "Setzt das Rezept an/aus!");
            return true;
        }
        // Takes exactly two arguments, a name from list and the literal "true" or "false"; both
        // comparisons are case-sensitive, so "True" gets the error message.
        if (cmd.getName().equalsIgnoreCase("acset")) {
            if (args.length == 2) {
                try {
                    // The first name in list equal to args[0] decides the outcome. Example:
                    // "/acset cobweb true" matches "cobweb" and sets
                    // configuration.recipes.cobweb-enabled to true.
                    for (int i = 0; i <= list.length; i++) {
                        if (args[0].equals(list[i])) {
                            if (args[1].equals("true")) {
                                // The value is saved straight away, but no recipe changes until
                                // Reload() or the next enable calls Recipes() again.
                                this.getConfig().set("configuration.recipes." + list[i] + "-enabled", true);
                                this.saveConfig();
                                sender.sendMessage(ChatColor.GOLD + "You settet: " + list[i] + " to true.");
                                sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
                                return true;
                            } else if (args[1].equals("false")) {
                                this.getConfig().set("configuration.recipes." + list[i] + "-enabled", false);
                                this.saveConfig();
                                sender.sendMessage(ChatColor.GOLD + "You settet: " + list[i] + " to false.");
                                sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
                                return true;
                            } else if (!args[1].equals("true") || !args[1].equals("false")) {
                                sender.sendMessage(ChatColor.DARK_RED + "Only true or false can be set!");
                                return true;
                            }
                        }
                    }
                    return false;
                } catch (Exception e) {
                    // An unknown setting runs the loop past the end of list and ends up here
                    sender.sendMessage(ChatColor.DARK_RED + "Setable things: " + liste);
                    return true;
                }
            }

        }

        // Runs the full remove, re-read and re-register cycle of Reload() before confirming to the
        // sender.
        if (cmd.getName().equalsIgnoreCase("acreload")) {
            this.Reload();
            PluginDescriptionFile descFile = this.getDescription();
            sender.sendMessage(ChatColor.GOLD + descFile.getName() + " v" + descFile.getVersion() + " wurde reloaded!");
            return true;
        }
        // Commands that fall through reach here and return false. These are /ac with arguments
        // and /acset without exactly two arguments.
        return false;
    }

    /**
     * Builds every recipe up front, registers those whose switch is on, and records which results
     * the server gained. The master switch "configuration.enabled" gates the whole set, and a key
     * missing from the file counts as true here through the getBoolean fallback.
     */
    public void Recipes() {
        // Snapshot of all results before anything is added; the difference taken at the end is
        // what lets removeRecipes touch only this plugin's entries.
        List<ItemStack> before = this.results();
        // Shape rows are read top to bottom and each letter is bound to a material below; a space
        // is an empty slot.
        ShapedRecipe command = new ShapedRecipe(new ItemStack(Material.COMMAND));
        command.shape(new String[]{"AAB", "DEB", "DCC"});
        command.setIngredient('A', Material.STONE);
        command.setIngredient('B', Material.WOOD);
        command.setIngredient('C', Material.WOOL);
        command.setIngredient('D', Material.SNOW_BLOCK);
        command.setIngredient('E', Material.REDSTONE);

        // Four shaped layouts with the same result: a 2x2 block of rotten flesh placed in each
        // corner of the grid, all switched together by rotten_flesh-enabled.
        ShapedRecipe leather = new ShapedRecipe(new ItemStack(Material.LEATHER));
        leather.shape(new String[]{"** ", "** ", "   "});
        leather.setIngredient('*', Material.ROTTEN_FLESH);

        ShapedRecipe leather2 = new ShapedRecipe(new ItemStack(Material.LEATHER));
        leather2.shape(new String[]{"   ", "** ", "** "});
        leather2.setIngredient('*', Material.ROTTEN_FLESH);

        ShapedRecipe leather3 = new ShapedRecipe(new ItemStack(Material.LEATHER));
        leather3.shape(new String[]{"   ", " **", " **"});
        leather3.setIngredient('*', Material.ROTTEN_FLESH);

        ShapedRecipe leather4 = new ShapedRecipe(new ItemStack(Material.LEATHER));
        leather4.shape(new String[]{" **", " **", "   "});
        leather4.setIngredient('*', Material.ROTTEN_FLESH);

        // The four chainmail pieces share one key, chainmail-enabled; each shape puts a lava
        // bucket in the slot marked B among iron ingots.
        ShapedRecipe chain_helm = new ShapedRecipe(new ItemStack(Material.CHAINMAIL_HELMET));
        chain_helm.shape(new String[]{"AAA", "ABA", "   "});
        chain_helm.setIngredient('A', Material.IRON_INGOT);
        chain_helm.setIngredient('B', Material.LAVA_BUCKET);

        ShapedRecipe chain_chest = new ShapedRecipe(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
        chain_chest.shape(new String[]{"ABA", "AAA", "AAA"});
        chain_chest.setIngredient('A', Material.IRON_INGOT);
        chain_chest.setIngredient('B', Material.LAVA_BUCKET);

        ShapedRecipe chain_pant = new ShapedRecipe(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        chain_pant.shape(new String[]{"AAA", "ABA", "A A"});
        chain_pant.setIngredient('A', Material.IRON_INGOT);
        chain_pant.setIngredient('B', Material.LAVA_BUCKET);

        ShapedRecipe chain_boot = new ShapedRecipe(new ItemStack(Material.CHAINMAIL_BOOTS));
        chain_boot.shape(new String[]{"   ", "ABA", "A A"});
        chain_boot.setIngredient('A', Material.IRON_INGOT);
        chain_boot.setIngredient('B', Material.LAVA_BUCKET);

        // Five string laid in an X yield one web.
        ShapedRecipe cobweb = new ShapedRecipe(new ItemStack(Material.WEB));
        cobweb.shape(new String[]{"A A", " A ", "A A"});
        cobweb.setIngredient('A', Material.STRING);

        // Shapeless, so one wool anywhere in the grid yields a stack of four string.
        ShapelessRecipe string = new ShapelessRecipe(new ItemStack(Material.STRING, 4));
        string.addIngredient(Material.WOOL);

        ShapedRecipe saddle = new ShapedRecipe(new ItemStack(Material.SADDLE, 1));
        saddle.shape(new String[]{"BAB", "BAB", "CAC"});
        saddle.setIngredient('A', Material.LEATHER);
        saddle.setIngredient('B', Material.STRING);
        saddle.setIngredient('C', Material.IRON_INGOT);

        // Four layouts of two seeds and two dirt, each yielding two grass, all under
        // grass-enabled.
        ShapedRecipe grass = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
        grass.shape(new String[]{"AA ", "BB ", "   "});
        grass.setIngredient('A', Material.SEEDS);
        grass.setIngredient('B', Material.DIRT);

        ShapedRecipe grass2 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
        grass2.shape(new String[]{"   ", "AA ", "BB "});
        grass2.setIngredient('A', Material.SEEDS);
        grass2.setIngredient('B', Material.DIRT);

        ShapedRecipe grass3 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
        grass3.shape(new String[]{"   ", " BB", " AA"});
        grass3.setIngredient('A', Material.SEEDS);
        grass3.setIngredient('B', Material.DIRT);

        ShapedRecipe grass4 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
        grass4.shape(new String[]{" AA", "   ", " BB"});
        grass4.setIngredient('A', Material.SEEDS);
        grass4.setIngredient('B', Material.DIRT);

        ShapedRecipe mossycob = new ShapedRecipe(new ItemStack(Material.MOSSY_COBBLESTONE));
        mossycob.shape(new String[]{" A ", "ABA", " A "});
        mossycob.setIngredient('A', Material.SEEDS);
        mossycob.setIngredient('B', Material.COBBLESTONE);

        // The result uses data value 2 of SMOOTH_BRICK while the centre ingredient is limited to
        // data 0, so only that variant is accepted as input; the two recipes below follow the same
        // pattern with data 1 and 3.
        ShapedRecipe crackedbrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 2));
        crackedbrick.shape(new String[]{" A ", "ABA", " A "});
        crackedbrick.setIngredient('A', Material.FLINT);
        crackedbrick.setIngredient('B', Material.SMOOTH_BRICK, 0);

        ShapedRecipe mossybrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 1));
        mossybrick.shape(new String[]{" A ", "ABA", " A "});
        mossybrick.setIngredient('A', Material.SEEDS);
        mossybrick.setIngredient('B', Material.SMOOTH_BRICK, 0);

        ShapedRecipe circlebrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 3));
        circlebrick.shape(new String[]{"BAB", "ABA", "BAB"});
        circlebrick.setIngredient('A', Material.FLINT);
        circlebrick.setIngredient('B', Material.SMOOTH_BRICK, 0);

        // With this constructor the ItemStack is the output and the Material the furnace input, so
        // each of these turns the refined item back into one block of its ore; the int is the
        // input's data value.
        FurnaceRecipe iron = new FurnaceRecipe(new ItemStack(Material.IRON_ORE, 1), Material.IRON_INGOT, 1);
        FurnaceRecipe coal = new FurnaceRecipe(new ItemStack(Material.COAL_ORE, 1), Material.COAL, 1);
        FurnaceRecipe gold = new FurnaceRecipe(new ItemStack(Material.GOLD_ORE, 1), Material.GOLD_INGOT, 1);
        FurnaceRecipe diamond = new FurnaceRecipe(new ItemStack(Material.DIAMOND_ORE, 1), Material.DIAMOND, 1);
        FurnaceRecipe emerald = new FurnaceRecipe(new ItemStack(Material.EMERALD_ORE, 1), Material.EMERALD, 1);
        FurnaceRecipe redstone = new FurnaceRecipe(new ItemStack(Material.REDSTONE_ORE, 1), Material.REDSTONE, 5);
        FurnaceRecipe lapis = new FurnaceRecipe(new ItemStack(Material.LAPIS_ORE, 1), Material.INK_SACK.getNewData((byte) 4));
        FurnaceRecipe quartz = new FurnaceRecipe(new ItemStack(Material.QUARTZ_ORE, 1), Material.QUARTZ, 1);
        // Master switch: when false, nothing is registered, added ends up empty and a later
        // removeRecipes takes nothing out.
        if (this.getConfig().getBoolean("configuration.enabled", true) == true) {
            // Each test pairs one key with one or more recipes; a key with several recipes
            // (leather, chainmail, grass) adds or skips all of them together.
            if (this.getConfig().getBoolean("configuration.recipes.iron-enabled", true) == true) {
                this.getServer().addRecipe(iron);
            }
            if (this.getConfig().getBoolean("configuration.recipes.coal-enabled", true) == true) {
                this.getServer().addRecipe(coal);
            }
            if (this.getConfig().getBoolean("configuration.recipes.gold-enabled", true) == true) {
                this.getServer().addRecipe(gold);
            }
            if (this.getConfig().getBoolean("configuration.recipes.diamond-enabled", true) == true) {
                this.getServer().addRecipe(diamond);
            }
            if (this.getConfig().getBoolean("configuration.recipes.emerald-enabled", true) == true) {
                this.getServer().addRecipe(emerald);
            }
            if (this.getConfig().getBoolean("configuration.recipes.redstone-enabled", true) == true) {
                this.getServer().addRecipe(redstone);
            }
            // Key name differs from the recipe variables: rotten_flesh-enabled controls the four
            // leather recipes.
            if (this.getConfig().getBoolean("configuration.recipes.rotten_flesh-enabled", true) == true) {
                this.getServer().addRecipe(leather);
                this.getServer().addRecipe(leather2);
                this.getServer().addRecipe(leather3);
                this.getServer().addRecipe(leather4);
            }
            if (this.getConfig().getBoolean("configuration.recipes.chainmail-enabled", true) == true) {
                this.getServer().addRecipe(chain_helm);
                this.getServer().addRecipe(chain_chest);
                this.getServer().addRecipe(chain_pant);
                this.getServer().addRecipe(chain_boot);
            }
            if (this.getConfig().getBoolean("configuration.recipes.cobweb-enabled", true) == true) {
                this.getServer().addRecipe(cobweb);
            }
            if (this.getConfig().getBoolean("configuration.recipes.string-enabled", true) == true) {
                this.getServer().addRecipe(string);
            }
            if (this.getConfig().getBoolean("configuration.recipes.saddle-enabled", true) == true) {
                this.getServer().addRecipe(saddle);
            }
            if (this.getConfig().getBoolean("configuration.recipes.grass-enabled", true) == true) {
                this.getServer().addRecipe(grass);
                this.getServer().addRecipe(grass2);
                this.getServer().addRecipe(grass3);
                this.getServer().addRecipe(grass4);
            }
            if (this.getConfig().getBoolean("configuration.recipes.mossycobble-enabled", true) == true) {
                this.getServer().addRecipe(mossycob);
            }
            if (this.getConfig().getBoolean("configuration.recipes.crackedbrick-enabled", true) == true) {
                this.getServer().addRecipe(crackedbrick);
            }
            if (this.getConfig().getBoolean("configuration.recipes.mossybrick-enabled", true) == true) {
                this.getServer().addRecipe(mossybrick);
            }
            if (this.getConfig().getBoolean("configuration.recipes.circlebrick-enabled", true) == true) {
                this.getServer().addRecipe(circlebrick);
            }
            if (this.getConfig().getBoolean("configuration.recipes.command-enabled", true) == true) {
                this.getServer().addRecipe(command);
            }
            if (this.getConfig().getBoolean("configuration.recipes.lapis-enabled", true) == true) {
                this.getServer().addRecipe(lapis);
            }
            if (this.getConfig().getBoolean("configuration.recipes.quartz-enabled", true) == true) {
                this.getServer().addRecipe(quartz);
            }
        }
        // added becomes the new results minus the old ones, removing one occurrence per earlier
        // result. Example: before [A, B], after [A, B, L, L, L, L] gives added [L, L, L, L] for
        // the four leather recipes.
        this.added = this.results();
        for (ItemStack result : before) {
            this.added.remove(result);
        }
    }

    /** The result of every recipe the server holds. */
    private List<ItemStack> results() {
        // One entry per recipe in server order, so equal results appear once for each recipe that
        // has them.
        List<ItemStack> results = new ArrayList<ItemStack>();
        for (Iterator<Recipe> it = this.getServer().recipeIterator(); it.hasNext();) {
            results.add(it.next().getResult());
        }
        return results;
    }

    /** Takes out of the server one recipe for each result in added. */
    private void removeRecipes() {
        // Removing through the iterator deletes the recipe from the server while walking it.
        for (Iterator<Recipe> it = this.getServer().recipeIterator(); it.hasNext();) {
            // List.remove uses ItemStack equality and drops a single element, so a result recorded
            // four times takes out up to four recipes with that result; entries that find a match
            // are used up and not removed twice.
            if (this.added.remove(it.next().getResult())) {
                it.remove();
            }
        }
    }

    /**
     * Registers defaults for the master switch, each recipe key and the marker, then writes them
     * out; copyDefaults(true) copies only keys the config lacks, so values already present stay as
     * they are.
     */
    private void loadConfig() {
        String path1 = "configuration.enabled";
        // Only the master switch, iron, coal, gold, string and saddle default to true; every other
        // recipe starts off until /acset turns it on.
        this.getConfig().addDefault(path1, true);
        String path2 = "configuration.recipes.diamond-enabled";
        this.getConfig().addDefault(path2, false);
        String path3 = "configuration.recipes.emerald-enabled";
        this.getConfig().addDefault(path3, false);
        String path4 = "configuration.recipes.redstone-enabled";
        this.getConfig().addDefault(path4, false);
        String path5 = "configuration.recipes.iron-enabled";
        this.getConfig().addDefault(path5, true);
        String path6 = "configuration.recipes.coal-enabled";
        this.getConfig().addDefault(path6, true);
        String path7 = "configuration.recipes.gold-enabled";
        this.getConfig().addDefault(path7, true);
        String path8 = "configuration.recipes.rotten_flesh-enabled";
        this.getConfig().addDefault(path8, false);
        String path9 = "configuration.recipes.chainmail-enabled";
        this.getConfig().addDefault(path9, false);
        String path10 = "configuration.recipes.cobweb-enabled";
        this.getConfig().addDefault(path10, false);
        String path11 = "configuration.recipes.string-enabled";
        this.getConfig().addDefault(path11, true);
        String path12 = "configuration.recipes.saddle-enabled";
        this.getConfig().addDefault(path12, true);
        String path13 = "configuration.recipes.grass-enabled";
        this.getConfig().addDefault(path13, false);
        String path14 = "configuration.recipes.mossycobble-enabled";
        this.getConfig().addDefault(path14, false);
        String path15 = "configuration.recipes.crackedbrick-enabled";
        this.getConfig().addDefault(path15, false);
        String path16 = "configuration.recipes.mossybrick-enabled";
        this.getConfig().addDefault(path16, false);
        String path17 = "configuration.recipes.circlebrick-enabled";
        this.getConfig().addDefault(path17, false);
        String path18 = "configuration.recipes.command-enabled";
        this.getConfig().addDefault(path18, false);
        String path19 = "configuration.recipes.lapis-enabled";
        this.getConfig().addDefault(path19, false);
        String path20 = "configuration.recipes.quartz-enabled";
        this.getConfig().addDefault(path20, false);
        String path21 = "serializer";
        // Stores the marker that onEnable compares with seri; a config saved here always passes
        // that check on the next start.
        this.getConfig().addDefault(path21, this.seri);
        // Without copyDefaults the defaults would live only in memory and saveConfig would not
        // write them to config.yml.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
