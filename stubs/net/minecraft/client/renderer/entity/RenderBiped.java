// Stand-in for Minecraft 1.8.9 (client only): keeps what it is given and draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderBiped extends Render {
	public RenderBiped(RenderManager manager, ModelBiped model, float shadowSize, float scale) {
		super(manager);
	}

	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
