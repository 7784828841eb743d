// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	private final Entity entity;

	/** The damage's cause: the entity that dealt it, or null. */
	public DamageSource(Entity entity) {
		this.entity = entity;
	}

	public Entity func_76346_g() {
		return entity;
	}
}
