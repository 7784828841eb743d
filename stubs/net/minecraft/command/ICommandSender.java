// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.command;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;

public interface ICommandSender {
	BlockPos func_180425_c();

	void func_145747_a(ChatComponentText message);
}
