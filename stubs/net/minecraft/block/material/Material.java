// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151578_c = new Material();
}
