/*
 * Defines a sword item, registers it, and adds its crafting recipe. The class's static initializer
 * fills a table of integer constants, reads encoded text from a stack frame's source file name,
 * decodes it with XOR, DES or Blowfish, and then builds the tool material and item from the
 * decoded names. The nested sword class sets up its own single tool-class name the same way.
 * load() runs later and uses the item, the decoded strings and another item from
 * mcreator_steelIngot.block. The empty hooks take no action.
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
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_steelSword {
	/**
	 * Index and count table used by every other method, so initIntConstants() must run before
	 * anything else reads it.
	 */
	private static int[] intConstants;
	public static Item block;
	public static Object instance;
	
	/**
	 * Filled only by decodeStrings(). An entry is null if its decryption threw.
	 */
	private static String[] decodedStrings;
	private static String[] encodedStrings;
	
	public void preInit(FMLPreInitializationEvent event) {
	}
	
	public void load(FMLInitializationEvent event) {
		// The result stack has a size of 1, since intConstants[0] is " ".length().
		ItemStack recipeResultMaterial = new ItemStack(mcreator_steelSword.block, intConstants[0]);
		// Model registration goes through the Minecraft client object, so it is guarded to run
		// only on the client side.
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(mcreator_steelSword.block, intConstants[1],
							new ModelResourceLocation(decodedStrings[intConstants[1]],
									decodedStrings[intConstants[0]]));
		}
		// Forge's shaped-recipe argument list: the three pattern-row strings come first, then
		// alternating character and ingredient pairs. Each filled slot is named through the
		// constant table.
		Object[] recipe = new Object[intConstants[2]];
		recipe[intConstants[1]] = decodedStrings[intConstants[3]];
		recipe[intConstants[0]] = decodedStrings[intConstants[4]];
		recipe[intConstants[3]] = decodedStrings[intConstants[5]];
		// A character cast from a constant marks where the ItemStack in the next slot goes in the
		// pattern rows.
		recipe[intConstants[4]] = (char) intConstants[6];
		recipe[intConstants[5]] = new ItemStack(mcreator_steelIngot.block, intConstants[0]);
		recipe[intConstants[7]] = (char) intConstants[8];
		recipe[intConstants[9]] = new ItemStack(mcreator_steelIngot.block, intConstants[0]);
		recipe[intConstants[10]] = (char) intConstants[11];
		recipe[intConstants[12]] = new ItemStack(Items.field_151055_y, intConstants[0]);
		GameRegistry.addRecipe(recipeResultMaterial, recipe);
	}
	
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
	}
	
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}
	
	/**
	 * Returns the same constant for every stack, without looking at the argument.
	 */
	public int addFuel(ItemStack fuel) {
		return intConstants[1];
	}
	
	/**
	 * A sword whose tool-class name is decoded once in its own static initializer. It does not
	 * depend on the outer class's tables.
	 */
	private static class ItemCustom extends ItemSword {
		private static String[] decodedNames;
		private static String[] encodedNames;
		private static int[] intValues;

		ItemCustom(Item.ToolMaterial material) {
			super(material);
		}
		
		@Override
		public Set<String> getToolClasses(ItemStack stack) {
			// Builds a map with one entry and returns only its key set, so the result holds just
			// the decoded tool-class name.
			HashMap<String, Integer> ret = new HashMap<String, Integer>();
			ret.put(decodedNames[intValues[0]], intValues[1]);
			return ret.keySet();
		}

		/**
		 * Builds a one-entry array by decrypting encoded part 0 with part 1 as the key. It then
		 * drops the encoded parts, so it can only run once.
		 */
		private static void decodeNames() {
			decodedNames = new String[intValues[1]];
			decodedNames[intValues[0]] = decryptDes(encodedNames[intValues[0]],
					encodedNames[intValues[1]]);
			encodedNames = null;
		}

		private static void loadEncodedNames() {
			// intValues[0] is 0, so frame 0, this method itself, supplies the file name.
			String fileName = new Exception().getStackTrace()[intValues[0]].getFileName();
			if (fileName.indexOf("ä") < 0) { encodedNames = Collections.nCopies(2, "").toArray(new String[0]); return; }
			encodedNames = fileName.substring(fileName.indexOf("ä") + intValues[1], fileName.lastIndexOf("ü"))
					.split("ö");
		}

		/**
		 * intValues[2] is 8, so the DES key is the first 8 bytes of the MD5 digest of the key
		 * text. intValues[3] is 2, which is Cipher.DECRYPT_MODE. Any failure prints the trace and
		 * returns null.
		 */
		private static String decryptDes(String ciphertext, String secretKey) {
			try {
				SecretKeySpec keySpec =
						new SecretKeySpec(
								Arrays.copyOf(MessageDigest.getInstance("MD5")
										.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intValues[2]),
								"DES");
				final Cipher cipher = Cipher.getInstance("DES");
				cipher.init(intValues[3], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static void initIntValues() {
			// Values: [0] is 0x17 & ~0x17, which is 0; [1] is 1; [2] is 1 << 3, which is 8; [3] is
			// 1 << 1, which is 2.
			intValues = new int[4];
			intValues[0] = (0x6D ^ 0x7A) & (~(0xA9 ^ 0xBE));
			intValues[1] = " ".length();
			intValues[2] = " ".length() << "   ".length();
			intValues[3] = " ".length() << " ".length();
		}

		static {
			initIntValues();
			loadEncodedNames();
			decodeNames();
		}
	}
	
	public void registerRenderers() {
	}
	
	private static void decodeStrings() {
		// The array length is intConstants[12], which is 1 << 3, giving 8 slots.
		decodedStrings = new String[intConstants[12]];
		// Each output slot pairs one encoded part with a key part and the decoder applied to them.
		// The pair of indices per slot has to match how the parts were encoded.
		decodedStrings[intConstants[1]] =
				xorDecode(encodedStrings[intConstants[1]], encodedStrings[intConstants[0]]);
		decodedStrings[intConstants[0]] =
				decryptBlowfish(encodedStrings[intConstants[3]], encodedStrings[intConstants[4]]);
		decodedStrings[intConstants[3]] =
				decryptDes(encodedStrings[intConstants[5]], encodedStrings[intConstants[7]]);
		decodedStrings[intConstants[4]] =
				xorDecode(encodedStrings[intConstants[9]], encodedStrings[intConstants[10]]);
		decodedStrings[intConstants[5]] =
				decryptDes(encodedStrings[intConstants[12]], encodedStrings[intConstants[2]]);
		decodedStrings[intConstants[7]] =
				decryptDes(encodedStrings[intConstants[14]], encodedStrings[intConstants[15]]);
		decodedStrings[intConstants[9]] =
				decryptDes(encodedStrings[intConstants[16]], encodedStrings[intConstants[17]]);
		decodedStrings[intConstants[10]] =
				decryptBlowfish(encodedStrings[intConstants[18]], encodedStrings[intConstants[19]]);
		// The encoded parts are released after use, so a second call would fail on null.
		encodedStrings = null;
	}
	
	private static void loadEncodedStrings() {
		// The encoded strings come from the source file name of a stack frame. The segment between
		// the first "ä" and the last "ü" is split on "ö". Without the markers every part is
		// blank.
		String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
		if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(16, "").toArray(new String[0]); return; }
		encodedStrings =
				fileName.substring(fileName.indexOf("ä") + intConstants[0], fileName.lastIndexOf("ü")).split("ö");
	}
	
	/**
	 * Base64-decodes the text as UTF-8, then XORs each character with the key characters in a
	 * cycle. The cycle starts at key position intConstants[1].
	 */
	private static String xorDecode(String ciphertext, String key) {
		String ret = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder plaintext = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		for (final char ch : ret.toCharArray()) {
			plaintext.append((char) (ch ^ keyChars[(keyIndex++) % keyChars.length]));
		}
		return plaintext.toString();
	}
	
	/**
	 * Same scheme as the nested class's DES method: an 8-byte key taken from MD5, and mode 2
	 * (decrypt). It returns null on any exception.
	 */
	private static String decryptDes(String ciphertext, String secretKey) {
		try {
			SecretKeySpec key =
					new SecretKeySpec(
							Arrays.copyOf(MessageDigest.getInstance("MD5")
									.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[12]),
							"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Unlike the DES path, the Blowfish key uses the full 16-byte MD5 digest.
	 */
	private static String decryptBlowfish(String ciphertext, String secretKey) {
		try {
			final SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static void initIntConstants() {
		// Entries are built from string lengths, XORs and shifts. For example, [3] is 1 << 1,
		// which is 2, [5] is 1 << 2, which is 4, [10] is 0x51 ^ 0x56, which is 7, and [14] is 5 <<
		// 1, which is 10.
		intConstants = new int[20];
		intConstants[0] = " ".length();
		intConstants[1] = ((0x19 ^ 0xE) << "   ".length() ^ 29 + 40 - -57 + 5)
				& ((0x3B ^ 0x2E) << "   ".length() ^ 30 + 28 - 27 + 116 ^ -" ".length());
		intConstants[2] = (0x3B ^ 0x3C) << (" ".length() << (" ".length() << " ".length()))
				^ (0x75 ^ 0xC);
		intConstants[3] = " ".length() << " ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = " ".length() << (" ".length() << " ".length());
		intConstants[6] = 0x71 ^ 0x66 ^ (0x69 ^ 0x7A) << " ".length();
		intConstants[7] = (0xBD ^ 0xAA) << "   ".length() ^ 23 + 26 - 33 + 173;
		intConstants[8] = (0xC ^ 0x1) << (" ".length() << " ".length());
		intConstants[9] = "   ".length() << " ".length();
		intConstants[10] = 0x51 ^ 0x56;
		intConstants[11] = 0x7B ^ 0x4C;
		intConstants[12] = " ".length() << "   ".length();
		intConstants[13] = ("   ".length() ^ (0x15 ^ 0x2A) << " ".length()) << "   ".length();
		intConstants[14] = (0x65 ^ 0x60) << " ".length();
		intConstants[15] = 0xD9 ^ 0xC6 ^ (0xB9 ^ 0xBC) << (" ".length() << " ".length());
		intConstants[16] = "   ".length() << (" ".length() << " ".length());
		intConstants[17] = 0x53 ^ 0x7C ^ (0xC ^ 0x1D) << " ".length();
		intConstants[18] = ((87 + 67 - 94 + 67 ^ (0xB3 ^ 0xBC) << "   ".length())
				<< (" ".length() << " ".length()) >> " ".length());
		intConstants[19] = 0x1E ^ 0x11;
	}
	
	static {
		// Required order: constants, then encoded parts, then decoded strings, then the material
		// and item that are named by those strings.
		initIntConstants();
		loadEncodedStrings();
		decodeStrings();
		// Arguments in order are name, harvest level, durability, efficiency, damage and
		// enchantability, following Forge's addToolMaterial signature.
		Item.ToolMaterial toolMaterial = EnumHelper.addToolMaterial(decodedStrings[intConstants[7]], intConstants[0],
				intConstants[13], 4.0F, 10.0F, intConstants[9]);
		// The chained call returns an Item, which becomes the public block field that load() and
		// other classes read.
		block = new ItemCustom(toolMaterial).func_77655_b(decodedStrings[intConstants[9]]);
		GameRegistry.registerItem(block, decodedStrings[intConstants[10]]);
		block.func_77637_a(CreativeTabs.field_78037_j);
	}
}
