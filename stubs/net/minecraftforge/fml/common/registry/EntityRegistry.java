// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry {
	public record ModEntity(Class<?> entity, String name, int id, Object mod, int range, int frequency, boolean velocityUpdates) {
	}

	public record Spawn(Class<?> entity, int weight, int min, int max, EnumCreatureType type, BiomeGenBase[] biomes) {
	}

	public static final List<Class<?>> globalEntities = new ArrayList<>();
	public static final List<ModEntity> modEntities = new ArrayList<>();
	public static final List<Spawn> spawns = new ArrayList<>();
	private static int nextId = 300;

	public static int findGlobalUniqueEntityId() {
		return nextId++;
	}

	/**
	 * Name and id ignored; Forge enters them in EntityList.
	 */
	public static void registerGlobalEntityID(Class<?> entity, String name, int id) {
		globalEntities.add(entity);
	}

	public static void registerModEntity(Class<?> entity, String name, int id, Object mod, int range, int frequency, boolean velocityUpdates) {
		modEntities.add(new ModEntity(entity, name, id, mod, range, frequency, velocityUpdates));
	}

	public static void addSpawn(Class<?> entity, int weight, int min, int max, EnumCreatureType type, BiomeGenBase... biomes) {
		spawns.add(new Spawn(entity, weight, min, max, type, biomes));
	}
}
