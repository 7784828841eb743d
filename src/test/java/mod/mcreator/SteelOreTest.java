package mod.mcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Jobs 5 and 6: steel ore generation, the ore block and its smelting. */
class SteelOreTest {
	@BeforeAll
	static void load() throws Exception {
		// Loads on the client side so that Minecraft.func_71410_x() has a client whose player the
		// breaking test can set.
		Loader.load("mod.mcreator.WolfGunsMod", Side.CLIENT);
	}

	/** Generates chunk (2, -3) in a world of stone two blocks past its edges and below y 131. */
	private static List<BlockPos> oreAfterGenerating(int dimension) {
		World world = new World(dimension, false);
		// Chunk (2, -3) covers x 32 to 47 and z -48 to -33. Stone fills x 30 to 49 and z -50 to
		// -31.
		for (int x = 30; x < 50; x++)
			for (int z = -50; z < -30; z++)
				for (int y = 0; y <= 130; y++)
					world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
		// Seeding with the dimension makes each run repeatable. The last two arguments are null,
		// so the generator must not use them.
		GameRegistry.worldGenerators.get(0).generate(new Random(dimension), 2, -3, world, null, null);
		return world.blocks.entrySet().stream().filter(e -> e.getValue().func_177230_c() == mcreator_steelOre.block)
				.map(e -> e.getKey()).collect(Collectors.toList());
	}

	@Test
	void oreGeneratesInsideTheOverworldChunk() {
		List<BlockPos> ore = oreAfterGenerating(0);
		// Three veins of at most 5 blocks allow up to 15.
		assertTrue(ore.size() >= 1 && ore.size() <= 15, "3 veins of at most 5: " + ore.size());
		// A vein reaches one block from where it starts.
		for (BlockPos pos : ore) {
			// The range 32 - 1 = 31 to 47 + 1 = 48 is the chunk widened by a vein's reach.
			assertTrue(pos.func_177958_n() >= 32 - 1 && pos.func_177958_n() <= 47 + 1);
			assertTrue(pos.func_177952_p() >= -48 - 1 && pos.func_177952_p() <= -33 + 1);
			// The highest y that ore may reach is 127 + 1 = 128.
			assertTrue(pos.func_177956_o() <= 127 + 1);
		}
	}

	@ParameterizedTest
	@ValueSource(ints = { -1, 1, 7 })
	void noOreInOtherDimensions(int dimension) {
		// Any dimension other than 0 gets no ore.
		assertTrue(oreAfterGenerating(dimension).isEmpty());
	}

	@Test
	void oreBlockDropsOneAndSchedulesAnUpdateWhenPlaced() {
		World world = new World(0, false);
		BlockPos pos = new BlockPos(4, 20, 4);
		assertEquals(1, mcreator_steelOre.block.func_149745_a(new Random()));
		mcreator_steelOre.block.func_176213_c(world, pos, mcreator_steelOre.block.func_176223_P());
		assertEquals(10, world.scheduledUpdates.get(pos));
	}

	@Test
	void breakingTheOreGrantsTheSteelAchievementToThePlayerWhoBreaksIt() {
		World world = new World(0, false);
		BlockPos pos = new BlockPos(0, 0, 0);
		world.func_175656_a(pos, mcreator_steelOre.block.func_176223_P());
		EntityPlayer player = new EntityPlayer(world);
		// A different player is made the client's own; the achievement must go to the breaker, not
		// to this one.
		Minecraft.func_71410_x().field_71439_g = new EntityPlayer(new World(0, true));
		assertTrue(mcreator_steelOre.block.removedByPlayer(world, pos, player, true));
		assertEquals(1, player.stats.get(mcreator_steel.achievement));
		assertTrue(Minecraft.func_71410_x().field_71439_g.stats.isEmpty());
		assertTrue(world.blocks.isEmpty());
	}

	@Test
	void oreSmeltsIntoOneSteelIngot() {
		// Assumes the ore's recipe is the first smelting entry.
		GameRegistry.Smelting smelting = GameRegistry.smelting.get(0);
		assertTrue(smelting.input() == mcreator_steelOre.block);
		assertTrue(smelting.output().func_77973_b() == mcreator_steelIngot.block);
		assertEquals(1, smelting.output().field_77994_a);
	}
}
