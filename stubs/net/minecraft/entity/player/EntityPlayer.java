// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.stats.Achievement;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final Map<Achievement, Integer> stats = new HashMap<>();
	public final List<ChatComponentText> chat = new ArrayList<>();

	public EntityPlayer(World world) {
		super(world);
	}

	public void func_71064_a(Achievement stat, int amount) {
		// Counts stats here; Minecraft's base player ignores this, and only server players record
		// them.
		stats.merge(stat, amount, Integer::sum);
	}

	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	@Override
	public void func_145747_a(ChatComponentText message) {
		chat.add(message);
	}
}
