/*
 * Defines a mod item whose model location, registry names, recipe rows and chest category are
 * decoded at class load from text packed into the source file name. Each class's static
 * initializer fills an int table, splits the file name into parts, decodes the parts into a string
 * table with DES or a repeating XOR, and then drops the parts. The outer static block must run
 * before the one that builds block, because the item is created with constants[8]. load then uses
 * the decoded strings for the client model, a shaped recipe and a chest loot entry.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_pistolBarrel {

	private static String[] encodedParts, decodedStrings;
	private static int[] constants;

	static {
		// The order is required: loadEncodedParts reads constants[0] and constants[1], and
		// initStrings reads both encodedParts and constants.
		initIntConstants();
		loadEncodedParts();
		initStrings();
	}

	public static Item block;
	static {
		// Constructing the item first runs the nested class's own static initializer, so
		// itemStrings is ready before the constructor reads it; constants[8] is 437.
		block = new ItempistolBarrel(constants[8]);
	}

	public void registerRenderers() {
	}

	public static Object instance;

	public void load(FMLInitializationEvent event) {
		if (event.getSide() == Side.CLIENT) {
			// Gated on the event side, so only the client passes block at metadata 0 with a
			// location built from decodedStrings[0] and decodedStrings[1].
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, constants[0],
							(new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]])));
		}
		ItemStack stack = new ItemStack(block, constants[1]);
		// The five slots are three row strings (decodedStrings[2], [3], [4]), the key char (char)
		// 54, and a single stack of Items.field_151042_j; addRecipe reads the rows first and then
		// key and ingredient pairs, producing one block.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedStrings[constants[3]];
		recipe[constants[1]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		recipe[constants[4]] = ((char) constants[6]);
		recipe[constants[5]] = new ItemStack(Items.field_151042_j, constants[1]);
		GameRegistry.addRecipe(stack, recipe);
		// Adds block to the chest category named by decodedStrings[5], in stacks of 1 to 5 with
		// weight 10.
		ChestGenHooks.getInfo(decodedStrings[constants[2]]).addItem(new WeightedRandomChestContent(
				new ItemStack(block), constants[1], constants[2], constants[7]));
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public int addFuel(ItemStack fuel) {
		// Every stack gets 0.
		return constants[0];
	}

	public void generateSurface(World world, Random random, int chunkX,
			int chunkZ) {
	}

	static class ItempistolBarrel extends Item {
		private static String[] itemStrings, itemParts;
		private static int[] itemConstants;

		static {
			initIntConstants();
			loadEncodedParts();
			initStrings();
		}

		public ItempistolBarrel(int id) {
			func_77656_e(itemConstants[0]);
			field_77777_bU = itemConstants[1];
			// itemStrings[0] goes to func_77655_b and itemStrings[1] is the registry name.
			func_77655_b(itemStrings[itemConstants[0]]);
			GameRegistry.registerItem(this, itemStrings[itemConstants[1]]);
			func_77637_a(CreativeTabs.field_78035_l);
		}

		public int func_77619_b() {
			return itemConstants[0];
		}

		public int func_77626_a(ItemStack par1ItemStack) {
			return itemConstants[0];
		}

		public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
			return 1.0f;
		}

		private static void initStrings() {
			// Slot 0 is DES of parts 0 and 1, and slot 1 is XOR of parts 2 and 3. Both classes
			// read the same source file name, so these are the same first four parts the outer
			// class sees.
			itemStrings = new String[itemConstants[2]];
			itemStrings[itemConstants[0]] = decryptDes(itemParts[itemConstants[0]], itemParts[itemConstants[1]]);
			itemStrings[itemConstants[1]] = decodeXor(itemParts[itemConstants[2]], itemParts[itemConstants[3]]);
			itemParts = null;
		}

		// The encoded parts are stored in the source file name between the marker characters.
		private static void loadEncodedParts() {
			// Frame 0 of a fresh stack trace is this method, so this reads the name of this
			// class's own source file. It fails if debug info is stripped; a name without markers
			// gives every part blank.
			String fileName = new Exception().getStackTrace()[itemConstants[0]]
					.getFileName();
			if (fileName.indexOf("ä") < 0) { itemParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
			// Takes the text after the first marker up to the last closing marker and splits it.
			// For a name "xäaöbüy" this yields ["a", "b"]. A missing closing marker makes
			// substring throw.
			itemParts = fileName
					.substring(fileName.indexOf("ä") + itemConstants[1],
							fileName.lastIndexOf("ü")).split("ö");
		}

		// Base64 text decrypted with DES, keyed by the first bytes of the key's MD5 digest.
		private static String decryptDes(String input, String key) {
			try {
				byte[] keyTextBytes = key.getBytes(StandardCharsets.UTF_8);
				byte[] keyBytes = MessageDigest.getInstance("MD5").digest(
						keyTextBytes);
				// MD5 yields 16 bytes; only the first 8 are kept, which is the DES key length.
				// Mode 2 passed to init is Cipher.DECRYPT_MODE.
				byte[] desKeyData = Arrays.copyOf(keyBytes, itemConstants[4]);
				SecretKeySpec desKeySpec = new SecretKeySpec(desKeyData, "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(itemConstants[2], desKeySpec);
				byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder()
						.decode(input.getBytes(StandardCharsets.UTF_8)));
				return new String(decryptedBytes, StandardCharsets.UTF_8);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Any failure prints the trace and leaves a null in the caller's string slot.
			return null;
		}

		// Base64 text XORed with the repeating key.
		private static String decodeXor(String input, String key) {
			input = new String(Base64.getDecoder().decode(
					input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			StringBuilder sb = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = itemConstants[0];
			for (char c : input.toCharArray()) {
				// The key repeats by index. With a 3-char key, input char 4 is XORed with
				// keyChars[1]. An empty key with non-empty input makes the modulo throw
				// ArithmeticException.
				sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
				keyIndex++;
			}
			return sb.toString();
		}

		private static void initIntConstants() {
			itemConstants = new int[5];
			// 3 & (3 ^ -1) is 3 & ~3, which is 0; the table is {0, 1, 2, 3, 8}.
			itemConstants[0] = (3 & (3 ^ -1));
			itemConstants[1] = (1);
			itemConstants[2] = (1 << 1);
			itemConstants[3] = (3);
			itemConstants[4] = (1 << 3);
		}
	}

	public void generateNether(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	private static void initStrings() {
		// Six slots. Slots 0 to 3 are DES of part pairs (0,1), (2,3), (4,5) and (6,7). Slots 4 and
		// 5 are XOR of pairs (8,9) and (10,11). Parts are nulled afterwards, so they live only
		// during class init.
		decodedStrings = new String[constants[9]];
		decodedStrings[constants[0]] = decryptDes(encodedParts[constants[0]], encodedParts[constants[1]]);
		decodedStrings[constants[1]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[4]]);
		decodedStrings[constants[3]] = decryptDes(encodedParts[constants[5]], encodedParts[constants[2]]);
		decodedStrings[constants[4]] = decryptDes(encodedParts[constants[9]], encodedParts[constants[10]]);
		decodedStrings[constants[5]] = decodeXor(encodedParts[constants[11]], encodedParts[constants[12]]);
		decodedStrings[constants[2]] = decodeXor(encodedParts[constants[7]], encodedParts[constants[13]]);
		encodedParts = null;
	}

	// The encoded parts are stored in the source file name between the marker characters.
	private static void loadEncodedParts() {
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// Twelve blanks cover every index initStrings reads, which is at most 11.
		if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
		encodedParts = fileName.substring(fileName.indexOf("ä") + constants[1],
				fileName.lastIndexOf("ü")).split("ö");
	}

	// Base64 text XORed with the repeating key.
	private static String decodeXor(String input, String key) {
		input = new String(Base64.getDecoder().decode(
				input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		for (char c : input.toCharArray()) {
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return sb.toString();
	}

	// Base64 text decrypted with DES, keyed by the first bytes of the key's MD5 digest.
	private static String decryptDes(String input, String key) {
		try {
			byte[] keyTextBytes = key.getBytes(StandardCharsets.UTF_8);
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(keyTextBytes);
			// constants[11] is 8, so the key keeps the first 8 digest bytes, and constants[3] is
			// 2, the decrypt mode.
			byte[] desKeyData = Arrays.copyOf(keyBytes, constants[11]);
			SecretKeySpec desKeySpec = new SecretKeySpec(desKeyData, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], desKeySpec);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(
					input.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static void initIntConstants() {
		// The resulting values are {0, 1, 5, 2, 3, 4, 54, 10, 437, 6, 7, 8, 9, 11}; for example,
		// (63 ^ 58) << 1 is 5 << 1, which is 10.
		constants = new int[14];
		constants[0] = (0);
		constants[1] = (1);
		constants[2] = (5);
		constants[3] = (1 << 1);
		constants[4] = (1 << 1 ^ 1);
		constants[5] = ((1) << (3 & ~1));
		constants[6] = (27 << 1);
		constants[7] = ((63 ^ 58) << (1));
		constants[8] = (437);
		constants[9] = (1 << 1 ^ 1) << (1);
		constants[10] = (7);
		constants[11] = (1) << (1 << 1 ^ 1);
		constants[12] = (9);
		constants[13] = (11);
	}
}
