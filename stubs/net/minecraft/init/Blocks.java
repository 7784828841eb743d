// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151578_c); // air
	public static final Block field_150348_b = new Block(Material.field_151578_c); // stone
	public static final Block field_150345_g = new Block(Material.field_151578_c); // sapling
	public static final Block field_150364_r = new Block(Material.field_151578_c); // log
	public static final Block field_150335_W = new Block(Material.field_151578_c); // tnt
}
