/*
 * Builds and registers a steel spade item and its crafting recipe. The static initializer runs
 * first: it fills the integer table used as indexes everywhere, splits encoded parts out of a
 * stack frame's source file name, and decrypts them with DES or Blowfish into decodedStrings. It
 * then creates a tool material and the ItemSpade subclass, names it, registers it and adds it to a
 * creative tab. Later, load binds a model location on the client and adds a shaped recipe built
 * from the decoded strings. The anonymous spade repeats the same read-and-decrypt steps for its
 * one tool class name.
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
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_steelShovel {
	/**
	 * Assigned once in the static initializer, so it is set before load or any other instance
	 * method runs.
	 */
	public static Item block;
	public static Object instance;

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	public void load(FMLInitializationEvent event) {
		// Output is one of this item, since constants[0] is " ".length(), which is 1.
		ItemStack recipeitem = new ItemStack(block, constants[0]);
		// The Minecraft client class exists only on the client side, so model binding is skipped
		// elsewhere.
		if (event.getSide() == Side.CLIENT) {
			ModelResourceLocation modelResourceLocation = new ModelResourceLocation(decodedStrings[constants[1]],
					decodedStrings[constants[0]]);

			// Binds block with metadata constants[1] to the location whose path and variant are
			// decodedStrings[constants[1]] and decodedStrings[constants[0]].
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, constants[1], modelResourceLocation);
		}
		// constants[2] is 0xb9 ^ 0xb0, which is 9, giving room for three decoded pattern strings
		// and then three char keys, each followed by its ItemStack, the layout addRecipe takes for
		// a shaped recipe.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[1]] = decodedStrings[constants[3]];
		recipe[constants[0]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		recipe[constants[4]] = (char) constants[6];
		recipe[constants[5]] = new ItemStack(mcreator_steelIngot.block, constants[0]);
		recipe[constants[7]]= (char) constants[8];
		recipe[constants[9]] = new ItemStack(Items.field_151055_y, constants[0]);
		recipe[constants[10]] = (char) constants[11];
		recipe[constants[12]] = new ItemStack(Items.field_151055_y, constants[0]);
		GameRegistry.addRecipe(recipeitem, recipe);
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	/**
	 * The burn time is constants[1], the same table entry used as the model metadata and as a
	 * recipe slot.
	 */
	public int addFuel(ItemStack fuel) {
		return constants[1];
	}

	private static String[] decodedStrings;
	private static String[] encodedParts;
	private static int[] constants;
	static {
		// Order matters: every later step indexes constants, decodeStrings reads the encodedParts
		// that readSourceParts fills, and the tool material name comes from decodedStrings.
		initConstants();
		readSourceParts();
		decodeStrings();
		// Harvest level and enchantability are both constants[5], 1 shifted left by 2, which is 4;
		// max uses comes from constants[13], efficiency is 6 and damage 5.
		Item.ToolMaterial enumtoolmaterial = EnumHelper.addToolMaterial(decodedStrings[constants[7]], constants[5], constants[13], 6f,
				5f, constants[5]);
		// The call chained after the class body, with argument decodedStrings[constants[9]],
		// returns the Item that block ends up holding.
		block = new ItemSpade(enumtoolmaterial) {
			private static String[] toolStrings;
			private static String[] toolParts;
			private static int[] toolConstants;

			static {
				initToolConstants();
				readToolParts();
				decodeToolStrings();
			}

			// Returns the key set of a fresh one-entry map, so callers see a single tool class
			// name and never see the value toolConstants[1].
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> toolClasses = new HashMap<>();
				toolClasses.put(toolStrings[toolConstants[0]], toolConstants[1]);
				return toolClasses.keySet();
			}

			private static void decodeToolStrings() {
				toolStrings = new String[toolConstants[2]];
				toolStrings[toolConstants[0]] = decryptToolBlowfish(toolParts[toolConstants[0]], toolParts[toolConstants[2]]);
				// With the raw parts dropped, a second call would fail on the null array, so this
				// runs once from the static block.
				toolParts = null;
			}

			// The encoded parts are taken from this source file's name, between two marker characters
			private static void readToolParts() {
				// The stack frame index comes from toolConstants[0], without the markers in
				// that frame's file name every part is blank.
				String fileName = new Exception().getStackTrace()[toolConstants[0]].getFileName();
				// Two blank parts keep the read at index toolConstants[2], which is 1, in bounds.
				if (fileName.indexOf("\u00e4") < 0) { toolParts = Collections.nCopies(2, "").toArray(new String[0]); return; }
				// Adding toolConstants[2] skips the opening marker; substring excludes the closing
				// one, and the rest is split at the middle marker.
				toolParts = fileName.substring(fileName.indexOf("\u00e4") + toolConstants[2],
						fileName.lastIndexOf("\u00fc")).split("\u00f6");
			}

			// Same steps as the outer decryptBlowfish, but the cipher mode is toolConstants[3], 1
			// shifted left once; failures print the trace and yield null.
			private static String decryptToolBlowfish(String data, String key) {
				try {
					SecretKeySpec skey = new SecretKeySpec(MessageDigest.getInstance("MD5")
							.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
					Cipher cipher = Cipher.getInstance("Blowfish");
					cipher.init(toolConstants[3], skey);
					return new String(cipher.doFinal(Base64.getDecoder()
							.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			private static void initToolConstants() {
				toolConstants = new int[4];
				toolConstants[0] = (0x84 ^ 0xaf ^ " ".length() << (" ".length() << " ".length()))
						& ((0x8e ^ 0xb7) << " ".length() ^ (0x56 ^ 0xb) ^ -" ".length());
				toolConstants[1] = " ".length() << (" ".length() << " ".length());
				toolConstants[2] = " ".length();
				toolConstants[3] = " ".length() << " ".length();
			}
		}.func_77655_b(decodedStrings[constants[9]]);
		GameRegistry.registerItem(block, decodedStrings[constants[10]]);
		block.func_77637_a(CreativeTabs.field_78040_i);
	}

	private static void decodeStrings() {
		// constants[12] is 8, matching the eight slots filled below; slot and part indexes all
		// come from the constant table, so editing an entry in initConstants moves data between
		// slots.
		decodedStrings = new String[constants[12]];
		decodedStrings[constants[1]] = decryptDes(encodedParts[constants[1]], encodedParts[constants[0]]);
		decodedStrings[constants[0]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[4]]);
		decodedStrings[constants[3]] = decryptDes(encodedParts[constants[5]], encodedParts[constants[7]]);
		decodedStrings[constants[4]] = decryptBlowfish(encodedParts[constants[9]], encodedParts[constants[10]]);
		decodedStrings[constants[5]] = decryptBlowfish(encodedParts[constants[12]], encodedParts[constants[2]]);
		decodedStrings[constants[7]] = decryptDes(encodedParts[constants[14]], encodedParts[constants[15]]);
		decodedStrings[constants[9]] = decryptDes(encodedParts[constants[16]], encodedParts[constants[17]]);
		decodedStrings[constants[10]] = decryptBlowfish(encodedParts[constants[18]], encodedParts[constants[19]]);
		// As with the tool parts, a second call would hit the null array.
		encodedParts = null;
	}

	// The encoded parts are taken from this source file's name, between two marker characters
	private static void readSourceParts() {
		StackTraceElement[] stackTrace = new Exception().getStackTrace();
		String fileName = stackTrace[constants[1]].getFileName();
		// Sixteen blank parts cover the highest index decodeStrings reads, constants[19], which is
		// 0x82 ^ 0x8d, so 15.
		if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(16, "").toArray(new String[0]); return; }
		int start = constants[0] + fileName.indexOf("\u00e4");
		int end = fileName.lastIndexOf("\u00fc");
		encodedParts = fileName.substring(start, end).split("\u00f6");
	}

	private static String decryptBlowfish(String data, String key) {
		try {
			// The 16-byte MD5 digest of the key's UTF-8 bytes is the Blowfish key, and the data is
			// Base64 text decrypted with the provider's default mode and padding.
			SecretKeySpec skey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], skey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String data, String key) {
		try {
			// DES needs an 8-byte key, so the 16-byte MD5 digest is cut to constants[12] bytes, 1
			// shifted left by 3, which is 8.
			SecretKeySpec skey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[12]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], skey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initConstants() {
		// Entries come from string lengths, shifts and XORs, for example constants[3] = 1 << 1 =
		// 2, constants[7] = 3 ^ 6 = 5, constants[9] = 3 << 1 = 6.
		constants = new int[20];
		constants[0] = " ".length();
		constants[1] = (0x31 ^ 0x14 ^ "   ".length() << (" ".length() << " ".length()))
				& (0x7c ^ 5 ^ (0x7a ^ 0x7f) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
		constants[2] = 0xb9 ^ 0xb0;
		constants[3] = " ".length() << " ".length();
		constants[4] = "   ".length();
		constants[5] = " ".length() << (" ".length() << " ".length());
		constants[6] = 0x2f ^ 0x1e;
		constants[7] = 3 ^ 6;
		constants[8] = ((0xa2 ^ 0xbb) << " ".length() ^ (0x87 ^ 0xb8)) << (" ".length() << " ".length());
		constants[9] = "   ".length() << " ".length();
		constants[10] = (0x32 ^ 0x63) << " ".length() ^ 106 + 40 - 50 + 69;
		constants[11] = 0x57 ^ 0x60;
		constants[12] = " ".length() << "   ".length();
		constants[13] = (105 + 65 - 93 + 164 ^ (0x93 ^ 0xb0) << (" ".length() << " ".length())) << "   ".length();
		constants[14] = ("   ".length() << ("   ".length() << " ".length()) ^ 14 + 16 - 19 + 186) << " ".length();
		constants[15] = (0x81 ^ 0x8c) << "   ".length() ^ (0xcd ^ 0xae);
		constants[16] = "   ".length() << (" ".length() << " ".length());
		constants[17] = (0x24 ^ 0xf) << (" ".length() << " ".length()) ^ 151 + 22 - 49 + 37;
		constants[18] = ((0x52 ^ 0x55) << (" ".length() << " ".length()) ^ (0x38 ^ 0x23)) << " ".length();
		constants[19] = 0x82 ^ 0x8d;
	}
}
