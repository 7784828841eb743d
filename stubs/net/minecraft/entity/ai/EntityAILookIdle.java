// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
	/**
	 * Ignores the entity; Minecraft's task keeps it to turn its head.
	 */
	public EntityAILookIdle(EntityLiving entity) {
	}
}
