/*
 * Links each spawner mob name to the entity type a spawner of that mob is set to, one constant per
 * mob. fromName is the enum's valueOf, so a name must match a constant exactly, case included. An
 * unknown name throws IllegalArgumentException, and null throws NullPointerException.
 */
package me.ZenveVik.AlternativeCooking;

import org.bukkit.entity.EntityType;

/**
 * The mobs a crafted spawner can hold, under the names in AlternativeCooking's name array.
 */
public enum Mob {
	Creeper(EntityType.CREEPER), Skeleton(EntityType.SKELETON), Spider(EntityType.SPIDER),
	Zombie(EntityType.ZOMBIE), Slime(EntityType.SLIME), Ghast(EntityType.GHAST),
	PigZombie(EntityType.PIG_ZOMBIE), Enderman(EntityType.ENDERMAN), CaveSpider(EntityType.CAVE_SPIDER),
	Silverfish(EntityType.SILVERFISH), Blaze(EntityType.BLAZE), MagmaCube(EntityType.MAGMA_CUBE),
	Bat(EntityType.BAT), Witch(EntityType.WITCH), Pig(EntityType.PIG), Sheep(EntityType.SHEEP),
	Cow(EntityType.COW), Chicken(EntityType.CHICKEN), Squid(EntityType.SQUID), Wolf(EntityType.WOLF),
	MushroomCow(EntityType.MUSHROOM_COW), Snowman(EntityType.SNOWMAN), Ocelot(EntityType.OCELOT),
	IronGolem(EntityType.IRON_GOLEM), Villager(EntityType.VILLAGER);
	
	private final EntityType type;
	
	Mob(EntityType type) {
		this.type = type;
	}
	
	public static Mob fromName(String name) {
		return valueOf(name);
	}
	
	public EntityType getType() {
		return type;
	}
}
