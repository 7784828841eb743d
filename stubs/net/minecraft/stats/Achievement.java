// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Achievement {
	public final String statId, name;
	public final int field_75991_a, field_75989_b;
	public final Item icon;
	public final Achievement field_75992_c;
	private boolean special;
	public boolean field_75972_f;

	public Achievement(String statId, String name, int column, int row, Item icon, Achievement parent) {
		this.statId = statId;
		this.name = name;
		this.field_75991_a = column;
		this.field_75989_b = row;
		this.icon = icon;
		this.field_75992_c = parent;
	}

	public Achievement func_75971_g() {
		AchievementList.field_76007_e.add(this);
		return this;
	}

	public Achievement func_75987_b() {
		this.special = true;
		return this;
	}

	public boolean func_75984_f() {
		return special;
	}

	public Achievement func_75966_h() {
		this.field_75972_f = true;
		return this;
	}
}
