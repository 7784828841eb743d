// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.item;

public class ItemHoe extends Item {
	public final Item.ToolMaterial field_77843_a;

	public ItemHoe(Item.ToolMaterial material) {
		// Sets no tab; Minecraft puts hoes in the tools tab.
		this.field_77843_a = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}
}
