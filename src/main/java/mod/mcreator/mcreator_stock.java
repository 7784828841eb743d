/*
 * Defines a mod item and wires it into the game. The static initializer fills a table of small
 * integers, then rebuilds its text values from segments cut out of the source file name that a
 * stack trace reports, and then constructs the Itemstock item, whose own static initializer
 * repeats the same steps for its name and registry key. load, called at initialization, uses those
 * texts to bind a client model, add a shaped crafting recipe and add the item to a chest loot
 * table. Each segment is Base64-decoded, then either XORed with a cycling key or decrypted with
 * DES or Blowfish under an MD5-derived key.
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

public class mcreator_stock {

	/**
	 * Set once by the static initializer; load can rely on it because class initialization
	 * finishes before any instance method runs.
	 */
	public static Item block;
	public static Object instance;

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void load(FMLInitializationEvent event) {
		// Client side: register the item model
		if (event.getSide() == Side.CLIENT) {
			// Maps metadata 0 of the item to a model location built from strings[0] and
			// strings[1].
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, 0, new ModelResourceLocation(strings[0], strings[1]));
		}

		// Recipe
		{
			ItemStack stack = new ItemStack(block, 1);
			// constants[2] is 11, so the array holds three pattern rows in slots 0 to 2
			// (strings[2] to strings[4]), then four char and ingredient pairs in slots 3 to 10;
			// every pair uses the same item stack, so all four pattern keys accept one ingredient.
			Object[] recipe = new Object[constants[2]];
			recipe[constants[0]] = strings[constants[3]];
			recipe[constants[1]] = strings[constants[4]];
			recipe[constants[3]] = strings[constants[5]];
			recipe[constants[4]] = (char) constants[6];
			recipe[constants[5]] = new ItemStack(Items.field_151042_j, 1);
			recipe[constants[7]] = (char) constants[8];
			recipe[constants[9]] = new ItemStack(Items.field_151042_j, 1);
			recipe[constants[10]] = (char) constants[11];
			recipe[constants[12]] = new ItemStack(Items.field_151042_j, 1);
			recipe[constants[13]] = (char) constants[14];
			recipe[constants[15]] = new ItemStack(Items.field_151042_j, 1);
			// addRecipe reads the leading strings as the shape and the following pairs as key
			// definitions, so the order must stay rows first, then alternating char and ItemStack;
			// the loot entry after it adds 1 to 5 of the item with weight constants[15], which is
			// 10, to the chest category named by strings[5].
			GameRegistry.addRecipe(stack, recipe);
		}

		// Loot
		ChestGenHooks.getInfo(strings[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), 1,
				5, constants[15]));
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void registerRenderers() {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	/**
	 * Returns 0 for every stack passed in.
	 */
	public int addFuel(ItemStack fuel) {
		return 0;
	}

	/**
	 * Created once from the outer static initializer; each construction registers the new instance
	 * through GameRegistry under names[1].
	 */
	static class Itemstock extends Item {

		public Itemstock(int id) {
			super();
			this.func_77656_e(constants[0]);
			this.field_77777_bU = 1;
			// names is filled by this class's static initializer, which completes before the first
			// construction begins.
			this.func_77655_b(names[constants[0]]);
			GameRegistry.registerItem(this, names[constants[1]]);
			this.func_77637_a(CreativeTabs.field_78035_l);
		}

		public int func_77626_a(ItemStack itemstack) {
			return constants[0];
		}

		public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
			return 1F;
		}

		public int func_77619_b() {
			return constants[0];
		}

		// string array
		private static String[] names;
		// encoded data storage
		private static String[] encodedParts;
		// int array
		private static int[] constants;

		static {
			// Order matters: readEncodedParts indexes with constants, and initNames reads
			// encodedParts, which it then clears.
			initConstants();
			readEncodedParts();
			initNames();
		}

		private static void initNames() {
			names = new String[constants[2]];
			// Parts 0 and 1 are XOR input and key; parts 2 and 3 are DES ciphertext and key.
			names[constants[0]] = decodeXor(encodedParts[constants[0]], encodedParts[constants[1]]);
			names[constants[1]] = decryptDes(encodedParts[constants[2]], encodedParts[constants[3]]);
			encodedParts = null;
		}

		// the encoded parts are carried in the source file name
		private static void readEncodedParts() {
			// Element 0 is this method's own frame, so getFileName reports the source file name
			// attached to the class.
			StackTraceElement[] stackTrace = new Exception().getStackTrace();
			String fileName = stackTrace[constants[0]].getFileName();
			// Four blank parts keep indices 0 to 3 valid for initNames.
			if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
			// Keeps the text after the first marker and before the last closing marker; split then
			// cuts it into parts at each separator character.
			fileName = fileName.substring(fileName.indexOf("\u00e4") + constants[1],
					fileName.lastIndexOf("\u00fc"));
			encodedParts = fileName.split("\u00f6");
		}

		private static String decryptDes(String ciphertext, String key) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				// DES takes an 8-byte key, so the 16-byte MD5 digest of the key text is cut to its
				// first constants[4], which is 8, bytes.
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
				// The ciphertext is Base64 text and the decrypted bytes are read as UTF-8; any
				// failure, such as bad key, padding or Base64, is printed and yields null.
				return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		private static String decodeXor(String encoded, String key) {
			String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
					StandardCharsets.UTF_8);
			StringBuilder output = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = constants[0];
			for (char c : decoded.toCharArray()) {
				// The key repeats: with a three-character key, keyIndex 4 uses keyChars[1] because
				// 4 % 3 is 1.
				char decodedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
				output.append(decodedChar);
				keyIndex++;
			}
			return output.toString();
		}

		private static void initConstants() {
			// Only five entries: indices 0 to 3 hold their own values and index 4 holds 8, the DES
			// key length.
			constants = new int[5];
			constants[0] = 0;
			constants[1] = 1;
			constants[2] = 2;
			constants[3] = 3;
			constants[4] = 8;
		}
	}

	// string array
	private static String[] strings;
	// encoded data storage
	private static String[] encodedParts;
	// int array
	private static int[] constants;

	static {
		initConstants();
		readEncodedParts();
		initStrings();
		// The item is built last, after strings is filled; its argument is constants[16], which is
		// 440.
		block = new mcreator_stock.Itemstock(constants[16]);
	}

	private static void initStrings() {
		// constants[9] is 6; slot i takes parts 2i and 2i+1 as data and key, for example
		// strings[5] uses parts 10 (constants[15]) and 11 (constants[2]).
		strings = new String[constants[9]];
		strings[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[1]]);
		strings[constants[1]] = decodeXor(encodedParts[constants[3]], encodedParts[constants[4]]);
		strings[constants[3]] = decryptBlowfish(encodedParts[constants[5]], encodedParts[constants[7]]);
		strings[constants[4]] = decodeXor(encodedParts[constants[9]], encodedParts[constants[10]]);
		strings[constants[5]] = decryptDes(encodedParts[constants[12]], encodedParts[constants[13]]);
		strings[constants[7]] = decodeXor(encodedParts[constants[15]], encodedParts[constants[2]]);
		encodedParts = null;
	}

	// the encoded parts are carried in the source file name
	private static void readEncodedParts() {
		StackTraceElement[] stackTrace = new Exception().getStackTrace();
		String fileName = stackTrace[constants[0]].getFileName();
		// Twelve blank parts match the twelve indices, 0 to 11, that initStrings reads.
		if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
		// Keeps the text after the first "ä" and before the last "ü". If the markers are absent,
		// every part is blank.
		fileName = fileName.substring(fileName.indexOf("\u00e4") + constants[1],
				fileName.lastIndexOf("\u00fc"));
		encodedParts = fileName.split("\u00f6");
	}

	private static String decryptDes(String ciphertext, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Same derivation as in Itemstock: the MD5 digest cut to constants[12], which is 8,
			// bytes.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptBlowfish(String ciphertext, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// Blowfish accepts the whole 16-byte MD5 digest, so unlike DES no truncation is done.
			SecretKeySpec keySpec = new SecretKeySpec(
					messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decodeXor(String encoded, String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		for (char c : decoded.toCharArray()) {
			char decodedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
			output.append(decodedChar);
			keyIndex++;
		}
		return output.toString();
	}

	/**
	 * Seventeen entries serve as indices and values; constants[6], constants[8], constants[11] and
	 * constants[14] become the recipe's pattern key characters through a char cast.
	 */
	private static void initConstants() {
		constants = new int[17];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 11;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 51;
		constants[7] = 5;
		constants[8] = 52;
		constants[9] = 6;
		constants[10] = 7;
		constants[11] = 53;
		constants[12] = 8;
		constants[13] = 9;
		constants[14] = 56;
		constants[15] = 10;
		constants[16] = 440;
	}

}
