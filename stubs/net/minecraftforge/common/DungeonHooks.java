// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class DungeonHooks {
	public record DungeonMob(String name, int rarity) {
	}

	public static final List<DungeonMob> dungeonMobs = new ArrayList<>();

	public static int addDungeonMob(String name, int rarity) {
		// Repeats add entries here; Forge adds to the existing rarity and throws below one.
		dungeonMobs.add(new DungeonMob(name, rarity));
		return rarity;
	}
}
