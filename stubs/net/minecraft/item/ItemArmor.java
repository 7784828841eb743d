// Stand-in for Minecraft 1.8.9: only the members that the mod calls.
package net.minecraft.item;

public class ItemArmor extends Item {
	public static class ArmorMaterial {
		private static final int[] MAX_DAMAGE_ARRAY = { 11, 16, 15, 13 };
		private final int durability, enchantability;
		private final int[] reductionAmounts;

		public ArmorMaterial(int durability, int[] reductionAmounts, int enchantability) {
			this.durability = durability;
			this.reductionAmounts = reductionAmounts;
			this.enchantability = enchantability;
		}

		public int func_78046_a(int armorType) {
			return MAX_DAMAGE_ARRAY[armorType] * durability;
		}

		public int func_78044_b(int armorType) {
			return reductionAmounts[armorType];
		}

		public int func_78045_a() {
			return enchantability;
		}
	}

	private final ArmorMaterial material;
	public final int field_77881_a, field_77879_b;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
		// Ignores renderIndex; Minecraft stores it and sets the combat tab.
		this.material = material;
		this.field_77881_a = armorType;
		this.field_77879_b = material.func_78044_b(armorType);
		this.field_77777_bU = 1;
		func_77656_e(material.func_78046_a(armorType));
	}

	public ArmorMaterial func_82812_d() {
		return material;
	}
}
