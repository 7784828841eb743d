// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
	/** The registered chest categories, whose loot the host reads back; a new instance is not one. */
	public static final Map<String, ChestGenHooks> chests = new HashMap<>();

	public final List<WeightedRandomChestContent> contents = new ArrayList<>();

	public ChestGenHooks(String category) {
	}

	/** The registered category of that name, made on first use. */
	public static ChestGenHooks getInfo(String category) {
		return chests.computeIfAbsent(category, ChestGenHooks::new);
	}

	public void addItem(WeightedRandomChestContent item) {
		contents.add(item);
	}
}
