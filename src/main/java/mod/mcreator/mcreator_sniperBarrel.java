/*
 * Creates one item and wires it into the game. The outer static initializer builds an integer
 * table, cuts encoded parts from the source file name, decodes them into a string table and then
 * constructs the nested item class, which registers itself. At initialization, load binds a model
 * on the client, adds a shaped crafting recipe and adds the item to a chest loot table. The outer
 * class and the nested item class each keep their own private constants and decoded-string tables,
 * filled in the same order, and every method that indexes them relies on that static setup having
 * finished.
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

public class mcreator_sniperBarrel {

	/**
	 * Assigned once by the static initializer. load reads it for the model, the recipe output and
	 * the chest entry, and class initialization always finishes before load can run.
	 */
	public static Item block;

	public static Object instance;

	public void load(FMLInitializationEvent event) {
		// Only the client side makes the model call. The recipe and chest steps below run on both
		// sides.
		if (event.getSide() == Side.CLIENT)
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, constants[0], new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
		ItemStack itemstack = new ItemStack(block, constants[1]);
		// Holds the shaped-recipe arguments in the order GameRegistry.addRecipe reads them: the
		// three row strings first, then alternating char keys and the ItemStack each key stands
		// for in the rows.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedStrings[constants[3]];
		recipe[constants[1]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		// Each key char comes from the constants table. All three keys map to the same item, with
		// stack size constants[1], which is 1.
		recipe[constants[4]] = (char) constants[6];
		recipe[constants[5]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[7]] = (char) constants[8];
		recipe[constants[9]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[10]] = (char) constants[11];
		recipe[constants[12]] = new ItemStack(Items.field_151042_j, constants[1]);
		GameRegistry.addRecipe(itemstack, recipe);
		// WeightedRandomChestContent takes the stack, a minimum count, a maximum count and a
		// weight, here constants[1] (1), constants[7] and constants[13]. The chest category name
		// is decoded slot constants[7].
		ChestGenHooks.getInfo(decodedStrings[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[1], constants[7], constants[13]));
	}

	/**
	 * Construction sets the item's properties and registers it with GameRegistry under a decoded
	 * name, so every instance built registers again.
	 */
	static class ItemsniperBarrel extends Item {

		/**
		 * The constants and decodedStrings read here are the nested class's own fields, which
		 * shadow the outer fields of the same names.
		 */
		public ItemsniperBarrel(int id) {
			func_77656_e(constants[0]);
			field_77777_bU = constants[1];
			func_77655_b(decodedStrings[constants[0]]);
			GameRegistry.registerItem(this, decodedStrings[constants[2]]);
			func_77637_a(CreativeTabs.field_78035_l);
		}

		public int func_77619_b() {
			return constants[0];
		}

		public int func_77626_a(ItemStack itemstack) {
			return constants[0];
		}

		public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
			return 1f;
		}

		static {
			// initConstants must run first because both later steps index the table, and
			// initDecodedStrings needs encodedStrings already filled.
			ItemsniperBarrel.initConstants();
			ItemsniperBarrel.initEncodedStrings();
			ItemsniperBarrel.initDecodedStrings();
		}

		private static String[] decodedStrings, encodedStrings;

		private static int[] constants;

		private static void initDecodedStrings() {
			// The size is constants[3], which is 1 << 1, giving two slots: one for the DES result
			// and one for the XOR result.
			decodedStrings = new String[constants[3]];
			decodedStrings[constants[0]] = decodeDes(encodedStrings[constants[0]], encodedStrings[constants[2]]);
			decodedStrings[constants[2]] = decodeXor(encodedStrings[constants[3]], encodedStrings[constants[4]]);
			// Clearing the parts means this method can run only once; a second call would read a
			// null array.
			encodedStrings = null;
		}

		// The encoded strings are carried in the source file name between the marker characters.
		private static void initEncodedStrings() {
			String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
			if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(4, "").toArray(new String[0]); return; }
			// The substring starts one past the first start marker (constants[2] is 1) and ends
			// before the last end marker. A name such as "xäAöBü.java" yields the parts "A" and
			// "B".
			encodedStrings = fileName.substring(fileName.indexOf("ä") + constants[2], fileName.lastIndexOf("ü")).split("ö");
		}

		private static String decodeDes(String encoded, String password) {
			try {
				// MD5 gives 16 bytes, but a DES key is 8 bytes, so the digest is cut to
				// constants[5] = 1 << 3 = 8.
				SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				// constants[3] is 2, the value of Cipher.DECRYPT_MODE.
				cipher.init(constants[3], key);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception ex) {
				// Any failure, such as bad Base64, a wrong key or bad padding, is printed and
				// becomes a null result, so initialization goes on with null in that slot.
				ex.printStackTrace();
			}
			return null;
		}

		/**
		 * Each decoded char is XORed with the key char at the running position modulo the key
		 * length, so a two-char key is used first, second, first, second. An empty input returns
		 * an empty string without reading the key, while a non-empty input needs a non-empty key.
		 */
		private static String decodeXor(String encoded, String password) {
			encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
			StringBuilder builder = new StringBuilder();
			char[] chars = password.toCharArray();
			int charpos = constants[0];
			char[] inputChars = encoded.toCharArray();
			int length = inputChars.length;
			int i = constants[0];
			while (i < length) {
				char c = inputChars[i];
				builder.append((char) (c ^ chars[charpos % chars.length]));
				++charpos;
				++i;
			}
			return builder.toString();
		}

		private static void initConstants() {
			constants = new int[6];
			constants[0] = (74 ^ 65 ^ (11 ^ 14) << 3) & (35 + 10 - -13 + 121 ^ (189 ^ 180) << (1 << (1 << 1)) ^ -1);
			constants[1] = 1 << (3 << 1);
			constants[2] = 1;
			constants[3] = 1 << 1;
			constants[4] = 3;
			constants[5] = 1 << 3;
		}
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	private static String[] decodedStrings, encodedStrings;

	private static int[] constants;

	private static void initDecodedStrings() {
		// There are constants[9] = 3 << 1 = 6 slots. Each decoder pairs a fixed encoded part with
		// a fixed key part, so the parts must appear in the file name in the order these indices
		// expect.
		decodedStrings = new String[constants[9]];
		decodedStrings[constants[0]] = decodeBlowfish(encodedStrings[constants[0]], encodedStrings[constants[1]]);
		decodedStrings[constants[1]] = decodeDes(encodedStrings[constants[3]], encodedStrings[constants[4]]);
		decodedStrings[constants[3]] = decodeBlowfish(encodedStrings[constants[5]], encodedStrings[constants[7]]);
		decodedStrings[constants[4]] = decodeBlowfish(encodedStrings[constants[9]], encodedStrings[constants[10]]);
		decodedStrings[constants[5]] = decodeDes(encodedStrings[constants[12]], encodedStrings[constants[2]]);
		decodedStrings[constants[7]] = decodeXor(encodedStrings[constants[13]], encodedStrings[constants[15]]);
		encodedStrings = null;
	}

	// The encoded strings are carried in the source file name between the marker characters.
	private static void initEncodedStrings() {
		// The stack trace is used only to read this class's source file name. A name without
		// the markers gives every part blank.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(12, "").toArray(new String[0]); return; }
		encodedStrings = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
	}

	private static String decodeDes(String encoded, String password) {
		try {
			// The key is derived as in the nested class: the MD5 digest cut to constants[12] = 8
			// bytes.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static String decodeBlowfish(String encoded, String password) {
		try {
			// Blowfish accepts variable key lengths, so the full 16-byte MD5 digest is used uncut.
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static String decodeXor(String encoded, String password) {
		// This Base64 decoding sits outside any try, so malformed input throws out of the static
		// initializer instead of yielding null as the cipher helpers do.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] chars = password.toCharArray();
		int charpos = constants[0];
		char[] inputChars = encoded.toCharArray();
		int length = inputChars.length;
		int i = constants[0];
		while (i < length) {
			char c = inputChars[i];
			builder.append((char) (c ^ chars[charpos % chars.length]));
			++charpos;
			++i;
		}
		return builder.toString();
	}

	private static void initConstants() {
		// The initializer and the decoders read this table, so it is built first. Plain entries
		// include constants[3] = 2, the decrypt mode, and constants[12] = 8, the DES key length.
		constants = new int[16];
		constants[0] = (126 ^ 49 ^ (92 ^ 87) << (1 << 1)) & ((127 ^ 118) << 1 ^ (238 ^ 159) ^ -1);
		constants[1] = 1;
		constants[2] = 86 ^ 95;
		constants[3] = 1 << 1;
		constants[4] = 3;
		constants[5] = 1 << 1 << 1;
		constants[6] = (7 + 57 - 37 + 116 ^ (143 ^ 196) << 1) << 1;
		constants[7] = 127 + 64 - 130 + 100 ^ (173 ^ 132) << 1 << 1;
		constants[8] = (132 + 186 - 242 + 113 ^ (62 ^ 53) << 1 << 1 << 1 << 1) << 1 << 1;
		constants[9] = 3 << 1;
		constants[10] = 131 ^ 132;
		constants[11] = (128 ^ 155) << 1;
		constants[12] = 1 << 3;
		constants[13] = ((60 ^ 115) << 1 ^ 0 + 50 - 6 + 111) << 1;
		constants[14] = -(~10676 & 16317) & (~24640 & 30719);
		constants[15] = 78 + 109 - 111 + 59 ^ (94 ^ 125) << 1 << 1;
	}

	static {
		// The item is built last so that the outer decoded strings already exist. Constructing it
		// also triggers the nested class's own static setup before its constructor registers it.
		mcreator_sniperBarrel.initConstants();
		mcreator_sniperBarrel.initEncodedStrings();
		mcreator_sniperBarrel.initDecodedStrings();
		mcreator_sniperBarrel.block = (new ItemsniperBarrel(constants[14]));
	}

	public int addFuel(ItemStack fuel) {
		return constants[0];
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}
}
