/*
 * Runs the 0.2 plug-in through StandInServer once per run call, with the first argument deciding
 * whether the joining player is an operator. Each test checks the captured console text and the
 * saved config.yml. Runs within one test share the temporary folder, so a later run reads what an
 * earlier one saved. Counts come from the recipe listing or from splitting the text on a marker,
 * where n pieces mean n-1 matches.
 */
package me.ZenveVik.AlternativeCooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Each job of the plug-in, run through the stand-in server's console as a player would. */
public class AlternativeCookingTest {
    /**
     * The line an operator gets on joining while spawner crafting is switched on.
     */
    private static final String WARNING = "[Player] WARNING: Spawnercrafting(Beta) is enabled!";
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private StandInServer server;

    /**
     * With op false the joining player is not an operator, which shows what a player without
     * permissions gets.
     */
    private String run(boolean op, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server = StandInServer.run(new File("target/classes"), dir.getRoot(), op,
                new StringReader(String.join("\n", lines)), new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    private File config() {
        return new File(dir.getRoot(), "plugins/AlternativeCooking/config.yml");
    }

    private String readConfig() throws Exception {
        return new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
    }

    private void writeConfig(String yaml) throws Exception {
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void enableWritesDefaultsRegistersListenersAndSwitchedOnRecipes() throws Exception {
        String out = run(true, "recipes", "place STONE");
        String config = readConfig();
        // Twenty-two pieces mean twenty-one "-enabled: " switches in the written defaults.
        assertEquals(22, config.split("-enabled: ").length);
        assertTrue(config.contains("spawner-enabled: false") && config.contains("redstone_dust-enabled: false"));
        // The join broadcast is left as it is while spawner crafting is off.
        assertTrue(out.contains("[Broadcast] Player joined the game.\n"));
        // STONE has id 1 in Material, and no number was given to place, so the reply is 1:0.
        assertTrue(out.contains("[Player] ID: 1:0\n"));
        // Six recipes now, the new one turning a cobweb into five string.
        assertTrue(out.contains("6 recipes\n  furnace 1 IRON_ORE <- IRON_INGOT:1\n  furnace 1 COAL_ORE <- COAL:1\n"
                + "  furnace 1 GOLD_ORE <- GOLD_INGOT:1\n  shapeless 4 STRING [WOOL]\n  shapeless 5 STRING [WEB]\n"
                + "  shaped 1 SADDLE"));
    }

    @Test
    public void acreloadAndDisableRemoveThePluginsRecipesAndNoOthers() throws Exception {
        Recipe other = new ShapelessRecipe(new ItemStack(Material.SLIME_BALL)).addIngredient(Material.SNOW);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server = new StandInServer(new PrintStream(out, true, "UTF-8"));
        server.addRecipe(other);
        server.start(new File("target/classes"), dir.getRoot(), true, new StringReader("/acreload\nrecipes"));
        // Seven is the plug-in's six plus the foreign recipe, so reloading did not double
        // anything.
        assertTrue(out.toString("UTF-8").contains("7 recipes\n  shapeless 1 SLIME_BALL [SNOW]\n"));
        assertEquals(Arrays.asList(other), server.getRecipes());
    }

    @Test
    public void acShowsVersionAuthorAndWebsite() throws Exception {
        assertTrue(run(true, "/ac").contains("[Player] [AlternativeCooking v0.2]\n[Player] AlternativeCooking v0.2 by [ZenveVik]!\n"
                + "[Player] Website: AlternativeCooking plug-in\n[Player] Use /achelp for Hilfe!\n"));
    }

    @Test
    public void achelpNeedsItsPermission() throws Exception {
        assertTrue(run(true, "/achelp").contains("[Player] /ac: Gives a quick info about the plugin.\n[Player] /achelp: Shows this text!\n"
                + "[Player] /acreload: Reloads the plugin!\n[Player] /acset <setting> [true|false]:Sets the recipe to true or false!\n"));
        // Without the permission the only reply is the line "/achelp", and nothing follows the
        // shutdown line.
        assertTrue(run(false, "/achelp").endsWith("game.\n[Player] /achelp\n[INFO] AlternativeCooking v0.2 diabled!\n"));
    }

    @Test
    public void acdisableAndAcenableFlipTheGlobalSwitch() throws Exception {
        // The second /acdisable finds the switch already off and says so.
        String out = run(true, "/acdisable", "/acdisable");
        assertTrue(readConfig().contains("  enabled: false"));
        assertTrue(out.contains("[Player] AlternativeCooking has been disabled!\n[Player] Type /acreload to activate it!\n"
                + "[Player] AlternativeCooking is already disabled!\n"));
        out = run(true, "/acenable", "/acenable");
        assertTrue(readConfig().contains("  enabled: true"));
        assertTrue(out.contains("[Player] AlternativeCooking has been enabled!\n[Player] Type /acreload to activate it!\n"
                + "[Player] AlternativeCooking is already enabled!\n"));
        // A non-operator gets only the line "/acdisable"; the check below shows the true saved by
        // the previous run is untouched.
        assertTrue(run(false, "/acdisable").contains("[Player] /acdisable\n"));
        assertTrue(readConfig().contains("  enabled: true"));
    }

    @Test
    public void acsetSavesOneOrAllSwitchesAndRefusesWrongInput() throws Exception {
        String out = run(true, "/acset redstone_dust true");
        assertTrue(out.contains("[Player] You settet: redstone_dust to true.\n[Player] Reload to activate changes!\n"));
        assertTrue(readConfig().contains("redstone_dust-enabled: true") && readConfig().contains("spawner-enabled: false"));
        assertTrue(run(true, "/acset all true").contains("[Player] You have settet all to true!\n"));
        // Twenty-one pieces mean twenty switches now read true, as many as the settable names
        // listed below.
        assertEquals(21, readConfig().split("-enabled: true").length);
        // "foo" and the bare "/acset" each get the list of settable names, while "coal yes" and
        // "all yes" each get the true-or-false refusal, in that order.
        out = run(true, "/acset foo true", "/acset coal yes", "/acset all yes", "/acset");
        assertTrue(out.contains("[Player] Setable things: lapis, coal, iron, gold, redstone, emerald, diamond, rotten_flesh, cobweb,"
                + " string, saddle, chainmail, grass, mossycobble, crackedbrick, mossybrick, circlebrick, command, redstone_dust, spawner\n"
                + "[Player] Only true or false can be set!\n[Player] Only true or false can be set!\n[Player] Setable things: "));
    }

    @Test
    public void acreloadRegistersEverySwitchedOnRecipeOnce() throws Exception {
        // "acreload" without a slash is answered on the console and "/acreload" to the player,
        // before the recipes are listed.
        String out = run(true, "/acset all true", "acreload", "/acreload", "recipes");
        assertTrue(out.contains("[Console] AlternativeCooking v0.2 was succesfully reloaded!\n"));
        // Seventy recipes with every switch on, forty-one of them for spawners as counted below.
        assertTrue(out.contains("[Player] AlternativeCooking v0.2 was succesfully reloaded!\n70 recipes\n"));
        assertFalse(out.contains("[Player] /acreload"));
        assertEquals(41, out.split("  shaped 1 MOB_SPAWNER").length - 1);
    }

    @Test
    public void joinWarnsAnOperatorWhileSpawnerCraftingIsOn() throws Exception {
        // With the default config spawner crafting is off, so an operator sees no warning.
        assertFalse(run(true).contains(WARNING));
        writeConfig("configuration:\n  recipes:\n    spawner-enabled: true\n");
        String out = run(true);
        // With spawner crafting on, a note is appended to the join broadcast itself.
        assertTrue(out.contains("[Broadcast] Player joined the game. [AlternativeCooking]: Spawnercrafting(Beta) enabled"));
        assertTrue(out.contains(WARNING + "\n[Player] Spawnercrafting is not fully functionally so use it on own risk!\n"));
        // The same config is still in the folder, but a non-operator is not warned.
        assertFalse(run(false).contains(WARNING));
    }

    @Test
    public void placedSpawnerSpawnsTheMobItWasCraftedFor() throws Exception {
        // The test expects 50 to give a creeper spawner, 120 a villager one and no number a pig
        // one; a stone block only reports its placement.
        String out = run(true, "place MOB_SPAWNER 50", "place MOB_SPAWNER 120", "place MOB_SPAWNER", "place STONE 50");
        // 52 is MOB_SPAWNER's id in Material and 50 the number given to place.
        assertTrue(out.contains("[Player] ID: 52:50\n"));
        assertTrue(out.contains("placed MOB_SPAWNER, spawns CREEPER\n") && out.contains("placed MOB_SPAWNER, spawns VILLAGER\n"));
        assertTrue(out.contains("placed MOB_SPAWNER, spawns PIG\n") && out.contains("placed STONE\n"));
        // No line at SEVERE level, so none of the four placements logged an error.
        assertFalse(out.contains("SEVERE"));
    }

    @Test
    public void spawnerRecipesFollowOnlyTheirOwnSwitch() throws Exception {
        // The global switch is off, but spawner recipes are still registered because they follow
        // only their own switch.
        writeConfig("configuration:\n  enabled: false\n  recipes:\n    spawner-enabled: true\n");
        String out = run(true, "recipes");
        assertTrue(out.contains("\n41 recipes\n"));
        assertEquals(41, out.split("  shaped 1 MOB_SPAWNER").length - 1);
    }
}
