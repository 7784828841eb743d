// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}

	public void func_70645_a(DamageSource source) {
		// Marks the entity dead at once; Minecraft removes a dying entity only after its death
		// animation.
		this.field_70128_L = true;
	}

	protected float func_70599_aP() {
		return 1.0F;
	}
}
