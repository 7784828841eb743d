/*
 * Registers a steel hoe item with Forge. Class initialization builds an int table, reads 16
 * encoded fragments from the source-file name recorded for this class, and decodes them into an
 * 8-entry string table. The second static block then uses those tables to build a tool material,
 * the hoe (an anonymous ItemHoe with its own tables and one tool class), its names, its
 * registration and its creative tab. Later, load(...) uses the same tables to register a client
 * model and a three-row recipe. Most other handlers are empty, and addFuel always returns 0.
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
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_steelHoe {

	/**
	 * The hoe item. It is created in the second static block, so it is already set by the time
	 * load(...) builds stacks from it.
	 */
	public static Item block;

	/**
	 * Decoded text, 8 entries: 0 and 1 form the model location, 2 to 4 are the recipe rows, 5 is
	 * the material name, 6 goes to func_77655_b, and 7 is the registry name.
	 */
	private static String[] strings;

	/**
	 * Sixteen fragments used as (encoded text, key) pairs; initStrings clears the field after
	 * decoding.
	 */
	private static String[] encryptedStrings;

	public static Object instance;

	/**
	 * After initConstants the values are {1,0,11,2,3,4,48,5,49,6,7,52,8,9,55,10,1000,12,13,14,15},
	 * and every index and count in this class is read from here.
	 */
	private static int[] constants;

	static {
		// The order matters: both later calls index through constants, and strings must be filled
		// before the second static block reads them.
		mcreator_steelHoe.initConstants();
		mcreator_steelHoe.loadEncryptedStrings();
		mcreator_steelHoe.initStrings();
	}

	public mcreator_steelHoe() {
	}

	public void load(FMLInitializationEvent event) {
		final ItemStack stack = new ItemStack(block,
				mcreator_steelHoe.constants[0]);
		// Model registration runs only on the client side, with metadata constants[1] = 0.
		if (event.getSide() == Side.CLIENT) {
			Minecraft
					.func_71410_x()
					.func_175599_af()
					.func_175037_a()
					.func_178086_a(
							block,
							mcreator_steelHoe.constants[1],
							new ModelResourceLocation(
									mcreator_steelHoe.strings[mcreator_steelHoe.constants[1]],
									mcreator_steelHoe.strings[mcreator_steelHoe.constants[0]]));
		}
		// The row strings are strings[2], strings[3] and strings[4]. The ints 48, 49, 52 and 55
		// are cast to key chars: the first two map to steel ingot stacks and the last two to
		// Items.field_151055_y stacks, each of count 1.
		GameRegistry.addRecipe(stack, (mcreator_steelHoe.strings[mcreator_steelHoe.constants[3]]),
				(mcreator_steelHoe.strings[mcreator_steelHoe.constants[4]]),
				(mcreator_steelHoe.strings[mcreator_steelHoe.constants[5]]),
				(char) mcreator_steelHoe.constants[6], new ItemStack(
						mcreator_steelIngot.block,
						mcreator_steelHoe.constants[0]),
				(char) mcreator_steelHoe.constants[8], new ItemStack(
						mcreator_steelIngot.block,
						mcreator_steelHoe.constants[0]),
				(char) mcreator_steelHoe.constants[11], new ItemStack(Items.field_151055_y,
						mcreator_steelHoe.constants[0]),
				(char) mcreator_steelHoe.constants[14], new ItemStack(Items.field_151055_y,
						mcreator_steelHoe.constants[0]));
	}

	public void generateNether(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX,
			int chunkZ) {
	}

	/**
	 * Returns 0 whatever fuel is given.
	 */
	public int addFuel(ItemStack fuel) {
		return mcreator_steelHoe.constants[1];
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	/**
	 * Decodes in pairs, for example strings[5] = decryptBlowfish(encryptedStrings[10],
	 * encryptedStrings[11]); strings[3], [6] and [7] use decodeXor, and the rest use decryptDes.
	 * The highest index read is 15, which matches the 16 fallback entries.
	 */
	private static void initStrings() {
		mcreator_steelHoe.strings = new String[mcreator_steelHoe.constants[12]];
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[1]] = mcreator_steelHoe
				.decryptDes(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[1]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[0]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[0]] = mcreator_steelHoe
				.decryptDes(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[3]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[4]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[3]] = mcreator_steelHoe
				.decryptDes(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[5]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[7]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[4]] = mcreator_steelHoe
				.decodeXor(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[9]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[10]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[5]] = mcreator_steelHoe
				.decryptDes(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[12]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[13]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[7]] = mcreator_steelHoe
				.decryptBlowfish(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[15]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[2]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[9]] = mcreator_steelHoe
				.decodeXor(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[17]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[18]]);
		mcreator_steelHoe.strings[mcreator_steelHoe.constants[10]] = mcreator_steelHoe
				.decodeXor(mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[19]],
						mcreator_steelHoe.encryptedStrings[mcreator_steelHoe.constants[20]]);
		// After this the fragments are gone, so this method must run only once and only after
		// loadEncryptedStrings.
		mcreator_steelHoe.encryptedStrings = null;
	}

	private static void loadEncryptedStrings() {
		// Frame 0 (constants[1]) is this method itself, so the name read is the one recorded for
		// this class.
		final String fileName = new Exception().getStackTrace()[mcreator_steelHoe.constants[1]]
				.getFileName();
		// With no start marker, 16 empty entries keep every index read by initStrings in range.
		if (fileName.indexOf("\u00e4") < 0) { mcreator_steelHoe.encryptedStrings = Collections.nCopies(16, "").toArray(new String[0]); return; }
		// Takes the text from just after the first start marker (+1) up to the last end marker,
		// then splits it on the separator character.
		mcreator_steelHoe.encryptedStrings = fileName.substring(
				fileName.indexOf("\u00e4")
						+ mcreator_steelHoe.constants[0],
				fileName.lastIndexOf("\u00fc")).split(
				"\u00f6");
	}

	/**
	 * Base64-decodes the input into UTF-8 text, then XORs each char with the key, cycling through
	 * it.
	 */
	private static String decodeXor(String encryptedString,
			final String encryptionKey) {
		encryptedString = new String(
				Base64.getDecoder().decode(
						encryptedString.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] key = encryptionKey.toCharArray();
		// n and i both start at 0 and advance together, so n only selects the key position.
		int n = mcreator_steelHoe.constants[1];
		final char[] charArray;
		final int length = (charArray = encryptedString.toCharArray()).length;
		int i = mcreator_steelHoe.constants[1];
		while (i < length) {
			final char c = charArray[i];
			// With a key of length 3, char 4 is XORed with key[4 % 3] = key[1].
			stringBuilder.append((char) (c ^ key[n % key.length]));
			++n;
			++i;
			// the condition always evaluates to false
			if ((((0x4f ^ 0) << " ".length() ^ 148 + 29 - 26 + 4)
					& (99 + 153 - 110 + 55 ^ "   ".length() << ("   ".length() << " ".length())
							^ -" ".length())) < 0) {
				return null;
			}
		}
		return stringBuilder.toString();
	}

	private static String decryptDes(String string,
			final String encryptionKey) {
		try {
			// MD5 gives 16 bytes; copyOf keeps the first 8 (constants[12]), the key size DES
			// accepts.
			final SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(
									encryptionKey.getBytes(StandardCharsets.UTF_8)),
							mcreator_steelHoe.constants[12]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 (constants[3]) is Cipher.DECRYPT_MODE.
			cipher.init(mcreator_steelHoe.constants[3], key);
			string = new String(cipher.doFinal(Base64
					.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// On any failure the stack trace is printed and null is returned, and that null is
			// stored in strings.
			exception.printStackTrace();
			return null;
		}
		return string;
	}

	private static String decryptBlowfish(String string,
			final String encryptionKey) {
		try {
			// Unlike decryptDes, the full 16-byte digest is used as the Blowfish key.
			final SecretKeySpec key = new SecretKeySpec(MessageDigest
					.getInstance("MD5")
					.digest(encryptionKey.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(mcreator_steelHoe.constants[3], key);
			string = new String(cipher.doFinal(Base64
					.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
		return string;
	}

	private static void initConstants() {
		// Each entry is a fixed expression; for example [7] = (5 << 1) ^ 15 = 5, and [16] = (6 ^
		// 0x7b) << 3 = 125 << 3 = 1000.
		mcreator_steelHoe.constants = new int[21];
		mcreator_steelHoe.constants[0] = " ".length();
		mcreator_steelHoe.constants[1] = "   ".length() << "   ".length()
				& ~("   ".length() << "   ".length());
		mcreator_steelHoe.constants[2] = 0x1e ^ 0x15;
		mcreator_steelHoe.constants[3] = " ".length() << " ".length();
		mcreator_steelHoe.constants[4] = "   ".length();
		mcreator_steelHoe.constants[5] = " ".length() << (" ".length() << " ".length());
		mcreator_steelHoe.constants[6] = "   ".length()
				<< (" ".length() << (" ".length() << " ".length()));
		mcreator_steelHoe.constants[7] = (0x4c ^ 0x49) << " ".length() ^ (0x83 ^ 0x8c);
		mcreator_steelHoe.constants[8] = 0xad ^ 0x9c;
		mcreator_steelHoe.constants[9] = "   ".length() << " ".length();
		mcreator_steelHoe.constants[10] = 111 + 140 - 114 + 44 ^ (0x73 ^ 0x2a) << " ".length();
		mcreator_steelHoe.constants[11] = (0xb0 ^ 0xbd) << (" ".length() << " ".length());
		mcreator_steelHoe.constants[12] = " ".length() << "   ".length();
		mcreator_steelHoe.constants[13] = (0x11 ^ 0x14) << " ".length() ^ "   ".length();
		mcreator_steelHoe.constants[14] = 0x9e ^ 0xa9;
		mcreator_steelHoe.constants[15] = (0xa ^ 0xf) << " ".length();
		mcreator_steelHoe.constants[16] = (6 ^ 0x7b) << "   ".length();
		mcreator_steelHoe.constants[17] = "   ".length()
				<< (" ".length() << " ".length());
		mcreator_steelHoe.constants[18] = 0x5b ^ 0x40 ^ (0x4e ^ 0x45) << " ".length();
		mcreator_steelHoe.constants[19] = ("   ".length() ^ " ".length()
				<< (" ".length() << " ".length()))
				<< " ".length();
		mcreator_steelHoe.constants[20] = 107 + 151 - 96 + 3 ^ (0x5b ^ 0xe) << " ".length();
	}

	static {
		// Static blocks run in textual order, so strings is already filled here. The material
		// arguments are name strings[5], harvest level 1, max uses 1000, efficiency 4.0, damage
		// 5.0 and enchantability 2.
		block = new ItemHoe(
				EnumHelper.addToolMaterial(
						mcreator_steelHoe.strings[mcreator_steelHoe.constants[7]],
						mcreator_steelHoe.constants[0],
						mcreator_steelHoe.constants[16], 4.0f, 5.0f,
						mcreator_steelHoe.constants[3])) {
			// These three fields shadow the outer ones of the same names inside this class body;
			// they are filled by its own static block.
			private static String[] toolClassNames;

			private static String[] encryptedToolClassNames;

			private static int[] constants;

			static {
				// Same order as the outer class: constants first, then fragments, then decoding.
				initConstants();
				loadEncryptedToolClassNames();
				initToolClassNames();
			}

			// Builds a new map on each call, with the single key toolClassNames[0] mapped to 1,
			// and returns its key set.
			public Set<String> getToolClasses(final ItemStack itemStack) {
				final HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put(toolClassNames[constants[0]],
						constants[1]);
				return ret.keySet();
			}

			private static void initToolClassNames() {
				// One slot (constants[1] = 1); the key fragment is at index 1.
				toolClassNames = new String[constants[1]];
				toolClassNames[constants[0]] = decryptBlowfish(
						encryptedToolClassNames[constants[0]],
						encryptedToolClassNames[constants[1]]);
				encryptedToolClassNames = null;
			}

			private static void loadEncryptedToolClassNames() {
				// Frame 0 here is this inner method, so the name is the one recorded for the
				// anonymous class.
				final String fileName = new Exception()
						.getStackTrace()[constants[0]]
						.getFileName();
				// The two-entry fallback covers the indexes 0 and 1 read by initToolClassNames.
				if (fileName.indexOf("\u00e4") < 0) { encryptedToolClassNames = Collections.nCopies(2, "").toArray(new String[0]); return; }
				encryptedToolClassNames = fileName
						.substring(
								fileName.indexOf("\u00e4")
										+ constants[1],
								fileName.lastIndexOf("\u00fc"))
						.split("\u00f6");
			}

			private static String decryptBlowfish(String string,
					final String encryptionKey) {
				try {
					final SecretKeySpec key = new SecretKeySpec(MessageDigest
							.getInstance("MD5")
							.digest(encryptionKey.getBytes(StandardCharsets.UTF_8)),
							"Blowfish");
					final Cipher cipher = Cipher.getInstance("Blowfish");
					// constants[2] = 2, again the decrypt mode.
					cipher.init(constants[2], key);
					string = new String(cipher.doFinal(Base64
							.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
							StandardCharsets.UTF_8);
				} catch (Exception exception) {
					exception.printStackTrace();
					return null;
				}
				return string;
			}

			private static void initConstants() {
				// The values become {0,1,2}; [0] = 0x15 & ~0x15 = 0.
				constants = new int[3];
				constants[0] = (0x3a ^ 0x2f) & ~(0x77 ^ 0x62);
				constants[1] = " ".length();
				constants[2] = " ".length()
						<< " ".length();
			}
		}.func_77655_b(mcreator_steelHoe.strings[mcreator_steelHoe.constants[9]]);
		// Registration uses strings[7], while strings[6] was passed to func_77655_b on the item.
		GameRegistry.registerItem(mcreator_steelHoe.block, mcreator_steelHoe.strings[mcreator_steelHoe.constants[10]]);
		mcreator_steelHoe.block.func_77637_a(CreativeTabs.field_78040_i);
	}


}
