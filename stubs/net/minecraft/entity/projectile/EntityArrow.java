// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
	public int field_70251_a;
	public double field_70255_ao = 2.0;
	public int field_70256_ap;
	private boolean critical;

	public EntityArrow(World world) {
		super(world);
		this.field_70130_N = this.field_70131_O = 0.5F;
	}

	/** Starts at the shooter's eyes, moving where the shooter looks at the given speed. */
	public EntityArrow(World world, EntityLivingBase shooter, float velocity) {
		this(world);
		func_70107_b(shooter.field_70165_t, shooter.field_70163_u + 1.62, shooter.field_70161_v);
		double yaw = Math.toRadians(shooter.field_70177_z), pitch = Math.toRadians(shooter.field_70125_A);
		this.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * velocity;
		this.field_70181_x = -Math.sin(pitch) * velocity;
		this.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * velocity;
	}

	/** Moves by its motion. */
	@Override
	public void func_70071_h_() {
		// Only moves here; Minecraft's arrow also slows, falls and hits blocks and entities.
		func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	public boolean func_70241_g() {
		return critical;
	}

	public void func_70239_b(double damage) {
		this.field_70255_ao = damage;
	}

	public void func_70240_a(int knockback) {
		this.field_70256_ap = knockback;
	}
}
