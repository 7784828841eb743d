// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.util;

public class ResourceLocation {
	public final String path;

	public ResourceLocation(String path) {
		this.path = path;
	}
}
