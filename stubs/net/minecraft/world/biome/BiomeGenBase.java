// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.world.biome;

public class BiomeGenBase {
	private static final BiomeGenBase[] BIOMES = new BiomeGenBase[256];

	static {
		// Only ids 0 to 39 here; Minecraft also fills mutated variants above 128.
		for (int id = 0; id < 40; id++)
			BIOMES[id] = new BiomeGenBase();
	}

	/** All 256 biome slots, unused ones null. */
	public static BiomeGenBase[] func_150565_n() {
		return BIOMES;
	}
}
