// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;

public class AchievementList {
	public static final List<Achievement> field_76007_e = new ArrayList<>();
	public static final Achievement field_76016_k = new Achievement("achievement.acquireIron", "acquireIron", 1, 4, Items.field_151042_j, null);
}
