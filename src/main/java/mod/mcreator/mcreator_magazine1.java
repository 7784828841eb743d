/*
 * Builds one mod item and registers its model, crafting recipe and chest loot. The static
 * initializer fills an int table, reads ciphertext packed into the class's source file name,
 * decrypts it into a string table, and only then builds the item, so every later lookup goes
 * through these two tables. The nested item class runs the same three steps for its own separate
 * tables when it is first loaded. load uses the decoded strings for the client model, a shaped
 * recipe and a chest loot entry; the other lifecycle hooks do nothing.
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

public class mcreator_magazine1 {

	/**
	 * Holds the single item built at the end of the static initializer; load registers its model,
	 * recipe and loot entry.
	 */
	public static Item block;
	public static Object instance;

	public void load(FMLInitializationEvent event) {
		// The model step goes through the client's Minecraft singleton, so it runs only on the
		// client side, while the recipe and loot steps below run on both sides.
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, ints[0],
							new ModelResourceLocation(strings[ints[0]], strings[ints[1]]));
		}
		// ints[1] is " ".length() = 1, so the recipe yields one item.
		ItemStack stack = new ItemStack(block, ints[1]);
		// The array is laid out as GameRegistry.addRecipe expects for a shaped recipe: the pattern
		// rows come first, then alternating character keys and the ItemStacks they stand for.
		// Every slot index comes from the int table, so changing that table moves the slots.
		Object[] recipe = new Object[ints[2]];
		recipe[ints[0]] = strings[ints[3]];
		recipe[ints[1]] = strings[ints[4]];
		recipe[ints[3]] = strings[ints[5]];
		// Each cast char is boxed as a Character key and must sit directly before the ItemStack it
		// maps to, because addRecipe reads them as pairs.
		recipe[ints[4]] = (char) ints[6];
		recipe[ints[5]] = new ItemStack(Items.field_151042_j, ints[1]);
		recipe[ints[7]] = (char) ints[8];
		recipe[ints[9]] = new ItemStack(Items.field_151042_j, ints[1]);
		recipe[ints[10]] = (char) ints[11];
		recipe[ints[12]] = new ItemStack(Items.field_151042_j, ints[1]);
		recipe[ints[13]] = (char) ints[14];
		recipe[ints[15]] = new ItemStack(Items.field_151016_H, ints[1]);
		recipe[ints[16]] = (char) ints[17];
		recipe[ints[18]] = new ItemStack(Items.field_151016_H, ints[1]);
		recipe[ints[19]] = (char) ints[20];
		recipe[ints[21]] = new ItemStack(Items.field_151016_H, ints[1]);
		recipe[ints[22]] = (char) ints[23];
		recipe[ints[24]] = new ItemStack(Items.field_151042_j, ints[1]);
		recipe[ints[25]] = (char) ints[26];
		recipe[ints[27]] = new ItemStack(Items.field_151042_j, ints[1]);
		recipe[ints[28]] = (char) ints[29];
		recipe[ints[30]] = new ItemStack(Items.field_151042_j, ints[1]);
		GameRegistry.addRecipe(stack, recipe);
		// WeightedRandomChestContent takes the stack, minimum count, maximum count and weight, in
		// that order. The chest category name is itself a decoded string.
		ChestGenHooks.getInfo(strings[ints[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), ints[1], ints[7], ints[15]));
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void generateNether(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX,
			int chunkZ) {
	}

	/**
	 * Returns ints[0] for every stack and never reads the fuel argument.
	 */
	public int addFuel(ItemStack fuel) {
		return ints[0];
	}
	static {
		initInts();
		loadEncodedStrings();
		decodeStrings();
		block = new Itemmagazine1(mcreator_magazine1.ints[31]);
	}
	/**
	 * These declarations have no initializer, so they keep the values the static block above
	 * assigned. Adding an initializer here would run after that block and overwrite them.
	 */
	private static String[] strings;
	private static String[] encodedStrings;
	private static int[] ints;

	static class Itemmagazine1 extends Item {
		/**
		 * The nested static block has already filled this class's tables before the constructor
		 * body runs. The item is registered with GameRegistry under a decoded name before it is
		 * placed in a creative tab.
		 */
		public Itemmagazine1(int id) {
			func_77656_e(ints[0]);
			field_77777_bU = ints[1];
			func_77655_b(strings[ints[0]]);
			GameRegistry.registerItem(this, strings[ints[2]]);
			func_77637_a(CreativeTabs.field_78037_j);
		}

		public int func_77619_b() {
			return ints[0];
		}

		public int func_77626_a(ItemStack itemstack) {
			return ints[0];
		}

		public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
			return 1f;
		}

		/**
		 * Appends the same decoded string to the supplied list on every call.
		 */
		public void func_77624_a(ItemStack itemstack, EntityPlayer entity,
				List list, boolean par4) {
			list.add(strings[ints[3]]);
		}
		static {
			// Same required order as the outer initializer, but it fills this class's own tables.
			initInts();
			loadEncodedStrings();
			decodeStrings();
		}
		/**
		 * Inside this class, the names strings and ints resolve to these fields, so the outer
		 * class's indices do not apply here.
		 */
		private static String[] strings;
		private static String[] encodedStrings;
		private static int[] ints;

		/**
		 * Builds ints[4] = 3 slots, each decrypted from one ciphertext part with another part as
		 * its key. For example, part ints[3] = 2 is decrypted with part ints[4] = 3 into slot 2.
		 * encodedStrings is cleared afterwards, so a second run would throw NullPointerException.
		 */
		private static void decodeStrings() {
			strings = new String[ints[4]];
			strings[ints[0]] = decryptXor(encodedStrings[ints[0]], encodedStrings[ints[2]]);
			strings[ints[2]] = decryptXor(encodedStrings[ints[3]], encodedStrings[ints[4]]);
			strings[ints[3]] = decryptXor(encodedStrings[ints[5]], encodedStrings[ints[6]]);
			encodedStrings = null;
		}

		// The encoded strings are packed into the source file name between the marker characters.
		private static void loadEncodedStrings() {
			// A fresh exception's stack trace records the current call chain; the frame chosen by
			// ints[0] supplies the source file name stored in the class file.
			String fileName = new Exception()
					.getStackTrace()[ints[0]].getFileName();
			if (fileName.indexOf("\u00e4") < 0) { encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
			// Starts just past the first marker and stops before the last one. Without the markers
			// every part is blank.
			encodedStrings = fileName
					.substring(
							fileName
									.indexOf("\u00e4") + ints[2],
							fileName.lastIndexOf("\u00fc"))
					.split("\u00f6");
		}

		/**
		 * Base64-decodes the input to UTF-8 text, then XORs each character with the key character
		 * at the same position modulo the key length. With a two-character key "ab", the third
		 * input character is XORed with keyChars[2 % 2] = 'a'.
		 */
		private static String decryptXor(String encoded,
				String key) {
			encoded = new String(Base64
					.getDecoder()
					.decode(encoded
							.getBytes(StandardCharsets.UTF_8)),
					StandardCharsets.UTF_8);
			StringBuilder result = new StringBuilder();
			char[] keyChars = key
					.toCharArray();
			int keyIndex = ints[0];
			char[] chars = encoded
					.toCharArray();
			int length = chars.length;
			int i = ints[0];
			while (i < length) {
				char c = chars[i];
				result
						.append((char) (c ^ keyChars[keyIndex
								% keyChars.length]));
				keyIndex++;
				i++;
				// Constant condition; never true
				if (" ".length() << " ".length() == ((" ".length() << " ".length()
						^ (0x54 ^ 0x20) << "   ".length())
						& (((0x45 ^ 0x76) << " ".length() ^ (0x6f ^ 0x9d) << "   ".length())
								<< (" ".length() << " ".length())
								^ -" ".length())))
					return null;
			}
			return result.toString();
		}

		/**
		 * Each value is computed at class initialization from string lengths, shifts and XORs. For
		 * example, ints[3] = 1 << 1 = 2 and ints[4] = "   ".length() = 3.
		 */
		private static void initInts() {
			ints = new int[7];
			ints[0] = (0xf3 ^ 0xac) << (" ".length() << " ".length())
					& ~((0x3b ^ 0x44) << (" ".length() << " ".length()));
			ints[1] = " ".length() << (" ".length() << (" ".length() << " ".length()));
			ints[2] = " ".length();
			ints[3] = " ".length() << " ".length();
			ints[4] = "   ".length();
			ints[5] = " ".length() << (" ".length() << " ".length());
			ints[6] = 0x5c ^ 0x59;
		}
	}

	/**
	 * Fills a table of ints[9] = 3 << 1 = 6 slots, mixing Blowfish, DES and XOR. Each call pairs
	 * one ciphertext part with a key part, and encodedStrings is cleared afterwards so it can run
	 * only once.
	 */
	private static void decodeStrings() {
		strings = new String[ints[9]];
		strings[ints[0]] = decryptBlowfish(encodedStrings[ints[0]], encodedStrings[ints[1]]);
		strings[ints[1]] = decryptDes(encodedStrings[ints[3]], encodedStrings[ints[4]]);
		strings[ints[3]] = decryptXor(encodedStrings[ints[5]], encodedStrings[ints[7]]);
		strings[ints[4]] = decryptXor(encodedStrings[ints[9]], encodedStrings[ints[10]]);
		strings[ints[5]] = decryptXor(encodedStrings[ints[12]], encodedStrings[ints[13]]);
		strings[ints[7]] = decryptDes(encodedStrings[ints[15]], encodedStrings[ints[16]]);
		encodedStrings = null;
	}

	// The encoded strings are packed into the source file name between the marker characters.
	private static void loadEncodedStrings() {
		// The stack frame selected by ints[0] supplies the file name that carries the packed
		// parts.
		String fileName = new Exception().getStackTrace()[ints[0]]
				.getFileName();
		if (fileName.indexOf("\u00e4") < 0) { encodedStrings = Collections.nCopies(12, "").toArray(new String[0]); return; }
		// Skips the single marker character (ints[1] = 1) and splits the rest on the separator.
		// For a name such as "xäAöBü", the parts are "A" and "B".
		encodedStrings = fileName
				.substring(
						fileName.indexOf("\u00e4")
								+ ints[1],
						fileName.lastIndexOf("\u00fc"))
				.split("\u00f6");
	}

	/**
	 * The MD5 digest of the key is 16 bytes; it is cut to ints[12] = 1 << 3 = 8 bytes, the key
	 * size DES accepts.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(
									key.getBytes(StandardCharsets.UTF_8)),
							ints[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// ints[3] evaluates to 1 << 1 = 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(ints[3],
					keySpec);
			return new String(cipher.doFinal(Base64
					.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Any failure, such as bad Base64, a wrong key or bad padding, is printed and returns
			// null. That null is stored in strings and only surfaces when load uses that slot.
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Same character-by-character XOR as the nested decryptXor, but it reads the outer ints table.
	 */
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(
				encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = ints[0];
		while (i < length) {
			char c = chars[i];
			result
					.append((char) (c ^ keyChars[keyIndex
							% keyChars.length]));
			keyIndex++;
			i++;
			// Constant condition; never true
			if (((0x11 ^ 0x5a) & ~(0x66 ^ 0x2d)) > ((0x32 ^ 0x35) & ~(0x8d ^ 0xb0)))
				return null;
		}
		return result.toString();
	}

	/**
	 * Uses the full 16-byte MD5 digest of the key as the Blowfish key, with no truncation.
	 */
	private static String decryptBlowfish(String encoded,
			String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(
							key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[3],
					keySpec);
			return new String(cipher.doFinal(Base64
					.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills 32 slots used as array sizes, slot indices, counts and character codes. ints[31] is
	 * the value passed to the item constructor.
	 */
	private static void initInts() {
		ints = new int[32];
		ints[0] = (0xbd ^ 0x80 ^ "   ".length() << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length())
				& ((0x6c ^ 7 ^ (0x62 ^ 0x51) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
		ints[1] = " ".length();
		ints[2] = (0x65 ^ 0x50) << (" ".length() << " ".length()) ^ 11 + 122 - 14 + 74;
		ints[3] = " ".length() << " ".length();
		ints[4] = "   ".length();
		ints[5] = " ".length() << (" ".length() << " ".length());
		ints[6] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		ints[7] = 0x69 ^ 0x6c;
		ints[8] = (0xa8 ^ 0xbf) << (" ".length() << " ".length()) ^ (0x27 ^ 0x4a);
		ints[9] = "   ".length() << " ".length();
		ints[10] = 0 ^ 7;
		ints[11] = (0x39 ^ 0x20) << " ".length();
		ints[12] = " ".length() << "   ".length();
		ints[13] = 0x2f ^ 0x26;
		ints[14] = (0x28 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ 8 + 124 - 123 + 122;
		ints[15] = (0x3f ^ 0x3a) << " ".length();
		ints[16] = 0xe5 ^ 0xc0 ^ (0x41 ^ 0x56) << " ".length();
		ints[17] = (0x73 ^ 0x3c ^ (0xaf ^ 0x8e) << " ".length()) << (" ".length() << " ".length());
		ints[18] = "   ".length() << (" ".length() << " ".length());
		ints[19] = 0x68 ^ 0x65;
		ints[20] = (0x7d ^ 0x78) << " ".length() ^ (0x8f ^ 0xb0);
		ints[21] = (" ".length() << " ".length() ^ (0x69 ^ 0x6c)) << " ".length();
		ints[22] = 0x9d ^ 0x92;
		ints[23] = (0xb8 ^ 0xa3) << " ".length();
		ints[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		ints[25] = 0x69 ^ 0x78;
		ints[26] = 0x65 ^ 0x52;
		ints[27] = (0x11 ^ 0x18) << " ".length();
		ints[28] = 0x80 ^ 0x93;
		ints[29] = (0xb5 ^ 0xb2) << "   ".length();
		ints[30] = ((0x80 ^ 0x9b) << " ".length() ^ (0x6e ^ 0x5d)) << (" ".length() << " ".length());
		ints[31] = (0x47 ^ 0x34) + (150 + 116 - 110 + 59) - ((0xb ^ 0x72) << " ".length()) + (6 + 35 - 30 + 118)
				<< " ".length();
	}
}
