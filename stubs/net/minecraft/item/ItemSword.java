// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.item;

public class ItemSword extends Item {
	public final Item.ToolMaterial field_150933_b;

	public ItemSword(Item.ToolMaterial material) {
		// Sets no tab; Minecraft puts swords in the combat tab.
		this.field_150933_b = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}
}
