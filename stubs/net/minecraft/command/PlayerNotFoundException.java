// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
	public PlayerNotFoundException() {
		super("The sender is not a player");
	}
}
