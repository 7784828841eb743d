package mod.mcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Jobs 3 and 4: the five guns fire their projectiles, which act on the world. */
class GunTest {
	private World world;
	private EntityPlayer player;
	private ItemStack gun;

	@BeforeAll
	static void load() throws Exception {
		Loader.load("mod.mcreator.WolfGunsMod", Side.SERVER);
	}

	@BeforeEach
	void player() {
		world = new World(0, false);
		player = new EntityPlayer(world);
		// The centre of block (0, 100, 0); the block tests below place stone relative to this
		// spot.
		player.func_70107_b(0.5, 100, 0.5);
	}

	private static Item gun(String name) throws Exception {
		// Each gun class must expose a public static field named block.
		Item gun = (Item) Class.forName("mod.mcreator.mcreator_" + name).getField("block").get(null);
		assertTrue(GameRegistry.items.contains(gun));
		return gun;
	}

	private static Item ammo(String gun) {
		switch (gun) {
		case "pistol": return mcreator_pistolBullet.block;
		case "sniper": return mcreator_sniperMagazine.block;
		case "machineGun": return mcreator_magazine1.block;
		case "assult": return mcreator_assaultBullet.block;
		// Any name not listed above gets rockets, not only rocketLauncher.
		default: return mcreator_superRocket.block;
		}
	}

	private EntityArrow fire(String name, boolean withAmmo) throws Exception {
		// Two rounds go in slot 0, so one shot leaves a stack of 1.
		if (withAmmo)
			player.field_71071_by.func_70441_a(new ItemStack(ammo(name), 2));
		gun = new ItemStack(gun(name));
		// The use call must hand back the very stack it was given.
		assertTrue(gun == gun.func_77973_b().func_77659_a(gun, world, player));
		// The first entity is taken to be the projectile; null means nothing was spawned.
		return world.field_72996_f.isEmpty() ? null : (EntityArrow) world.field_72996_f.get(0);
	}

	@ParameterizedTest
	@CsvSource({ "pistol, 0.9, 1", "sniper, 3.1, 3", "machineGun, 1.3, 2", "assult, 1.8, 2", "rocketLauncher, 8.0, 5" })
	void firesWithAmmo(String name, double damage, int knockback) throws Exception {
		EntityArrow arrow = fire(name, true);
		assertEquals(1, world.field_72996_f.size());
		assertEquals(damage, arrow.field_70255_ao, 1e-6);
		assertEquals(knockback, arrow.field_70256_ap);
		assertTrue(arrow.func_70241_g());
		// Survival shots set this to 0; creative shots set it to 2, with or without ammo.
		assertEquals(0, arrow.field_70251_a);
		assertEquals(1, player.field_71071_by.field_70462_a[0].field_77994_a);
		// Each shot costs the gun one point of damage.
		assertEquals(1, gun.func_77952_i());
		assertEquals(1, world.sounds.size());
	}

	@ParameterizedTest
	@ValueSource(strings = { "pistol", "sniper", "machineGun", "assult", "rocketLauncher" })
	void withoutAmmoNothingHappens(String name) throws Exception {
		assertNull(fire(name, false));
		assertTrue(world.sounds.isEmpty());
	}

	@ParameterizedTest
	@ValueSource(strings = { "pistol", "sniper", "machineGun", "assult", "rocketLauncher" })
	void creativeUsesNoAmmo(String name) throws Exception {
		player.field_71075_bZ.field_75098_d = true;
		assertEquals(2, fire(name, true).field_70251_a);
		assertEquals(2, player.field_71071_by.field_70462_a[0].field_77994_a);
		// Emptying slot 0 and the entity list lets the second shot prove that no ammo is needed,
		// and makes get(0) its projectile.
		player.field_71071_by.field_70462_a[0] = null;
		world.field_72996_f.clear();
		assertEquals(2, fire(name, false).field_70251_a);
	}

	@Test
	void clientWorldSpawnsNoProjectile() throws Exception {
		world = new World(0, true);
		// player() made the player in the server world, so it is moved to the client world too.
		player.field_70170_p = world;
		assertNull(fire("pistol", true));
	}

	@ParameterizedTest
	@ValueSource(strings = { "pistol", "sniper", "machineGun", "assult" })
	void bulletIsRemovedNextToABlockAndGrantsStandOffOnTouch(String name) throws Exception {
		EntityArrow bullet = fire(name, true);
		// Zero motion keeps the bullet in place across both ticks.
		bullet.field_70159_w = bullet.field_70181_x = bullet.field_70179_y = 0;
		bullet.func_70071_h_();
		assertFalse(bullet.field_70128_L);
		// Stone in the bullet's own block removes it on the next tick.
		world.func_175656_a(new BlockPos(0, 100, 0), Blocks.field_150348_b.func_176223_P());
		bullet.func_70071_h_();
		assertTrue(bullet.field_70128_L);
		bullet.func_70100_b_(player);
		assertEquals(1, player.stats.get(mcreator_standOff.achievement));
	}

	@Test
	void rocketExplodesOnABlockAndOnAPlayer() throws Exception {
		EntityArrow rocket = fire("rocketLauncher", true);
		// The rocket grants standOff on firing, and the count stays 1 after the touch below.
		assertEquals(1, player.stats.get(mcreator_standOff.achievement));
		rocket.field_70159_w = rocket.field_70181_x = rocket.field_70179_y = 0;
		rocket.func_70071_h_();
		assertTrue(world.explosions.isEmpty());
		// Stone at (1, 101, 0) sets the rocket off on the next tick; the first tick, with no block
		// there, did not.
		world.func_175656_a(new BlockPos(1, 101, 0), Blocks.field_150348_b.func_176223_P());
		rocket.func_70071_h_();
		assertTrue(rocket.field_70128_L);
		// Strength is 4.0 against a block and 0.9 against a player.
		assertEquals(4.0F, world.explosions.get(0).field_77280_f);
		rocket.func_70100_b_(player);
		assertEquals(0.9F, world.explosions.get(1).field_77280_f);
		assertEquals(1, player.stats.get(mcreator_standOff.achievement));
	}
}
