// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.common;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
