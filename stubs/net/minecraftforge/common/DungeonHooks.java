// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class DungeonHooks {
	public static final Map<String, Integer> dungeonMobs = new LinkedHashMap<>();

	public static int addDungeonMob(String name, int rarity) {
		return dungeonMobs.merge(name, rarity, Integer::sum);
	}
}
