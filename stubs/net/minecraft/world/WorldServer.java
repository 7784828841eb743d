// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.world;

public class WorldServer extends World {
	public WorldServer(int dimension) {
		super(dimension, false);
	}
}
