// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
	/**
	 * Ignores both arguments; Minecraft's task keeps them to move the entity.
	 */
	public EntityAIWander(EntityCreature entity, double speed) {
	}
}
