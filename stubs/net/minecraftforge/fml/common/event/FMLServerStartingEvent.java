// Stand-in for Forge 1.8.9: only the members that the mod calls.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLServerStartingEvent extends FMLStateEvent {
	private final MinecraftServer server;

	public FMLServerStartingEvent(Side side, MinecraftServer server) {
		super(side);
		this.server = server;
	}

	/**
	 * No name mapping, unlike Forge.
	 */
	public void registerServerCommand(ICommand command) {
		server.commands.add(command);
	}
}
