// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable {
	private final IBlockState ore;
	private final int size;

	public WorldGenMinable(IBlockState ore, int size) {
		this.ore = ore;
		this.size = size;
	}

	/** Puts the ore over stone at the position and at random faces next to it, at most size blocks. */
	public boolean func_180709_b(World world, Random random, BlockPos pos) {
		// Minecraft's version shapes an ellipsoid vein and always returns true.
		boolean placed = false;
		for (int i = 0; i < size; i++) {
			int axis = random.nextInt(3), step = i == 0 ? 0 : random.nextBoolean() ? 1 : -1;
			BlockPos at = new BlockPos(pos.func_177958_n() + (axis == 0 ? step : 0), pos.func_177956_o() + (axis == 1 ? step : 0),
					pos.func_177952_p() + (axis == 2 ? step : 0));
			if (world.func_180495_p(at).func_177230_c() == Blocks.field_150348_b)
				placed |= world.func_175656_a(at, ore);
		}
		return placed;
	}
}
