// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private static MinecraftServer server;

	public final WorldServer[] field_71305_c;
	public final List<ICommand> commands = new ArrayList<>();

	public MinecraftServer(WorldServer... worlds) {
		this.field_71305_c = worlds;
		server = this;
	}

	public static MinecraftServer func_71276_C() {
		return server;
	}
}
