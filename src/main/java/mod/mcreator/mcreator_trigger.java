/*
 * Defines a mod item and, on load, registers its client model, a shaped crafting recipe and a
 * chest loot entry for it. Each string these steps need is built at class load: the source file
 * name is split into parts, and pairs of parts are decrypted with XOR, DES or Blowfish. The nested
 * item class repeats the same scheme with its own constants and parts. The static steps must run
 * in order, because each one indexes arrays that the step before it filled.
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

public class mcreator_trigger {

	public static Item block;
	public static Object instance;
	private static String[] decodedStrings;
	private static String[] encodedParts;
	/**
	 * Index table used in place of literals across the class.
	 */
	private static int[] constants;
	
	private static void initConstants() {
		constants = new int[20];
		constants[0] = 0;
		// The two values differ only in the lowest bit, so their XOR is 1.
		constants[1] = 0xF6BDEA33 ^ 0xF6BDEA32 ;
		constants[2] = 13;
		// These differ only in bit 1, so this is 2, the value of Cipher.DECRYPT_MODE passed to
		// Cipher.init below.
		constants[3] = 0xDCCF0EE5 ^ 0xDCCF0EE7;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 48;
		constants[7] = 5;
		constants[8] = 49;
		constants[9] = 6;
		constants[10] = 7;
		constants[11] = 50;
		constants[12] = 8;
		constants[13] = 9;
		constants[14] = 53;
		constants[15] = 10;
		constants[16] = 11;
		constants[17] = 55;
		constants[18] = 12;
		constants[19] = 444;
	}
	
	// The encoded string parts are taken from this class's source file name.
	private static void loadEncodedParts() {
		// Frame 0 is this method, so this reads the file name of the class's own source. If the
		// name lacks the markers, every part is blank.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// Twelve blank parts cover indices 0 to 11, which are the ones decodeStrings reads.
		if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
		// The text between the first 'ä' and the last 'ü' is split on 'ö' to give the parts.
		encodedParts = fileName.substring(fileName.indexOf("ä") + 1, fileName.lastIndexOf("ü")).split("ö");
	}
	
	/**
	 * Fills six slots, each from a consecutive (ciphertext, key) pair of parts: parts 0–1 by XOR
	 * into slot 0, 2–3 by Blowfish into slot 1, 4–5 by DES into slot 2, 6–7 by XOR into slot 3,
	 * 8–9 by DES into slot 4, and 10–11 by DES into slot 5.
	 */
	private static void decodeStrings() {
		decodedStrings = new String[constants[9]];
		decodedStrings[constants[0]] = xorDecode(encodedParts[constants[0]], encodedParts[constants[1]]);
		decodedStrings[constants[1]] = blowfishDecode(encodedParts[constants[3]], encodedParts[constants[4]]);
		decodedStrings[constants[3]] = desDecode(encodedParts[constants[5]], encodedParts[constants[7]]);
		decodedStrings[constants[4]] = xorDecode(encodedParts[constants[9]], encodedParts[constants[10]]);
		decodedStrings[constants[5]] = desDecode(encodedParts[constants[12]], encodedParts[constants[13]]);
		decodedStrings[constants[7]] = desDecode(encodedParts[constants[15]], encodedParts[constants[16]]);
		
		// Drops the parts once they are decoded, so loadEncodedParts would have to run again
		// before any second decode.
		encodedParts = null;
	}
	
	static {
		// The item is built last because its constructor is the first use of the nested class,
		// which triggers that class's own decoding.
		initConstants();
		loadEncodedParts();
		decodeStrings();
		
		block = new Itemtrigger(constants[19]);
	}
	
	public void preInit(FMLPreInitializationEvent event) {
	}
	
	public void registerRenderers() {
		
	}
	
	public void load(FMLInitializationEvent event) {
		// Model registration uses the client renderer, so it runs only on the client side; the
		// recipe and loot registration below run on both sides.
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, constants[0], new ModelResourceLocation(
							
							decodedStrings[constants[0]], decodedStrings[constants[1]]));
		}
		
		// The crafting result is a single item.
		ItemStack recipeStack = new ItemStack(block, constants[1]);
		{
			// Thirteen entries: the three decoded strings in slots 2 to 4, then five (key
			// character, ingredient) pairs, the layout GameRegistry.addRecipe takes for a shaped
			// recipe.
			Object[] recipe = new Object[constants[2]];
			recipe[constants[0]] = decodedStrings[constants[3]];
			recipe[constants[1]] = decodedStrings[constants[4]];
			recipe[constants[3]] = decodedStrings[constants[5]];
			// Key characters come from codes 48, 49, 50, 53 and 55, and each is followed by a
			// one-item stack of the same ingredient, so all five keys stand for that item.
			recipe[constants[4]] = (char) constants[6];
			recipe[constants[5]] = new ItemStack(Items.field_151042_j, constants[1]);
			recipe[constants[7]] = (char) constants[8];
			recipe[constants[9]] = new ItemStack(Items.field_151042_j, constants[1]);
			recipe[constants[10]] = (char) constants[11];
			recipe[constants[12]] = new ItemStack(Items.field_151042_j, constants[1]);
			recipe[constants[13]] = (char) constants[14];
			recipe[constants[15]] = new ItemStack(Items.field_151042_j, constants[1]);
			recipe[constants[16]] = (char) constants[17];
			recipe[constants[18]] = new ItemStack(Items.field_151042_j, constants[1]);
			GameRegistry.addRecipe(recipeStack, recipe);
		}
		// Adds the item to the chest category named by slot 5, with a stack size of 1 to 5 and a
		// weight of 10.
		ChestGenHooks.getInfo(decodedStrings[constants[7]]).addItem(
				new WeightedRandomChestContent(new ItemStack(block), constants[1], constants[7], constants[15]));
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
		
	}
	
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
		
	}
	
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
		
	}
	
	public int addFuel(ItemStack fuel) {
		// Every stack gets a burn time of 0.
		return constants[0];
	}
	
	static class Itemtrigger extends Item {
		private static String[] decodedStrings;
		private static String[] encodedParts;
		private static int[] constants;
		
		// The encoded string parts are taken from this class's source file name.
		private static void loadEncodedParts () {
			String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
			// Four blank parts cover indices 0 to 3, which are the ones decodeStrings reads here.
			if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
			encodedParts = fileName.substring(fileName.indexOf("ä") + 1, fileName.lastIndexOf("ü")).split("ö");
		}
		
		/**
		 * Two slots: slot 0 is decoded by DES from parts 0–1, and slot 1 by Blowfish from parts
		 * 2–3.
		 */
		private static void decodeStrings() {
			decodedStrings = new String[constants[2]];
			decodedStrings[constants[0]] = desDecode(encodedParts[constants[0]], encodedParts[constants[1]]);
			decodedStrings[constants[1]] = blowfishDecode(encodedParts[constants[2]], encodedParts[constants[3]]);
			encodedParts = null;
		}
		
		private static void initConstants() {
			constants = new int[5];
			constants[0] = 0;
			// Java masks an int shift distance to its low five bits, which are all zero here, so
			// this is 1.
			constants[1] = 1 << 0x1C180C00;
			constants[2] = 1 << 1;
			constants[3] = 3;
			constants[4] = 1 << 3;
		}
		
		static {
			// This runs when the outer initializer first constructs the item, so the names are
			// ready before the constructor reads them.
			initConstants();
			loadEncodedParts();
			decodeStrings();
		}

		public Itemtrigger(int id) {
			func_77656_e(constants[0]);
			field_77777_bU = constants[1];
			// Slot 0 goes to func_77655_b and slot 1 is the name given to registerItem; both come
			// from this class's own decoding, not the outer class's.
			this.func_77655_b(decodedStrings[constants[0]]);
			
			GameRegistry.registerItem(this, decodedStrings[constants[1]]);
			func_77637_a(CreativeTabs.field_78035_l);
		}
		
		@Override
		public int func_77619_b() {
			return constants[0];
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			return constants[0];
		}
		
		@Override
		public float func_150893_a(ItemStack stack, Block block) {
			return 1F;
		}
		
		

		private static String blowfishDecode(String encoded, String key) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(
						MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(constants[2], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			// Reached only after a failure, and the caller then stores null as the decoded string.
			return null;
		}
		
		private static String desDecode(String encoded, String key) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(Arrays
						.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(constants[2], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input, then XORs each char with the key's chars in turn, wrapping around
	 * to the start of the key.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constants[0];
		while (i < length) {
			char c = chars[i];
			// With a 3-char key, char index 4 uses key char 4 % 3 = 1.
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
			if ("   ".length() < " ".length()) {
				return null;
			}
		}
		return decoded.toString();
	}
	/**
	 * Works like the nested DES helper but reads this class's constants: index 12 gives the 8-byte
	 * key length and index 3 gives mode 2.
	 */
	private static String desDecode(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * The key is the whole MD5 digest of the key text; any exception is printed and yields null.
	 */
	private static String blowfishDecode(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
