/*
 * Adds extra crafting and smelting recipes to a Bukkit server, each group switched on or off by a
 * boolean in config.yml, and handles the /ac family of commands that print info and flip those
 * switches. onEnable and /acreload both run Recipes(), which compares the server's recipe results
 * before and after adding, and keeps the difference in added. removeRecipes() later takes exactly
 * that many matching recipes out again. A setting changed by command is saved to the file but only
 * affects the server after /acreload (Reload) rebuilds the recipes. Placed blocks are checked
 * against the spawner and name tables so a spawner's mob type can be set from the held item's
 * durability.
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
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class AlternativeCooking extends JavaPlugin{
	
	/**
	 * Startup, shutdown and reload messages go to the logger named "Minecraft", with the plugin
	 * name written into each message's text.
	 */
	public Logger log = Logger.getLogger("Minecraft");
	/**
	 * Names accepted by /acset and written by set(); each one becomes the key
	 * configuration.recipes.<name>-enabled. quartz is not among the 20 names, so neither /acset
	 * nor set() changes quartz-enabled.
	 */
	String[] list =
		{"lapis", "coal", "iron", "gold", "redstone", "emerald", "diamond",
		"rotten_flesh", "cobweb", "string", "saddle", "chainmail", "grass",
		"mossycobble", "crackedbrick", "mossybrick",
		"circlebrick", "command", "redstone_dust", "spawner"};
	/**
	 * The same names as list, joined into one string for the message /acset prints on bad input;
	 * it is separate text and has to be edited by hand whenever list changes.
	 */
	String liste = "lapis, coal, iron, gold, redstone, emerald, diamond, "
		+ "rotten_flesh, cobweb, string, saddle, chainmail, grass, mossycobble, "
		+ "crackedbrick, mossybrick, "
		+ "circlebrick, command, redstone_dust, spawner";
	
	
	/**
	 * Runs parallel to name: entry i here is the durability that pairs with name[i] in prüfen, so
	 * "50" goes with "Creeper" and "120" with "Villager". Both arrays hold 25 entries and must
	 * keep the same order.
	 */
	String[] spawner = {"50", "51", "52", "54", "55", "56", "57", "58",
			"59", "60", "61", "62", "65", "66", "90", "91", "92", "93", "94", 
			"95", "96", "97", "98", "99", "120"};

	/**
	 * Names handed to Mob.fromName in prüfen, index for index with spawner.
	 */
	String[] name = {"Creeper", "Skeleton", "Spider", "Zombie", "Slime", "Ghast",
			"PigZombie", "Enderman", "CaveSpider", "Silverfish", "Blaze", "MagmaCube",
			"Bat", "Witch", "Pig", "Sheep", "Cow", "Chicken", "Squid", "Wolf",
			"MushroomCow", "Snowman", "Ocelot", "IronGolem", "Villager"};
	
	/**
	 * Results of the recipes that Recipes() added, so that only these are taken out again.
	 */
	List<ItemStack> added = new ArrayList<ItemStack>();

		/**
		 * Steps run in this order: create the file if needed, read it, register listeners, then
		 * build recipes from the values just read.
		 */
		public void onEnable(){
			// loadConfig runs only when config.yml does not yet exist, so defaults are written
			// once and never overwrite a server owner's edits.
			if (!(new File(this.getDataFolder(), "config.yml")).exists()){
				loadConfig();
			}
			
			// Re-reads the file so that Recipes() sees what is on disk, including the defaults
			// loadConfig has just saved on a first start.
			this.reloadConfig();
			
			// Each listener receives this plugin instance and registers itself with the server.
			new AlternativeCookingBlockListener(this).registerEvents();
			new AlternativeCookingPlayerListener(this).registerEvents();
			
			PluginDescriptionFile descFile = this.getDescription();
			// Must come after reloadConfig, because every recipe check reads getConfig().
			Recipes();
			log.log(Level.INFO, "AlternativeCooking by {0}", descFile.getAuthors().toString());
			log.log(Level.INFO, "AlternativeCooking v{0} enabled!", descFile.getVersion());
		}
		
		public void onDisable(){
			PluginDescriptionFile descFile = this.getDescription();
			// Takes out the recipes this plugin added, and no others, once it is disabled.
			removeRecipes();
			log.log(Level.INFO, "AlternativeCooking v{0} diabled!", descFile.getVersion());
		}

	private void Reload(){
		// Removing this plugin's recipes before Recipes() runs means a recipe switched off since the
		// last load is dropped, and one that stays on is added once rather than twice.
		removeRecipes();
		this.reloadConfig();
		PluginDescriptionFile descFile = this.getDescription();
		Recipes();
		log.log(Level.INFO, "AlternativeCooking v{0} reloaded!", descFile.getVersion());
	}
	
	/**
	 * Every branch returns false when the sender lacks the permission or the arguments fit no
	 * case, and Bukkit then shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		if (cmd.getName().equalsIgnoreCase("ac")){
			 // /ac answers only with no arguments; with any argument it drops to the final return
			 // false.
			 if (args.length == 0){
				 PluginDescriptionFile descFile = this.getDescription();
				 sender.sendMessage(ChatColor.AQUA + "[AlternativeCooking v" + descFile.getVersion() + "]");
				 sender.sendMessage(ChatColor.GOLD + "AlternativeCooking v" + descFile.getVersion() + " by " + descFile.getAuthors().toString() + "!");
				 sender.sendMessage(ChatColor.GOLD + "Website: " + descFile.getWebsite());
				 sender.sendMessage(ChatColor.GOLD + "Use " + "/achelp" + " for Hilfe!");
				 return true;
			}
		} else if(cmd.getName().equalsIgnoreCase("achelp")){
			// Missing ac.help skips the help text and leads to return false.
			if (sender.hasPermission("ac.help")) {
				PluginDescriptionFile descFile = this.getDescription();
				sender.sendMessage(ChatColor.AQUA + "[AlternativeCooking v" + descFile.getVersion() + "]");
				sender.sendMessage(ChatColor.GOLD + "/ac: " + ChatColor.WHITE + "Gives a quick info about the plugin.");
				sender.sendMessage(ChatColor.GOLD + "/achelp: " + ChatColor.WHITE + "Shows this text!");
				sender.sendMessage(ChatColor.GOLD + "/acreload: " + ChatColor.WHITE + "Reloads the plugin!");
				sender.sendMessage(ChatColor.GOLD + "/acset <setting> [true|false]:" + ChatColor.WHITE + "Sets the recipe to true or false!");
				return true;
			}
		} else if (cmd.getName().equalsIgnoreCase("acenable")){
			if (sender.hasPermission("ac.enable")){
				// The fallback false means a missing key counts as disabled, so /acenable writes
				// true; /acdisable below uses the opposite fallback. Both commands are gated by
				// ac.enable.
				if (this.getConfig().getBoolean("configuration.enabled", false) == false){
					this.getConfig().set("configuration.enabled" , true);
					// Only the file is changed here; recipes already on the server stay until
					// /acreload rebuilds them.
					this.saveConfig();
					sender.sendMessage(ChatColor.GOLD + "AlternativeCooking has been enabled!");
					sender.sendMessage(ChatColor.GOLD + "Type /acreload to activate it!");
					return true;
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "AlternativeCooking is already enabled!");
					return true;
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("acdisable")){
			if (sender.hasPermission("ac.enable")){
				// With the fallback true, a missing key counts as enabled, so /acdisable writes
				// false.
				if (this.getConfig().getBoolean("configuration.enabled", true) == true){
					this.getConfig().set("configuration.enabled", false);
					this.saveConfig();
					sender.sendMessage(ChatColor.GOLD + "AlternativeCooking has been disabled!");
					sender.sendMessage(ChatColor.GOLD + "Type /acreload to activate it!");
					return true;
				}else{
					sender.sendMessage(ChatColor.DARK_RED + "AlternativeCooking is already disabled!");
					return true;
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("acset")){
			// Any exception in this block, such as a missing first or second argument, is turned
			// into the list of setting names by the catch below.
			if (sender.hasPermission("ac.set")){
				try{
					// "all" is matched ignoring case, and so are the true/false values after it;
					// both then go to set(), where Boolean.valueOf also ignores case.
					if (args[0].equalsIgnoreCase("all")){
						
						if (args[1].equalsIgnoreCase("true")){
							set(args[1]);
							sender.sendMessage(ChatColor.GOLD + "You have settet all to true!");
							sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
							return true;
						} else if (args[1].equalsIgnoreCase("false")){
							set(args[1]);
							sender.sendMessage(ChatColor.GOLD + "You have settet all to false!");
							sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
							return true;
						} else if (args[1].equalsIgnoreCase("false") || args[1].equalsIgnoreCase("true")){
							return false;
						} else {
							sender.sendMessage(ChatColor.DARK_RED + "Only true or false can be set!");
							return true;
						}
					
					}
					// an unknown setting runs past the end of the list and lands in the catch below
					for (int i = 0; i <= list.length; i++) {
						// Here the setting name and the value are compared with equals, so case
						// matters: "/acset Coal true" matches no entry, the loop runs past the end
						// of list, and the catch answers with the setting names.
						if (args[0].equals(list[i])){
							// An accepted value is saved at once under the key built from the
							// matched name, e.g. "/acset saddle false" writes
							// configuration.recipes.saddle-enabled = false.
							if (args[1].equals("true")){
								this.getConfig().set("configuration.recipes." + list[i] + "-enabled", true);
								this.saveConfig();
								sender.sendMessage(ChatColor.GOLD + "You settet: " + list[i] + " to true.");
								sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
								return true;
							} else if (args[1].equals("false")){
								this.getConfig().set("configuration.recipes." + list[i] + "-enabled", false);
								this.saveConfig();
								sender.sendMessage(ChatColor.GOLD + "You settet: " + list[i] + " to false.");
								sender.sendMessage(ChatColor.GOLD + "Reload to activate changes!");
								return true;
							} else {
								sender.sendMessage(ChatColor.DARK_RED + "Only true or false can be set!");
								return true;
							}
						}
						
					}
					return false;
				} catch (Exception e){
					// Sent for missing arguments and for unknown names alike, using the text kept
					// in liste.
					sender.sendMessage(ChatColor.DARK_RED + "Setable things: " + liste);
					return true;
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("acreload")){
			if (sender.hasPermission("ac.reload")){
				// Reload removes this plugin's recipes and adds them again from the freshly read
				// file before the success message is sent.
				Reload();
				PluginDescriptionFile descFile = this.getDescription();
				sender.sendMessage(ChatColor.GOLD + descFile.getName() + " v" +
					descFile.getVersion() + " was succesfully reloaded!");
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Builds every recipe object, adds those whose key is on, then records in added which results
	 * are new on the server. Each recipe is built on every call, whether or not it is added.
	 */
	private void Recipes(){		
		// Snapshot of all results before anything is added; the difference taken at the end tells
		// removeRecipes what this call put in.
		List<ItemStack> before = results();
		//Command Block recipe
				ShapedRecipe command = new ShapedRecipe(new ItemStack(Material.COMMAND));
				// Shaped rows are read top to bottom; each letter stands for the material set for
				// it below, and a space is an empty slot.
				command.shape("AAB", "DEB", "DCC");
				command.setIngredient('A', Material.STONE);
				command.setIngredient('B', Material.WOOD);
				command.setIngredient('C', Material.WOOL);
				command.setIngredient('D', Material.SNOW_BLOCK);
				command.setIngredient('E', Material.REDSTONE);
		
		//other recipes
	        ShapedRecipe leather = new
			ShapedRecipe(new ItemStack(Material.LEATHER));
	        // The four leather shapes put the same 2x2 block of rotten flesh in the top-left,
	        // bottom-left, bottom-right and top-right corners of the 3x3 grid, so the recipe works
	        // wherever the 2x2 is placed.
	        leather.shape("** ", "** ", "   ");
	        leather.setIngredient('*', Material.ROTTEN_FLESH);
	        ShapedRecipe leather2 = new
			ShapedRecipe(new ItemStack(Material.LEATHER));
	        leather2.shape("   ", "** ", "** ");
	        leather2.setIngredient('*', Material.ROTTEN_FLESH);
	        ShapedRecipe leather3 = new
			ShapedRecipe(new ItemStack(Material.LEATHER));
	        leather3.shape("   ", " **", " **");
	        leather3.setIngredient('*', Material.ROTTEN_FLESH);
	        ShapedRecipe leather4 = new
			ShapedRecipe(new ItemStack(Material.LEATHER));
	        leather4.shape(" **", " **", "   ");
	        leather4.setIngredient('*', Material.ROTTEN_FLESH);
	        ShapedRecipe chain_helm = new
			ShapedRecipe(new ItemStack(Material.CHAINMAIL_HELMET));
	        // All four chainmail pieces are iron ingots with one lava bucket in the B slot, and
	        // are added or skipped together under chainmail-enabled.
	        chain_helm.shape("AAA", "ABA", "   ");
	        chain_helm.setIngredient('A', Material.IRON_INGOT);
	        chain_helm.setIngredient('B', Material.LAVA_BUCKET);
		
	        ShapedRecipe chain_chest = new
			ShapedRecipe(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
	        chain_chest.shape("ABA", "AAA", "AAA");
	        chain_chest.setIngredient('A', Material.IRON_INGOT);
	        chain_chest.setIngredient('B', Material.LAVA_BUCKET);
		
	        ShapedRecipe chain_pant = new
			ShapedRecipe(new ItemStack(Material.CHAINMAIL_LEGGINGS));
	        chain_pant.shape("AAA", "ABA", "A A");
	        chain_pant.setIngredient('A', Material.IRON_INGOT);
	        chain_pant.setIngredient('B', Material.LAVA_BUCKET);
		
	        ShapedRecipe chain_boot = new
			ShapedRecipe(new ItemStack(Material.CHAINMAIL_BOOTS));
	        chain_boot.shape("   ","ABA", "A A");
	        chain_boot.setIngredient('A', Material.IRON_INGOT);
	        chain_boot.setIngredient('B', Material.LAVA_BUCKET);
		
	        ShapedRecipe cobweb = new
			ShapedRecipe(new ItemStack(Material.WEB));
	        // Five string in an X make one cobweb, and string2 below turns one cobweb back into
	        // five string, so the pair converts in both directions without loss.
	        cobweb.shape("A A", " A ", "A A");
	        cobweb.setIngredient('A', Material.STRING);
		
	        ShapelessRecipe string = new
			ShapelessRecipe(new ItemStack(Material.STRING, 4));
	        // One wool of any kind gives four string; the ingredient carries no data value here.
	        string.addIngredient(Material.WOOL);
	        ShapelessRecipe string2 = new
			ShapelessRecipe(new ItemStack(Material.STRING, 5));
	        string2.addIngredient(Material.WEB);
	        ShapedRecipe saddle = new
			ShapedRecipe(new ItemStack(Material.SADDLE, 1));
	        // Needs four string, three leather and two iron ingots.
	        saddle.shape("BAB", "BAB", "CAC");
	        saddle.setIngredient('A', Material.LEATHER);
	        saddle.setIngredient('B', Material.STRING);
	        saddle.setIngredient('C', Material.IRON_INGOT);
	        // Four layouts of two seeds and two dirt, each giving two grass blocks, all switched
	        // by grass-enabled.
	        ShapedRecipe grass = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
	        grass.shape("AA ", "BB ", "   ");
	        grass.setIngredient('A', Material.SEEDS);
	        grass.setIngredient('B', Material.DIRT);
	        ShapedRecipe grass2 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
	        grass2.shape("   ", "AA ", "BB ");
	        grass2.setIngredient('A', Material.SEEDS);
	        grass2.setIngredient('B', Material.DIRT);
	        ShapedRecipe grass3 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
	        grass3.shape("   ", " BB", " AA");
	        grass3.setIngredient('A', Material.SEEDS);
	        grass3.setIngredient('B', Material.DIRT);
	        ShapedRecipe grass4 = new ShapedRecipe(new ItemStack(Material.GRASS, 2));
	        grass4.shape(" AA", "   ", " BB");
			grass4.setIngredient('A', Material.SEEDS);
			grass4.setIngredient('B', Material.DIRT);
	        ShapedRecipe mossycob = new ShapedRecipe(new ItemStack(Material.MOSSY_COBBLESTONE));
	        mossycob.shape(" A ", "ABA", " A ");
	        mossycob.setIngredient('A', Material.SEEDS);
	        mossycob.setIngredient('B', Material.COBBLESTONE);
	        // The result carries durability 2 while the ingredient is restricted to data 0 of the
	        // same block, so the result itself does not fit back into this recipe; the next two
	        // brick recipes follow the same pattern with 1 and 3.
	        ShapedRecipe crackedbrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 2));
	        crackedbrick.shape(" A ", "ABA", " A ");
	        crackedbrick.setIngredient('A', Material.FLINT);
	        crackedbrick.setIngredient('B', Material.SMOOTH_BRICK, 0);
	        ShapedRecipe mossybrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 1));
	        mossybrick.shape(" A ", "ABA", " A ");
	        mossybrick.setIngredient('A', Material.SEEDS);
	        mossybrick.setIngredient('B', Material.SMOOTH_BRICK, 0);
	        ShapedRecipe circlebrick = new ShapedRecipe(new ItemStack(Material.SMOOTH_BRICK, 4, (short) 3));
	        circlebrick.shape("BAB", "ABA", "BAB");
	        circlebrick.setIngredient('A', Material.FLINT );
	        circlebrick.setIngredient('B', Material.SMOOTH_BRICK, 0);
	        ShapelessRecipe redstone_dust = new ShapelessRecipe(new ItemStack(Material.REDSTONE));
	        redstone_dust.addIngredient(Material.GLOWSTONE_DUST);
	        // The dye ingredient is tied to one data value through getNewData, so other dyes of
	        // the same material do not match.
	        redstone_dust.addIngredient(Material.INK_SACK.getNewData((byte) 1));
		// Bukkit's FurnaceRecipe takes the result first and the item to smelt second, so each of
		// these turns the refined item back into its ore block, e.g. smelting an iron ingot yields
		// iron ore.
		FurnaceRecipe iron = new FurnaceRecipe(new ItemStack(Material.IRON_ORE, 1), Material.IRON_INGOT, 1);
		FurnaceRecipe coal = new FurnaceRecipe(new ItemStack(Material.COAL_ORE, 1), Material.COAL, 1);
		FurnaceRecipe gold = new FurnaceRecipe(new ItemStack(Material.GOLD_ORE, 1), Material.GOLD_INGOT, 1);
		FurnaceRecipe diamond = new FurnaceRecipe(new ItemStack(Material.DIAMOND_ORE, 1), Material.DIAMOND, 1);
		FurnaceRecipe emerald = new FurnaceRecipe(new ItemStack(Material.EMERALD_ORE, 1), Material.EMERALD, 1);
		FurnaceRecipe redstone = new FurnaceRecipe(new ItemStack(Material.REDSTONE_ORE, 1), Material.REDSTONE, 5);
		FurnaceRecipe lapis = new FurnaceRecipe(new ItemStack(Material.LAPIS_ORE, 1), Material.INK_SACK.getNewData((byte) 4));
		FurnaceRecipe quartz = new FurnaceRecipe(new ItemStack(Material.QUARTZ_ORE, 1), Material.QUARTZ, 1);
				
		
		// Master switch for the recipes below; every check passes true as its fallback, so a key
		// that is absent from the loaded configuration counts as on.
		if (this.getConfig().getBoolean("configuration.enabled", true)){
			if (this.getConfig().getBoolean("configuration.recipes.iron-enabled", true)){
				this.getServer().addRecipe(iron);
			}
			if (this.getConfig().getBoolean("configuration.recipes.coal-enabled", true)){
				this.getServer().addRecipe(coal);
			}
			if (this.getConfig().getBoolean("configuration.recipes.gold-enabled", true)){
				this.getServer().addRecipe(gold);
			}
			if (this.getConfig().getBoolean("configuration.recipes.diamond-enabled", true)){
				this.getServer().addRecipe(diamond);
			}
			if (this.getConfig().getBoolean("configuration.recipes.emerald-enabled", true)){
				this.getServer().addRecipe(emerald);
			}
			if (this.getConfig().getBoolean("configuration.recipes.redstone-enabled", true)){
				this.getServer().addRecipe(redstone);
			}
			if (this.getConfig().getBoolean("configuration.recipes.rotten_flesh-enabled", true)){
				this.getServer().addRecipe(leather);
				this.getServer().addRecipe(leather2);
				this.getServer().addRecipe(leather3);
				this.getServer().addRecipe(leather4);
			}
			if (this.getConfig().getBoolean("configuration.recipes.chainmail-enabled", true)){
				this.getServer().addRecipe(chain_helm);
				this.getServer().addRecipe(chain_chest);
				this.getServer().addRecipe(chain_pant);
				this.getServer().addRecipe(chain_boot);
			}
			if (this.getConfig().getBoolean("configuration.recipes.cobweb-enabled", true)){
				this.getServer().addRecipe(cobweb);
			}
			if (this.getConfig().getBoolean("configuration.recipes.string-enabled", true)){
				this.getServer().addRecipe(string);
				this.getServer().addRecipe(string2);
			}
			if (this.getConfig().getBoolean("configuration.recipes.saddle-enabled", true)){
				this.getServer().addRecipe(saddle);
			}
			if (this.getConfig().getBoolean("configuration.recipes.grass-enabled", true)){
				this.getServer().addRecipe(grass);
				this.getServer().addRecipe(grass2);
				this.getServer().addRecipe(grass3);
				this.getServer().addRecipe(grass4);
			}
			if (this.getConfig().getBoolean("configuration.recipes.mossycobble-enabled", true)){
				this.getServer().addRecipe(mossycob);
			}
			if (this.getConfig().getBoolean("configuration.recipes.crackedbrick-enabled", true)){
				this.getServer().addRecipe(crackedbrick);
			}
			if (this.getConfig().getBoolean("configuration.recipes.mossybrick-enabled", true)){
				this.getServer().addRecipe(mossybrick);
			}
			if (this.getConfig().getBoolean("configuration.recipes.circlebrick-enabled", true)){
				this.getServer().addRecipe(circlebrick);
			}
			if (this.getConfig().getBoolean("configuration.recipes.command-enabled", true)){
				this.getServer().addRecipe(command);
			}
			if (this.getConfig().getBoolean("configuration.recipes.lapis-enabled", true)){
				this.getServer().addRecipe(lapis);
			}
			if (this.getConfig().getBoolean("configuration.recipes.quartz-enabled", true)){
				this.getServer().addRecipe(quartz);
			}
			if (this.getConfig().getBoolean("configuration.recipes.redstone_dust-enabled", true)){
				this.getServer().addRecipe(redstone_dust);
			}
			
		}
		// Called outside the master switch, so spawner recipes depend only on spawner-enabled, not
		// on configuration.enabled.
		spawner();
		// added is rebuilt from scratch on each call, so whatever it held before is replaced.
		added = results();
		for (ItemStack result : before) {
			// List.remove drops one equal entry per call, so this subtracts counts: if the server
			// held 300 results and now holds 305, the 300 old ones are taken out and the 5 new
			// ones stay. The 16 sheep spawner recipes share one result, so 16 equal entries stay.
			added.remove(result);
		}
	}
	
	/**
	 * The result of every recipe the server holds.
	 */
	private List<ItemStack> results(){
		// ItemStack equality is what later matches these results, so two recipes with the same
		// item, amount and data produce entries that cannot be told apart.
		List<ItemStack> results = new ArrayList<ItemStack>();
		for (Iterator<Recipe> it = this.getServer().recipeIterator(); it.hasNext();) {
			// Only the result is kept; shapes and ingredients are not recorded.
			results.add(it.next().getResult());
		}
		return results;
	}
	
	/**
	 * Takes out of the server one recipe for each result in added.
	 */
	private void removeRecipes(){
		// Walks the server's recipes and, for each whose result is still in added, removes that
		// entry and the recipe through the iterator. Since each match consumes one entry, 16 equal
		// sheep spawner entries take out 16 recipes with that result and then stop matching.
		for (Iterator<Recipe> it = this.getServer().recipeIterator(); it.hasNext();) {
			if (added.remove(it.next().getResult())) {
				// Removing through the iterator avoids changing the recipe list while it is being
				// walked.
				it.remove();
			}
		}
	}
	
		/**
		 * Registers a default for each key and writes them all to config.yml; onEnable calls it
		 * only when the file is missing. iron, coal, gold, string, saddle and the master switch
		 * start on; every other recipe group starts off.
		 */
		private void loadConfig(){
			String path1 = "configuration.enabled";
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
			String path21 = "configuration.recipes.redstone_dust-enabled";
			this.getConfig().addDefault(path21, false);
			String path22 = "configuration.recipes.spawner-enabled";
			this.getConfig().addDefault(path22, false);
			
			// copyDefaults(true) makes saveConfig write the defaults into the file itself rather
			// than keeping them only in memory.
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
	}

	/**
	 * Builds the spawner recipes and adds all 41 of them when spawner-enabled is on, or none when
	 * it is off. Each one is iron fencing around one item, and the result's durability is the same
	 * value that appears in the spawner array.
	 */
	private void spawner() {
			//Creeper Spawner
			ShapedRecipe spawner1 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 50));
			// Most spawner recipes use this ring of eight iron fence slots around one centre item.
			spawner1.shape("AAA", "ABA", "AAA");
			spawner1.setIngredient('A', Material.IRON_FENCE);
			spawner1.setIngredient('B', Material.SULPHUR);
		//Skeleton Spawner
			ShapedRecipe spawner2 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 51));
			spawner2.shape("AAA", "ABA", "AAA");
			spawner2.setIngredient('A', Material.IRON_FENCE);
			spawner2.setIngredient('B', Material.ARROW);
		//Spider Spawner
			ShapedRecipe spawner3 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 52));
			spawner3.shape("AAA", "ABA", "AAA");
			spawner3.setIngredient('A', Material.IRON_FENCE);
			spawner3.setIngredient('B', Material.SPIDER_EYE);
		//Zombie Spawner
			ShapedRecipe spawner4 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 54));
			spawner4.shape("AAA", "ABA", "AAA");
			spawner4.setIngredient('A', Material.IRON_FENCE);
			spawner4.setIngredient('B', Material.ROTTEN_FLESH);
		//Slime Spawner
			ShapedRecipe spawner5 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 55));
			spawner5.shape("AAA", "ABA", "AAA");
			spawner5.setIngredient('A', Material.IRON_FENCE);
			spawner5.setIngredient('B', Material.SLIME_BALL);
		//Ghast Spawner
			ShapedRecipe spawner6 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 56));
			spawner6.shape("AAA", "ABA", "AAA");
			spawner6.setIngredient('A', Material.IRON_FENCE);
			spawner6.setIngredient('B', Material.GHAST_TEAR);
			//Pig Zombie Spawner
			ShapedRecipe spawner7 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 57));
			spawner7.shape("AAA", "ABA", "AAA");
			spawner7.setIngredient('A', Material.IRON_FENCE);
			spawner7.setIngredient('B', Material.GOLD_NUGGET);
			//Enderman Spawner
			ShapedRecipe spawner8 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 58));
			spawner8.shape("AAA", "ABA", "AAA");
			spawner8.setIngredient('A', Material.IRON_FENCE);
			spawner8.setIngredient('B', Material.ENDER_PEARL);
			//Cave Spider Spawner
			ShapedRecipe spawner9 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 59));
			spawner9.shape("AAA", "ABA", "AAA");
			spawner9.setIngredient('A', Material.IRON_FENCE);
			spawner9.setIngredient('B', Material.FERMENTED_SPIDER_EYE);
			//Silverfish Spawner
			ShapedRecipe spawner10 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 60));
			spawner10.shape("AAA", "ABA", "AAA");
			spawner10.setIngredient('A', Material.IRON_FENCE);
			spawner10.setIngredient('B', Material.COOKED_FISH);
			//Blaze Spawner
			ShapedRecipe spawner11 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 61));
			spawner11.shape("AAA", "ABA", "AAA");
			spawner11.setIngredient('A', Material.IRON_FENCE);
			spawner11.setIngredient('B', Material.BLAZE_ROD);
			//Magma Cube Spawner
			ShapedRecipe spawner12 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 62));
			spawner12.shape("AAA", "ABA", "AAA");
			spawner12.setIngredient('A', Material.IRON_FENCE);
			spawner12.setIngredient('B', Material.MAGMA_CREAM);
			//Bat Spawner
			ShapedRecipe spawner13 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 65));
			spawner13.shape("AAA", "ABA", "AAA");
			spawner13.setIngredient('A', Material.IRON_FENCE);
			spawner13.setIngredient('B', Material.OBSIDIAN);
			//Witch Spawner
			ShapedRecipe spawner14 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 66));
			// The witch recipe differs: an emerald at the top centre and two sticks down the
			// middle column, iron fencing on both sides.
			spawner14.shape("ACA", "ABA", "ABA");
			spawner14.setIngredient('A', Material.IRON_FENCE);
			spawner14.setIngredient('B', Material.STICK);
			spawner14.setIngredient('C', Material.EMERALD);
			//Pig Spawner
			ShapedRecipe spawner15 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 90));
			spawner15.shape("AAA", "ABA", "AAA");
			spawner15.setIngredient('A', Material.IRON_FENCE);
			spawner15.setIngredient('B', Material.PORK);
			//Sheep Spawner
			ShapedRecipe spawner16 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16.shape("AAA", "ABA", "AAA");
			spawner16.setIngredient('A', Material.IRON_FENCE);
			spawner16.setIngredient('B', Material.WOOL);
			//Colored Sheep Spawner
			ShapedRecipe spawner16_1 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_1.shape("AAA", "ABA", "AAA");
			spawner16_1.setIngredient('A', Material.IRON_FENCE);
			spawner16_1.setIngredient('B', Material.WOOL.getNewData((byte) 1));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_2 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_2.shape("AAA", "ABA", "AAA");
			spawner16_2.setIngredient('A', Material.IRON_FENCE);
			spawner16_2.setIngredient('B', Material.WOOL.getNewData((byte) 2));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_3 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_3.shape("AAA", "ABA", "AAA");
			spawner16_3.setIngredient('A', Material.IRON_FENCE);
			spawner16_3.setIngredient('B', Material.WOOL.getNewData((byte) 3));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_4 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_4.shape("AAA", "ABA", "AAA");
			spawner16_4.setIngredient('A', Material.IRON_FENCE);
			spawner16_4.setIngredient('B', Material.WOOL.getNewData((byte) 4));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_5 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_5.shape("AAA", "ABA", "AAA");
			spawner16_5.setIngredient('A', Material.IRON_FENCE);
			spawner16_5.setIngredient('B', Material.WOOL.getNewData((byte) 5));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_6 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_6.shape("AAA", "ABA", "AAA");
			spawner16_6.setIngredient('A', Material.IRON_FENCE);
			spawner16_6.setIngredient('B', Material.WOOL.getNewData((byte) 6));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_7 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_7.shape("AAA", "ABA", "AAA");
			spawner16_7.setIngredient('A', Material.IRON_FENCE);
			spawner16_7.setIngredient('B', Material.WOOL.getNewData((byte) 7));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_8 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_8.shape("AAA", "ABA", "AAA");
			spawner16_8.setIngredient('A', Material.IRON_FENCE);
			spawner16_8.setIngredient('B', Material.WOOL.getNewData((byte) 8));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_9 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_9.shape("AAA", "ABA", "AAA");
			spawner16_9.setIngredient('A', Material.IRON_FENCE);
			spawner16_9.setIngredient('B', Material.WOOL.getNewData((byte) 9));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_10 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_10.shape("AAA", "ABA", "AAA");
			spawner16_10.setIngredient('A', Material.IRON_FENCE);
			spawner16_10.setIngredient('B', Material.WOOL.getNewData((byte) 10));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_11 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_11.shape("AAA", "ABA", "AAA");
			spawner16_11.setIngredient('A', Material.IRON_FENCE);
			spawner16_11.setIngredient('B', Material.WOOL.getNewData((byte) 11));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_12 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_12.shape("AAA", "ABA", "AAA");
			spawner16_12.setIngredient('A', Material.IRON_FENCE);
			spawner16_12.setIngredient('B', Material.WOOL.getNewData((byte) 12));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_13 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_13.shape("AAA", "ABA", "AAA");
			spawner16_13.setIngredient('A', Material.IRON_FENCE);
			spawner16_13.setIngredient('B', Material.WOOL.getNewData((byte) 13));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_14 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_14.shape("AAA", "ABA", "AAA");
			spawner16_14.setIngredient('A', Material.IRON_FENCE);
			spawner16_14.setIngredient('B', Material.WOOL.getNewData((byte) 14));
			//Colored Sheep Spawner
			ShapedRecipe spawner16_15 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 91));
			spawner16_15.shape("AAA", "ABA", "AAA");
			spawner16_15.setIngredient('A', Material.IRON_FENCE);
			spawner16_15.setIngredient('B', Material.WOOL.getNewData((byte) 15));
			//Cow Spawner
			ShapedRecipe spawner17 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 92));
			spawner17.shape("AAA", "ABA", "AAA");
			spawner17.setIngredient('A', Material.IRON_FENCE);
			spawner17.setIngredient('B', Material.LEATHER);
			//Chicken Spawner
			ShapedRecipe spawner18 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 93));
			spawner18.shape("AAA", "ABA", "AAA");
			spawner18.setIngredient('A', Material.IRON_FENCE);
			spawner18.setIngredient('B', Material.FEATHER);
			//Squid Spawner
			ShapedRecipe spawner19 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 94));
			spawner19.shape("AAA", "ABA", "AAA");
			spawner19.setIngredient('A', Material.IRON_FENCE);
			spawner19.setIngredient('B', Material.INK_SACK);
			//Wolf Spawner
			ShapedRecipe spawner20 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 95));
			spawner20.shape("AAA", "ABA", "AAA");
			spawner20.setIngredient('A', Material.IRON_FENCE);
			spawner20.setIngredient('B', Material.BONE);
			//MushroomCow Spawner
			ShapedRecipe spawner21 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 96));
			spawner21.shape("AAA", "ABA", "AAA");
			spawner21.setIngredient('A', Material.IRON_FENCE);
			spawner21.setIngredient('B', Material.BROWN_MUSHROOM);
			//MushroomCow Spawner
			ShapedRecipe spawner21_1 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 96));
			spawner21_1.shape("AAA", "ABA", "AAA");
			spawner21_1.setIngredient('A', Material.IRON_FENCE);
			spawner21_1.setIngredient('B', Material.RED_MUSHROOM);
			//Snowman Spawner
			ShapedRecipe spawner22 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 97));
			spawner22.shape("AAA", "ABA", "AAA");
			spawner22.setIngredient('A', Material.IRON_FENCE);
			spawner22.setIngredient('B', Material.SNOW);
			//Ocelot Spawner
			ShapedRecipe spawner23 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 98));
			spawner23.shape("AAA", "ABA", "AAA");
			spawner23.setIngredient('A', Material.IRON_FENCE);
			spawner23.setIngredient('B', Material.RAW_FISH);
			//Iron Golem Spawner
			ShapedRecipe spawner24 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 99));
			spawner24.shape("AAA", "ABA", "AAA");
			spawner24.setIngredient('A', Material.IRON_FENCE);
			spawner24.setIngredient('B', Material.IRON_BLOCK);
			//Villager Spawner
			ShapedRecipe spawner25 = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1, (short) 120));
			spawner25.shape("AAA", "ABA", "AAA");
			spawner25.setIngredient('A', Material.IRON_FENCE);
			spawner25.setIngredient('B', Material.EMERALD);
			
			// The fallback true applies only when the key is absent; loadConfig's default for this
			// key is false.
			if (this.getConfig().getBoolean("configuration.recipes.spawner-enabled", true)){
				this.getServer().addRecipe(spawner1);
				this.getServer().addRecipe(spawner2);
				this.getServer().addRecipe(spawner3);
				this.getServer().addRecipe(spawner4);
				this.getServer().addRecipe(spawner5);
				this.getServer().addRecipe(spawner6);
				this.getServer().addRecipe(spawner7);
				this.getServer().addRecipe(spawner8);
				this.getServer().addRecipe(spawner9);
				this.getServer().addRecipe(spawner10);
				this.getServer().addRecipe(spawner11);
				this.getServer().addRecipe(spawner12);
				this.getServer().addRecipe(spawner13);	
				this.getServer().addRecipe(spawner14);
				this.getServer().addRecipe(spawner15);
				this.getServer().addRecipe(spawner16);
				this.getServer().addRecipe(spawner16_1);
				this.getServer().addRecipe(spawner16_2);
				this.getServer().addRecipe(spawner16_3);
				this.getServer().addRecipe(spawner16_4);
				this.getServer().addRecipe(spawner16_5);
				this.getServer().addRecipe(spawner16_6);
				this.getServer().addRecipe(spawner16_7);
				this.getServer().addRecipe(spawner16_8);
				this.getServer().addRecipe(spawner16_9);
				this.getServer().addRecipe(spawner16_10);
				this.getServer().addRecipe(spawner16_11);
				this.getServer().addRecipe(spawner16_12);
				this.getServer().addRecipe(spawner16_13);
				this.getServer().addRecipe(spawner16_14);
				this.getServer().addRecipe(spawner16_15);
				this.getServer().addRecipe(spawner17);
				this.getServer().addRecipe(spawner18);
				this.getServer().addRecipe(spawner19);
				this.getServer().addRecipe(spawner20);
				this.getServer().addRecipe(spawner21);
				this.getServer().addRecipe(spawner21_1);
				this.getServer().addRecipe(spawner22);
				this.getServer().addRecipe(spawner23);
				this.getServer().addRecipe(spawner24);
				this.getServer().addRecipe(spawner25);
				}
			}
			

		/**
		 * Writes the same boolean under every name in list and saves after each one, 20 writes for
		 * the 20 names. Values other than "true" in any case become false through Boolean.valueOf.
		 */
		private void set(String setto){
		for (int i = 0; i < list.length; i++) {
			
			// Keys outside list, such as quartz-enabled and the master switch, keep their current
			// values.
			this.getConfig().set("configuration.recipes." + list[i] + "-enabled", Boolean.valueOf(setto));
			this.saveConfig();
			
		}
    }
	 
	 
	/**
	 * Passes each block placement with the placing player to prüfen.
	 */
	@EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        // The block and the player are read from the event and handed on unchanged.
        prüfen(block, player);
    }
	
	/**
	 * Compares the placed block's type id together with the held item's durability against each
	 * spawner entry in turn, and on a match sets the block's spawned type from the Mob found by
	 * name[i].
	 */
	private void prüfen(Block block, Player player) {
		//SPAWNER
			for (int i = 0; i < spawner.length; i++) {
				// The same string is built on every pass because neither the block nor the held
				// item changes inside the loop.
				String test = block.getTypeId() + ":" + player.getItemInHand().getDurability();
				// Sent inside the loop, so the player gets this line once per pass, 25 times for
				// each placed block.
				player.sendMessage("ID: " + test);
	        // For example a block with type id 52 placed while holding durability 90 gives
	        // "52:90", which matches index 14 of spawner, and name[14] is "Pig".
	        if(test.equals("52:" + spawner[i])) {
	        // The cast below assumes the block's state is a CreatureSpawner; any other state type
	        // throws a ClassCastException.
	        Mob mob = Mob.fromName(name[i]);
	        ((CreatureSpawner) block.getState()).setSpawnedType(mob.getType());
		}
	}
}
}
