// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
