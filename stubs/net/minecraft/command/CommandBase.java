// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayer;

public abstract class CommandBase {
	/** The sender as a player; a console or command block is refused. */
	public static EntityPlayer func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
		// Accepts any EntityPlayer; Minecraft requires an EntityPlayerMP.
		if (sender instanceof EntityPlayer)
			return (EntityPlayer) sender;
		throw new PlayerNotFoundException();
	}
}
