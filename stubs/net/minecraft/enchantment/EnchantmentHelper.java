// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
	/** Stacks in the stand-in carry no enchantments, so every level is 0. */
	public static int func_77506_a(int enchantmentId, ItemStack stack) {
		return 0;
	}
}
