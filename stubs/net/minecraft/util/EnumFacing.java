// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
