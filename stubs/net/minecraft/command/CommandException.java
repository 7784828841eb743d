// Stand-in for Minecraft 1.8.9: a command's failure, which the server reports to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
	public CommandException(String message) {
		super(message);
	}
}
