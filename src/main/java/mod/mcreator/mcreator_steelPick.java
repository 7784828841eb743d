/*
 * Defines a pickaxe item on a custom tool material, registers it under a name and in a creative
 * tab during class initialization, and adds a shaped crafting recipe in load. Every name, recipe
 * row and most numeric arguments come from the strings and intConstants tables, which the static
 * block fills first. It builds the integer table, reads encoded parts from the file name of a
 * stack frame, then decodes each part with DES, Blowfish or Base64 plus XOR, using another part as
 * the key. The anonymous pickaxe repeats this scheme for its tool class name.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_steelPick {

	/**
	 * The registered pickaxe, held as an Item despite its name. The static block sets it once, and
	 * load uses it as the recipe output and model target.
	 */
	public static Item block;
	public static Object instance;
	/**
	 * Decoded text, indexed through intConstants. Slots that decodeStrings does not fill stay
	 * null, and a failed cipher call also leaves null.
	 */
	private static String[] strings;
	/**
	 * Raw parts read from the file name. They are cleared after decoding, so readStringSource must
	 * run before decodeStrings, and decodeStrings can run only once.
	 */
	private static String[] encodedStrings;
	/**
	 * Every array index and most numeric arguments in the class are read from here, so this table
	 * must be filled before anything else.
	 */
	private static int[] intConstants;

	static {
		// The order matters: both later steps index through intConstants, and decodeStrings
		// consumes encodedStrings.
		initIntConstants();
		readStringSource();
		decodeStrings();
		// The material name, harvest level, durability and enchantability come from the tables,
		// while efficiency 8.0 and damage 6.0 are fixed.
		Item.ToolMaterial enumtoolmaterial = EnumHelper.addToolMaterial(strings[intConstants[7]], intConstants[7],
				intConstants[19], 8.0F, 6.0F, intConstants[9]);
		// An anonymous subclass lets the item report its own tool classes. Its static block runs
		// when the subclass is first loaded, before this constructor call finishes.
		block = (new ItemPickaxe(enumtoolmaterial) {

			private static String[] toolClassNames;
			private static String[] encodedParts;
			private static int[] indices;

			static {
				// This follows the same order as the outer static block, with its own private
				// tables.
				initIndices();
				readSourceParts();
				decodeToolStrings();
			}

			// Only the key set is returned, so the Integer stored beside the single tool class
			// name is discarded.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put(toolClassNames[indices[0]], indices[1]);
				return ret.keySet();
			}

			private static void decodeToolStrings() {
				// One entry is decoded, using another part as the key, and then the raw parts are
				// dropped.
				toolClassNames = new String[indices[2]];
				toolClassNames[indices[0]] = decryptDes(encodedParts[indices[0]], encodedParts[indices[2]]);
				encodedParts = null;
			}

			private static void readSourceParts() {
				// The frame index and the marker skip offset both come from indices.
				String file = new Exception().getStackTrace()[indices[0]].getFileName();
				if (file.indexOf("ä") < 0) { encodedParts = Collections.nCopies(2, "").toArray(new String[0]); return; }
				encodedParts = file.substring(file.indexOf("ä") + indices[2], file.lastIndexOf("ü")).split("ö");
			}

			// The key is the MD5 digest of keyStr cut to indices[3] bytes. Any failure is printed
			// and returns null, and that null then becomes the tool class key.
			private static String decryptDes(String data, String keyStr) {
				try {
					SecretKeySpec key = new SecretKeySpec(Arrays
							.copyOf(MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.UTF_8)),
									indices[3]), "DES");
					Cipher cipher = Cipher.getInstance("DES");
					cipher.init(indices[4], key);
					return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
							StandardCharsets.UTF_8);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			private static void initIndices() {
				indices = new int[5];
				indices[0] = (0x6A ^ 0x37) & ~(0x7B ^ 0x26);
				indices[1] = 0x37 ^ 0x32;
				indices[2] = " ".length();
				indices[3] = " ".length() << "   ".length();
				indices[4] = " ".length() << " ".length();
			}
		}).func_77655_b(strings[intConstants[9]]);
		// Registers the item under another decoded string. A null from a failed decode reaches
		// this call unchanged.
		GameRegistry.registerItem(block, strings[intConstants[10]]);
		block.func_77637_a(CreativeTabs.field_78040_i);
	}

	/**
	 * Requires the static block to have run and mcreator_steelIngot.block to be set, because both
	 * the output stack and the ingredients use them.
	 */
	public void load(FMLInitializationEvent event) {
		ItemStack itemstack = new ItemStack(block, intConstants[0]);
		// Client-only, because the Minecraft client singleton and its model registry do not exist
		// on a dedicated server.
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, intConstants[1],
							new ModelResourceLocation(strings[intConstants[1]], strings[intConstants[0]]));
		}

		// The layout follows GameRegistry.addRecipe: three decoded pattern rows, then alternating
		// char keys and ItemStacks. Slots are addressed through intConstants, so changing that
		// table reorders the recipe.
		Object[] recipe = new Object[intConstants[2]];
		recipe[intConstants[1]] = strings[intConstants[3]];
		recipe[intConstants[0]] = strings[intConstants[4]];
		recipe[intConstants[3]] = strings[intConstants[5]];
		// Each key character is cast from a table value and must match a character used in the
		// pattern rows.
		recipe[intConstants[4]] = (char) intConstants[6];
		recipe[intConstants[5]] = new ItemStack(mcreator_steelIngot.block, intConstants[0]);
		recipe[intConstants[7]] = (char) intConstants[8];
		recipe[intConstants[9]] = new ItemStack(mcreator_steelIngot.block, intConstants[0]);
		recipe[intConstants[10]] = (char) intConstants[11];
		recipe[intConstants[12]] = new ItemStack(mcreator_steelIngot.block, intConstants[0]);
		recipe[intConstants[13]] = (char) intConstants[14];
		recipe[intConstants[15]] = new ItemStack(Items.field_151055_y, intConstants[0]);
		recipe[intConstants[16]] = (char) intConstants[17];
		recipe[intConstants[18]] = new ItemStack(Items.field_151055_y, intConstants[0]);
		GameRegistry.addRecipe(itemstack, recipe);
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	/**
	 * Returns one fixed table value whatever stack is passed.
	 */
	public int addFuel(ItemStack fuel) {
		return intConstants[1];
	}

	public void generateSurface(World world, Random random, int i, int j) {
	}

	public void generateNether(World world, Random random, int i, int j) {
	}

	/**
	 * Each filled entry pairs one part as the data with a different part as the key. The cipher
	 * varies per entry.
	 */
	private static void decodeStrings() {
		strings = new String[intConstants[12]];
		strings[intConstants[1]] = decryptDes(encodedStrings[intConstants[1]], encodedStrings[intConstants[0]]);
		strings[intConstants[0]] = decryptXor(encodedStrings[intConstants[3]], encodedStrings[intConstants[4]]);
		strings[intConstants[3]] = decryptXor(encodedStrings[intConstants[5]], encodedStrings[intConstants[7]]);
		strings[intConstants[4]] = decryptBlowfish(encodedStrings[intConstants[9]], encodedStrings[intConstants[10]]);
		strings[intConstants[5]] = decryptDes(encodedStrings[intConstants[12]], encodedStrings[intConstants[13]]);
		strings[intConstants[7]] = decryptDes(encodedStrings[intConstants[15]], encodedStrings[intConstants[16]]);
		strings[intConstants[9]] = decryptBlowfish(encodedStrings[intConstants[18]], encodedStrings[intConstants[2]]);
		strings[intConstants[10]] = decryptBlowfish(encodedStrings[intConstants[20]], encodedStrings[intConstants[21]]);
		encodedStrings = null;
	}

	// The encoded strings are carried in the source file name between the marker characters.
	private static void readStringSource() {
		String file = new Exception().getStackTrace()[intConstants[1]].getFileName();
		if (file.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(16, "").toArray(new String[0]); return; }
		// The text after the first "ä" and before the last "ü" is split on "ö"; without the
		// markers every part is blank.
		encodedStrings = file.substring(file.indexOf("ä") + intConstants[0], file.lastIndexOf("ü")).split("ö");
	}

	/**
	 * The DES key is the first 8 bytes of the MD5 digest of keyStr, and the cipher mode comes from
	 * intConstants. Errors are printed and return null.
	 */
	private static String decryptDes(String data, String keyStr) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Blowfish takes the whole 16-byte MD5 digest as its key, not a truncated copy.
	 */
	private static String decryptBlowfish(String data, String keyStr) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes data into text, then XORs each character with a character of keyStr. Unlike
	 * the cipher helpers it catches nothing, so bad input escapes the static block.
	 */
	private static String decryptXor(String data, String keyStr) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] key = keyStr.toCharArray();
		int keyIndex = intConstants[1];
		for (char c : data.toCharArray()) {
			// The key cycles from offset intConstants[1]. For example, with key "xy" and a start
			// of 0, three characters pair with x, y, x.
			decoded.append((char) (c ^ key[keyIndex++ % key.length]));
		}
		return decoded.toString();
	}

	/**
	 * Computes each entry from string lengths, shifts and XORs, with no outside input, so the
	 * values are the same on every run.
	 */
	private static void initIntConstants() {
		// A size of 22 covers the highest index read in this class, which is 21.
		intConstants = new int[22];
		intConstants[0] = " ".length();
		intConstants[1] = "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
		intConstants[2] = 0x43 ^ 0x4E;
		intConstants[3] = " ".length() << " ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = " ".length() << (" ".length() << " ".length());
		intConstants[6] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants[7] = (0x89 ^ 0x90) << " ".length() ^ (0xA ^ 0x3D);
		intConstants[8] = 0x8D ^ 0xBC;
		intConstants[9] = "   ".length() << " ".length();
		intConstants[10] = 69 + 23 - 30 + 123 ^ (0x5D ^ 0x2) << " ".length();
		intConstants[11] = ((8 ^ 0xD) << (" ".length() << " ".length()) ^ (0x72 ^ 0x7F)) << " ".length();
		intConstants[12] = " ".length() << "   ".length();
		intConstants[13] = 0x18 ^ 0x45 ^ (0x8D ^ 0x98) << (" ".length() << " ".length());
		intConstants[14] = ((0xEC ^ 0xBF) << " ".length() ^ 117 + 25 - -15 + 14) << (" ".length() << " ".length());
		intConstants[15] = (0x70 ^ 0x1B ^ (0x89 ^ 0xBE) << " ".length()) << " ".length();
		intConstants[16] = 0x7A ^ 0x71;
		intConstants[17] = 0x2A ^ 0x6F ^ (0x43 ^ 0x7A) << " ".length();
		intConstants[18] = "   ".length() << (" ".length() << " ".length());
		intConstants[19] = (45 + 148 - 20 + 24 ^ (7 ^ 0x10) << "   ".length())
				<< "   ".length();
		intConstants[20] = (0x8F ^ 0x88) << " ".length();
		intConstants[21] = 0x11 ^ 0x1E;
	}
}
