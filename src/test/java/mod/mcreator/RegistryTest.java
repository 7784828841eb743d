package mod.mcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Jobs 7 and 8: recipes, materials, chest loot, tooltips and fuel, as the host reads them back. */
class RegistryTest {
	@BeforeAll
	static void load() throws Exception {
		Loader.load("mod.mcreator.WolfGunsMod", Side.SERVER);
	}

	/**
	 * Matches by item only, so metadata variants such as the four saplings all come back.
	 */
	private static List<GameRegistry.Recipe> recipesFor(Item output) {
		List<GameRegistry.Recipe> found = new ArrayList<>();
		for (GameRegistry.Recipe recipe : GameRegistry.recipes)
			if (recipe.output().func_77973_b() == output)
				found.add(recipe);
		return found;
	}

	/** The key characters of a shaped recipe with their stacks, after its three pattern rows. */
	private static Map<Character, ItemStack> keys(GameRegistry.Recipe recipe) {
		Map<Character, ItemStack> keys = new HashMap<>();
		Object[] params = recipe.params();
		for (int i = 0; i < 3; i++)
			assertInstanceOf(String.class, params[i]);
		// Pairs start at index 3, so 11 params give (11 - 3) / 2 = 4 keys. A repeated key
		// character shrinks the map and fails the size check. An odd tail throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 3; i < params.length; i += 2)
			keys.put((Character) params[i], (ItemStack) params[i + 1]);
		assertEquals((params.length - 3) / 2, keys.size());
		return keys;
	}

	@Test
	void everyRecipeIsThreeRowsThenKeysWithTheirItems() {
		for (GameRegistry.Recipe recipe : GameRegistry.recipes) {
			// Every recipe yields exactly one item.
			assertEquals(1, recipe.output().field_77994_a);
			keys(recipe).values().forEach(stack -> assertTrue(stack.func_77973_b() != null && stack.field_77994_a == 1));
		}
	}

	@Test
	void gunRecipeHoldsItsFourPartsUnderItsKeys() {
		// Takes the first pistol recipe, so the pistol's gun recipe must be registered before any
		// other with that output.
		Map<Character, ItemStack> keys = keys(recipesFor(mcreator_pistol.block).get(0));
		assertEquals(4, keys.size());
		assertTrue(keys.get('3').func_77973_b() == mcreator_pistolBarrel.block);
		assertTrue(keys.get('4').func_77973_b() == mcreator_cock.block);
		assertTrue(keys.get('5').func_77973_b() == mcreator_stock.block);
		assertTrue(keys.get('7').func_77973_b() == mcreator_trigger.block);
	}

	@ParameterizedTest
	@ValueSource(ints = { 0, 1, 2, 3 })
	void saplingRecipeHoldsItsLog(int woodType) {
		Item sapling = Item.func_150898_a(Blocks.field_150345_g);
		// Picks the recipe by output metadata; a missing wood type fails in get().
		GameRegistry.Recipe recipe = recipesFor(sapling).stream().filter(r -> r.output().func_77952_i() == woodType).findFirst().get();
		ItemStack log = keys(recipe).get('4');
		assertTrue(log.func_77973_b() == Item.func_150898_a(Blocks.field_150364_r));
		assertEquals(woodType, log.func_77952_i());
	}

