// Stand-in for Minecraft 1.8.9 (client only): keeps what it is given and draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	public final List<Item> models = new ArrayList<>();

	/**
	 * Unlike Minecraft, this stub drops meta and location.
	 */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		models.add(item);
	}
}
