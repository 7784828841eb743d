/*
 * Defines a custom item and registers it, a shaped recipe and a chest loot entry with Forge. All
 * text the code needs is recovered at class load: each class's static block first fills an integer
 * table used for every index and size, then cuts cipher-text and keys out of a stack-frame file
 * name, then decrypts them, dropping the raw parts afterwards. The outer static block ends by
 * constructing the nested item class, which repeats these steps on its own tables and registers
 * itself; load later reads the decoded strings to build the model, recipe and chest entry.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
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

public class mcreator_superRocket {
	/**
	 * Holds the one item instance built at the end of the static block; load registers its model,
	 * recipe and loot entry.
	 */
	public static Item block;
	public static Object instance;

	/**
	 * Filled by loadEncodedParts and set back to null by decodeStrings, so it exists only during
	 * static initialisation.
	 */
	private static String[] encodedParts = null;
	private static String[] decodedStrings = null;
	private static int[] constants = null;

	/**
	 * Has its own encodedParts, decodedNames and constants fields that shadow the outer ones, so
	 * inside this class constants refers to the eight-entry table from its own initConstants.
	 */
	static class ItemsuperRocket extends Item {

		private static String[] encodedParts = null;
		private static String[] decodedNames = null;
		private static int[] constants = null;

		/**
		 * Hashes the key text with MD5, keeps the first constants[7] bytes as a DES key,
		 * Base64-decodes the data and runs the cipher in the mode given by constants[3]. Any
		 * failure, such as a bad key or padding, is printed and turns into a null result.
		 */
		private static String desDecrypt(
				String encryptedData,
				String keyData
		) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyData.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(constants[3], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Each output slot is filled from a pair of parts, with cipher-text first and key second.
		 * The raw parts are dropped afterwards, so this can only run once.
		 */
		private static void decodeNames() {
			decodedNames = new String[constants[4]];
			decodedNames[constants[0]] = desDecrypt(encodedParts[constants[0]], encodedParts[constants[2]]);
			decodedNames[constants[2]] = desDecrypt(encodedParts[constants[3]], encodedParts[constants[4]]);
			decodedNames[constants[3]] = desDecrypt(encodedParts[constants[5]], encodedParts[constants[6]]);
			encodedParts = null;
		}

		private static void loadEncodedParts() {
			// Reads the file name recorded in a stack frame rather than a resource, so the text
			// depends on how the class was built.
			String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
			if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(6, "").toArray(new String[0]); return; }
			// Takes the text after the first "ä" and before the last "ü", then splits it on "ö".
			// Without the markers every part is blank.
			encodedParts = (fileName.substring(fileName.indexOf("ä") + constants[2], fileName.lastIndexOf("ü"))).split("ö");
		}

		private static void initConstants() {
			constants = new int[8];
			constants[0] = (0x98 ^ 0x91 ^ (0x32 ^ 0x1b) << " ".length()) & ((0x88 ^ 0x87) << (" ".length() << (" ".length() << " ".length())) ^ 160 + 73 - 176 + 114 ^ -" ".length());
			constants[1] = " ".length() << ("   ".length() << " ".length());
			constants[2] = " ".length();
			constants[3] = " ".length() << " ".length();
			constants[4] = "   ".length();
			constants[5] = " ".length() << (" ".length() << " ".length());
			constants[6] = 0xE6 ^ 0xC5 ^ (0x20 ^ 0x33) << " ".length();
			constants[7] = " ".length() << "   ".length();
		}

		static {
			// The order is required: the next two calls index through constants, and decodeNames
			// needs the parts loaded.
			initConstants();
			loadEncodedParts();
			decodeNames();
		}

		/**
		 * The id argument plays no part; every value applied to the item comes from constants or
		 * decodedNames.
		 */
		public ItemsuperRocket(int id) {
			super();
			func_77656_e(constants[0]);
			field_77777_bU = constants[1];
			this.func_77655_b(decodedNames[constants[0]]);
			// Registration happens inside the constructor, so building a second instance would
			// register the same name again.
			GameRegistry.registerItem(this, decodedNames[constants[2]]);
			func_77637_a(CreativeTabs.field_78037_j);
		}

		@Override
		public int func_77619_b() {
			return constants[0];
		}

		@Override
		public int func_77626_a(ItemStack par1ItemStack) {
			return constants[0];
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
			return 1F;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, EntityPlayer entity, List list, boolean par4) {
			// Appends the name that decodeNames decrypted from encodedParts[constants[5]] on each
			// call.
			list.add(decodedNames[constants[3]]);
		}
	}

	/**
	 * Three entries are decrypted with Blowfish and three are decoded with Base64 plus XOR, each
	 * from a cipher-text part followed by its key part. The indices used reach constants[16], so
	 * the loaded parts must be at least that long.
	 */
	private static void decodeStrings() {
		decodedStrings = new String[constants[9]];
		decodedStrings[constants[0]] = blowfishDecrypt(encodedParts[constants[0]], encodedParts[constants[1]]);
		decodedStrings[constants[1]] = blowfishDecrypt(encodedParts[constants[3]], encodedParts[constants[4]]);
		decodedStrings[constants[3]] = blowfishDecrypt(encodedParts[constants[5]], encodedParts[constants[7]]);
		decodedStrings[constants[4]] = xorDecode(encodedParts[constants[9]], encodedParts[constants[10]]);
		decodedStrings[constants[5]] = xorDecode(encodedParts[constants[12]], encodedParts[constants[13]]);
		decodedStrings[constants[7]] = xorDecode(encodedParts[constants[15]], encodedParts[constants[16]]);
		encodedParts = null;
	}

	private static void loadEncodedParts() {
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// The fallback size is twelve parts, while the outer decodeStrings reads further indices
		// than that.
		if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
		encodedParts = (fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü"))).split("ö");
	}

	private static String xorDecode(
			String encodedData,
			String keyData
	) {
		// The Base64 bytes are read back as UTF-8 text before the XOR step, so the XOR works on
		// characters rather than raw bytes.
		encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = keyData.toCharArray();
		int keyIndex = constants[0];
		char[] dataChars = encodedData.toCharArray();
		int dataLength = dataChars.length;
		int i = constants[0];
		while (i < dataLength) {
			char value = dataChars[i];
			// The key repeats cyclically: with a three-character key, keyIndex 4 uses key
			// character 4 % 3 = 1.
			builder.append((char)(value ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return builder.toString();
	}

	private static String blowfishDecrypt(
			String encryptedData,
			String keyData
	) {
		try {
			// Unlike desDecrypt, the whole 16-byte MD5 digest becomes the Blowfish key.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyData.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initConstants() {
		// Every index and size used in this class is read from this table, so its entries must be
		// in place before any other static code runs.
		constants = new int[26];
		constants[0] = (0x82 ^ 0x8B) << "   ".length() & ~((0x72 ^ 0x7B) << "   ".length());
		constants[1] = " ".length();
		constants[2] = 1 ^ 0x10;
		constants[3] = " ".length() << " ".length();
		constants[4] = "   ".length();
		constants[5] = " ".length() << (" ".length() << " ".length());
		constants[6] = 0xA1 ^ 0x90;
		constants[7] = 0xCE ^ 0x87 ^ (0x3A ^ 0x29) << (" ".length() << " ".length());
		constants[8] = ((0x49 ^ 0x52) << "   ".length() ^ 64 + 38 - 91 + 182) << " ".length();
		constants[9] = "   ".length() << " ".length();
		constants[10] = 0x56 ^ 0x51;
		constants[11] = 35 + 128 - 46 + 12 ^ (0x2C ^ 0x75) << " ".length();
		constants[12] = " ".length() << "   ".length();
		constants[13] = 0xAC ^ 0xA5;
		constants[14] = ((0xAA ^ 0xA7) << " ".length() ^ (0x6E ^ 0x79)) << (" ".length() << " ".length());
		constants[15] = (105 + 4 - 104 + 160 ^ (0x6B ^ 0x6E) << (0xA7 ^ 0xA2)) << " ".length();
		constants[16] = 0x68 ^ 0x63 ^ " ".length() & ~" ".length();
		constants[17] = (0x28 ^ 7) << " ".length() ^ (0xE5 ^ 0x8E);
		constants[18] = "   ".length() << (" ".length() << " ".length());
		constants[19] = 0xBF ^ 0xB2;
		constants[20] = ((0x1E ^ 7) << " ".length() ^ (0x44 ^ 0x6D)) << " ".length();
		constants[21] = ((0x6A ^ 0x71) << " ".length() ^ (0x93 ^ 0xA2)) << " ".length();
		constants[22] = 0xEA ^ 0xB1 ^ (0x1C ^ 0x9) << (" ".length() << " ".length());
		constants[23] = 0x43 ^ 0x74;
		constants[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[25] = ((0x32 ^ 0x3B) << " ".length() ^ (0x41 ^ 0x20)) << (" ".length() << " ".length());
	}

	static {
		initConstants();
		loadEncodedParts();
		decodeStrings();
		// Creating the item is the first use of the nested class, which runs that class's own
		// static decoding before the constructor executes.
		block = (new ItemsuperRocket(constants[25]));
	}

	public void load(FMLInitializationEvent event) {
		if (event.getSide() == Side.CLIENT)
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, constants[0], new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
		ItemStack stack = new ItemStack(block, constants[1]);
		// The layout follows GameRegistry.addRecipe for shaped recipes: three decoded row strings,
		// then character and ItemStack pairs linking each symbol to an ingredient. Reordering
		// these slots would break that pairing.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedStrings[constants[3]];
		recipe[constants[1]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		recipe[constants[4]] = (char)(constants[6]);
		recipe[constants[5]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[7]] = (char)(constants[8]);
		recipe[constants[9]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[10]] = (char)(constants[11]);
		recipe[constants[12]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[13]] = (char)(constants[14]);
		recipe[constants[15]] = new ItemStack(Blocks.field_150335_W, constants[1]);
		recipe[constants[16]] = (char)(constants[17]);
		recipe[constants[18]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[19]] = (char)(constants[20]);
		recipe[constants[21]] = new ItemStack(Items.field_151033_d, constants[1]);
		recipe[constants[22]] = (char)(constants[23]);
		recipe[constants[24]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(stack, recipe);
		// Adds the item to the chest category named by a decoded string, passing constants[1],
		// constants[4] and constants[5] as the minimum count, maximum count and weight of
		// WeightedRandomChestContent.
		ChestGenHooks.getInfo(decodedStrings[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[1], constants[4], constants[5]));
	}

	public void preInit(FMLPreInitializationEvent event) {

	}

	public void serverLoad(FMLServerStartingEvent event) {

	}

	public void generateNether(World world, Random random, int posX, int posZ) {

	}

	public void generateSurface(World world, Random random, int posX, int posZ) {

	}

	/**
	 * The same constants[0] value is returned whatever stack is passed, so fuel handling never
	 * depends on the argument.
	 */
	public int addFuel(ItemStack fuel) {
		return constants[0];
	}

	public void registerRenderers() {

	}

}
