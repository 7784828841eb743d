// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.enchantment;

public class Enchantment {
	public static final Enchantment field_77342_w = new Enchantment(51); // infinity

	public final int field_77352_x;

	public Enchantment(int id) {
		this.field_77352_x = id;
	}
}
