// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
	/** Every chest category's loot, as the host reads it back. */
	public static final Map<String, List<WeightedRandomChestContent>> loot = new HashMap<>();

	private final String category;

	public ChestGenHooks(String category) {
		this.category = category;
	}

	public void addItem(WeightedRandomChestContent item) {
		loot.computeIfAbsent(category, c -> new ArrayList<>()).add(item);
	}
}