	@ParameterizedTest
	@CsvSource({ "steelSword, 1, 4.0, 10.0, 6", "steelPick, 5, 8.0, 6.0, 6", "steelAxe, 5, 6.0, 9.0, 7", "steelShovel, 4, 6.0, 5.0, 4",
			"steelHoe, 1, 4.0, 5.0, 2" })
	void toolCarriesItsMaterialAndToolClass(String name, int harvestLevel, float efficiency, float damage, int enchantability) throws Exception {
		Item tool = (Item) Class.forName("mod.mcreator.mcreator_" + name).getField("block").get(null);
		// A tool that is neither ItemTool nor ItemSword is cast to ItemHoe, which throws
		// ClassCastException if it is not one.
		Item.ToolMaterial material = tool instanceof ItemTool ? ((ItemTool) tool).field_77862_b
				: tool instanceof ItemSword ? ((ItemSword) tool).field_150933_b : ((ItemHoe) tool).field_77843_a;
		assertEquals(harvestLevel, material.func_77996_d());
		assertEquals(1000, material.func_77997_a());
		assertEquals(efficiency, material.func_77998_b());
		assertEquals(damage, material.func_78000_c());
		assertEquals(enchantability, material.func_77995_e());
		// The item's max damage must equal the material's 1000 uses.
		assertEquals(1000, tool.func_77612_l());
		// Exactly one tool class is required, for the sword and the hoe too.
		assertEquals(1, tool.getToolClasses(new ItemStack(tool)).size());
		assertEquals(1, recipesFor(tool).size());
	}

	@Test
	void armourPiecesCarryTheirMaterialAndMaxDamage() {
		Item[] pieces = { mcreator_vest.helmet, mcreator_vest.body, mcreator_vest.legs, mcreator_vest.boots };
		// Indexed by armour type 0 to 3; for example, the piece of type 0 must have max damage 550
		// and reduction 8.
		int[] maxDamage = { 550, 800, 750, 650 }, reduction = { 8, 9, 8, 6 };
		for (int type = 0; type < 4; type++) {
			ItemArmor piece = (ItemArmor) pieces[type];
			assertEquals(type, piece.field_77881_a);
			assertEquals(maxDamage[type], piece.func_77612_l());
			assertEquals(reduction[type], piece.func_82812_d().func_78044_b(type));
			assertEquals(9, piece.func_82812_d().func_78045_a());
			// All four pieces share one material instance, compared by identity.
			assertTrue(piece.func_82812_d() == ((ItemArmor) mcreator_vest.helmet).func_82812_d());
			assertEquals(1, recipesFor(piece).size());
		}
	}

	@Test
	void chestLootHoldsAmmoPartsAndIngot() {
		List<WeightedRandomChestContent> loot = new ArrayList<>();
		// Entries from every chest type are pooled, so an item added to two chests counts twice
		// toward the 13.
		ChestGenHooks.chests.values().forEach(info -> loot.addAll(info.contents));
		assertEquals(13, loot.size());
		WeightedRandomChestContent ingot = loot.stream().filter(e -> e.field_76297_b.func_77973_b() == mcreator_steelIngot.block).findFirst().get();
		assertEquals(3, ingot.field_76295_d);
		assertEquals(5, ingot.field_76296_e);
		assertEquals(10, ingot.field_76292_a);
		WeightedRandomChestContent rockets = loot.stream().filter(e -> e.field_76297_b.func_77973_b() == mcreator_superRocket.block).findFirst().get();
		assertEquals(1, rockets.field_76295_d);
		assertEquals(3, rockets.field_76296_e);
		assertEquals(4, rockets.field_76292_a);
	}

	@Test
	void ammoAndIngotAddTheirTooltipLine() {
		for (Item item : new Item[] { mcreator_pistolBullet.block, mcreator_sniperMagazine.block, mcreator_magazine1.block,
				mcreator_assaultBullet.block, mcreator_superRocket.block, mcreator_steelIngot.block }) {
			List<String> tooltip = new ArrayList<>();
			// A null player is passed, so the tooltip code must not read it.
			item.func_77624_a(new ItemStack(item), null, tooltip, false);
			assertEquals(1, tooltip.size());
		}
	}

	@Test
	void noStackIsFuel() {
		// There is exactly one handler, and it gives 0 for a vanilla item as well as for the mod's
		// own.
		assertEquals(1, GameRegistry.fuelHandlers.size());
		for (Item item : new Item[] { Items.field_151044_h, mcreator_steelIngot.block, mcreator_pistol.block })
			assertEquals(0, GameRegistry.fuelHandlers.get(0).getBurnTime(new ItemStack(item)));
	}
}
