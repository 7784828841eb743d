// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151016_H = new Item(); // gunpowder
	public static final Item field_151033_d = new Item(); // flint and steel
	public static final Item field_151040_l = new Item(); // iron sword
	public static final Item field_151042_j = new Item(); // iron ingot
	public static final Item field_151043_k = new Item(); // gold ingot
	public static final Item field_151044_h = new Item(); // coal
	public static final Item field_151045_i = new Item(); // diamond
	public static final Item field_151055_y = new Item(); // stick
	public static final Item field_151073_bk = new Item(); // ghast tear
	public static final Item field_151074_bl = new Item(); // gold nugget
	public static final Item field_151142_bV = new Item(); // nether quartz
	public static final Item field_151145_ak = new Item(); // flint
	public static final Item field_179562_cC = new Item(); // prismarine crystals
}
