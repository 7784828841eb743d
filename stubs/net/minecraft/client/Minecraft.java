// Stand-in for Minecraft 1.8.9 (client only): keeps what it is given and draws nothing.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
	private static Minecraft instance;

	private final RenderItem renderItem = new RenderItem();
	private final RenderManager renderManager = new RenderManager();
	public EntityPlayer field_71439_g;

	public Minecraft() {
		instance = this;
	}

	/** The running client, or null where there is none (a dedicated server). */
	public static Minecraft func_71410_x() {
		return instance;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}

	public RenderManager func_175598_ae() {
		return renderManager;
	}
}
