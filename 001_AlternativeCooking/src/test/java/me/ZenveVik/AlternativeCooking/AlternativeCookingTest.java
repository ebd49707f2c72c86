/*
 * Runs the 0.1 plug-in end to end. Each test starts StandInServer from the compiled classes in
 * target/classes, with the temporary folder as its root, and feeds it console lines. It then
 * checks the captured text and the config.yml left under plugins/AlternativeCooking. writeConfig
 * must come before run, so that the plug-in reads the prepared file when it enables.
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
     * JUnit gives every test a new empty folder and deletes it afterwards, so a test starts with
     * no config.yml unless it writes one.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Holds the last server started, so a test can still query it after run returns, as the
     * disable check does with getRecipes.
     */
    private StandInServer server;

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server = StandInServer.run(new File("target/classes"), dir.getRoot(), true,
                new StringReader(String.join("\n", lines)), new PrintStream(out, true, "UTF-8"));
        // Decoded as UTF-8 to match the PrintStream above, which the umlaut in the German replies
        // needs.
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
    public void enableWritesEveryDefaultAndRegistersTheSwitchedOnRecipes() throws Exception {
        String out = run("recipes");
        String config = readConfig();
        assertTrue(config.contains("serializer: 598d4c200461b81522a3328565c25f7c"));
        // Twenty pieces mean nineteen "-enabled: " keys; a global "enabled:" key, which has a
        // space rather than a dash before it, would not be counted.
        assertEquals(20, config.split("-enabled: ").length);
        assertTrue(config.contains("iron-enabled: true") && config.contains("diamond-enabled: false"));
        // Recipes print result first, so these furnace lines turn ingots and coal back into ores;
        // five recipes in all.
        assertTrue(out.contains("5 recipes\n  furnace 1 IRON_ORE <- IRON_INGOT:1\n  furnace 1 COAL_ORE <- COAL:1\n"
                + "  furnace 1 GOLD_ORE <- GOLD_INGOT:1\n  shapeless 4 STRING [WOOL]\n  shaped 1 SADDLE"));
    }

    @Test
    public void enableWritesAConfigWithoutMarkerAnewFromTheDefaults() throws Exception {
        // Without the serializer line these switches are thrown away: coal comes back on and
        // diamond off, as the defaults have them.
        writeConfig("configuration:\n  recipes:\n    coal-enabled: false\n    diamond-enabled: true\n");
        String out = run("recipes");
        String config = readConfig();
        assertTrue(config.contains("serializer: 598d4c200461b81522a3328565c25f7c"));
        assertTrue(config.contains("coal-enabled: true") && config.contains("diamond-enabled: false"));
        assertTrue(out.contains("5 recipes") && out.contains("COAL_ORE") && !out.contains("DIAMOND_ORE"));
    }

    @Test
    public void acreloadAndDisableRemoveThePluginsRecipesAndNoOthers() throws Exception {
        // A recipe from outside the plug-in, added before start, has to outlast both the reload
        // and the disable at shutdown.
        Recipe other = new ShapelessRecipe(new ItemStack(Material.SLIME_BALL)).addIngredient(Material.SNOW);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server = new StandInServer(new PrintStream(out, true, "UTF-8"));
        server.addRecipe(other);
        server.start(new File("target/classes"), dir.getRoot(), true, new StringReader("/acreload\nrecipes"));
        // Six is the plug-in's five plus this one, so /acreload removed its old recipes before
        // adding them again instead of doubling them.
        assertTrue(out.toString("UTF-8").contains("6 recipes\n  shapeless 1 SLIME_BALL [SNOW]\n"));
        // After the run only the foreign recipe is left, so disabling removed exactly the
        // plug-in's recipes.
        assertEquals(Arrays.asList(other), server.getRecipes());
    }

    @Test
    public void acShowsVersionAuthorAndWebsiteAndWithArgumentsItsUsage() throws Exception {
        // "/ac x" gets only the usage line "/ac", and the reply to "ac" without a slash carries
        // the [Console] prefix.
        String out = run("/ac", "/ac x", "ac");
        assertTrue(out.contains("[Player] [AlternativeCooking v0.1]\n[Player] AlternativeCooking v0.1 by [ZenveVik]!\n"
                + "[Player] Website: AlternativeCooking plug-in\n[Player] Benutze /achelp f\u00fcr Hilfe!\n[Player] /ac\n"));
        assertTrue(out.contains("[Console] Benutze /achelp f\u00fcr Hilfe!\n"));
    }

    @Test
    public void achelpListsTheCommands() throws Exception {
        String out = run("/achelp");
        assertTrue(out.contains("[Player] /ac: Gibt dir ein paar Info's zum Plugin.\n[Player] /achelp: Zeigt diese Nachricht!\n"
                + "[Player] /acreload: Reloaded AlternativeCooking!\n[Player] /acset <setting> <true/false>:Setzt das Rezept an/aus!\n"));
    }

    @Test
    public void acsetSavesTheSwitchAndRefusesWrongInput() throws Exception {
        // "Coal" is refused with the list of settable names, so names match case-sensitively;
        // "yes" is refused as neither true nor false; a missing value gets the usage line.
        String out = run("/acset coal false", "/acset Coal true", "/acset coal yes", "/acset coal");
        // Still false: none of the three refused commands changed the saved switch.
        assertTrue(readConfig().contains("coal-enabled: false"));
        assertTrue(out.contains("[Player] You settet: coal to false.\n[Player] Reload to activate changes!\n"
                + "[Player] Setable things: lapis, coal, iron,"));
        assertTrue(out.contains("[Player] Only true or false can be set!\n[Player] /acset <setting> <true/false>\n"));
    }

    @Test
    public void acreloadRegistersTheSavedSwitchesOnceWithoutUsageLine() throws Exception {
        String out = run("/acset coal false", "/acreload", "recipes");
        // The listing follows the reload message directly, so no usage line came after it; four is
        // the five defaults less coal.
        assertTrue(out.contains("[Player] AlternativeCooking v0.1 wurde reloaded!\n4 recipes\n"));
        assertFalse(out.contains("COAL_ORE"));
    }

    @Test
    public void recipesFollowTheGlobalSwitchAndAreWrittenAsGiven() throws Exception {
        // Both files keep the serializer line, since a file without it is rewritten from the
        // defaults.
        writeConfig("serializer: 598d4c200461b81522a3328565c25f7c\nconfiguration:\n  enabled: false\n  recipes:\n    lapis-enabled: true\n");
        // The global switch being off wins over lapis being on; the leading newline stops a count
        // such as 10 from matching.
        assertTrue(run("recipes").contains("\n0 recipes\n"));
        writeConfig("serializer: 598d4c200461b81522a3328565c25f7c\nconfiguration:\n  recipes:\n    lapis-enabled: true\n");
        assertTrue(run("recipes").contains("  furnace 1 LAPIS_ORE <- INK_SACK:4\n"));
    }
}
