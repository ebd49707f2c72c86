// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit;

import org.bukkit.material.MaterialData;

/** The block and item types that the plug-ins name, each with its numeric id in the game. */
public enum Material {
    STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16),
    LAPIS_ORE(21), WEB(30), WOOL(35), BROWN_MUSHROOM(39), RED_MUSHROOM(40), IRON_BLOCK(42),
    MOSSY_COBBLESTONE(48), OBSIDIAN(49), MOB_SPAWNER(52), DIAMOND_ORE(56), REDSTONE_ORE(73), SNOW(78),
    SNOW_BLOCK(80), SMOOTH_BRICK(98), IRON_FENCE(101), EMERALD_ORE(129), COMMAND(137), QUARTZ_ORE(153),
    ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STICK(280), STRING(287),
    FEATHER(288), SULPHUR(289), SEEDS(295), CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303),
    CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), FLINT(318), PORK(319), LAVA_BUCKET(327), SADDLE(329),
    REDSTONE(331), LEATHER(334), SLIME_BALL(341), GLOWSTONE_DUST(348), RAW_FISH(349), COOKED_FISH(350),
    INK_SACK(351), BONE(352), ROTTEN_FLESH(367), ENDER_PEARL(368), BLAZE_ROD(369), GHAST_TEAR(370),
    GOLD_NUGGET(371), SPIDER_EYE(375), FERMENTED_SPIDER_EYE(376), MAGMA_CREAM(378), EMERALD(388),
    QUARTZ(406);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** This material with the given data value, such as the colour of wool or dye. */
    public MaterialData getNewData(byte data) {
        // Always a plain MaterialData here; Bukkit builds the material's own data class, such as
        // Wool.
        return new MaterialData(this, data);
    }
}
