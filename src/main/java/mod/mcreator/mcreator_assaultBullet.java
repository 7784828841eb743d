/*
 * Registers a crafting item with the game. A static initializer fills an index table, reads
 * encoded text out of this source file's recorded name, and turns it into the name strings used
 * later. The nested item class repeats the same three-step setup with its own table and strings,
 * then configures and registers itself when the static field block is built. load, called with the
 * initialization event, binds the item model on the client, adds a 17-entry shaped recipe and adds
 * the item to a chest loot table; the other hooks are empty or return zero.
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

public class mcreator_assaultBullet {
	
	public static Object instance;
	private static String[] encodedNames;
	private static String[] decodedNames;
	/**
	 * Every index and literal in the outer class is read through this table, so it must be filled
	 * before any other static step runs.
	 */
	private static int[] constants = null;
	
	static {
		// The order matters: loadEncodedNames indexes with constants, and decodeNames reads
		// encodedNames and then nulls it, so each step needs the one before it and decodeNames can
		// run only once.
		initConstants();
		loadEncodedNames();
		decodeNames();
	}
	
	public mcreator_assaultBullet() {
	}
	
	/**
	 * This initializer follows the static block in the text, so the tables are already filled; 457
	 * (constants[25]) is passed in, but the constructor never reads it.
	 */
	public static Item block = new ItemassaultBullet(constants[25]);
	
	public void load(FMLInitializationEvent event) {
		// Runs only on the client side, binding metadata 0 to a model location built from
		// decodedNames[0] and decodedNames[1].
		if (event.getSide() == Side.CLIENT) Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, constants[0], new ModelResourceLocation(decodedNames[constants[0]], decodedNames[constants[1]]));
		ItemStack stack = new ItemStack(block, constants[1]);
		// The 17 slots hold three pattern strings (0 to 2), then seven pairs of a key character
		// and an ItemStack (3 to 16).
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedNames[constants[3]];
		recipe[constants[1]] = decodedNames[constants[4]];
		recipe[constants[3]] = decodedNames[constants[5]];
		// Key characters are 49, 51, 52, 53, 54, 55 and 56, that is '1', '3', '4', '5', '6', '7'
		// and '8', and each must appear in the pattern strings to place its paired stack.
		recipe[constants[4]] = (char) constants[6];
		recipe[constants[5]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[7]] = (char) constants[8];
		recipe[constants[9]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[10]] = (char) constants[11];
		recipe[constants[12]] = new ItemStack(Items.field_151016_H, constants[1]);
		recipe[constants[13]] = (char) constants[14];
		recipe[constants[15]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[16]] = (char) constants[17];
		recipe[constants[18]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		recipe[constants[19]] = (char) constants[20];
		recipe[constants[21]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[22]] = (char) constants[23];
		recipe[constants[24]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(stack, recipe);
		// Adds one stack of this item to the loot category named by decodedNames[5], with a
		// minimum of 5 (constants[7]), a maximum of 6 and a weight of 6 (both constants[9]).
		ChestGenHooks.getInfo(decodedNames[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[7], constants[9], constants[9]));
	}
	
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}
	
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}
	
	/**
	 * Returns 0 for any stack.
	 */
	public int addFuel(ItemStack fuel) {
		return constants[0];
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
	}
	
	public void preInit(FMLPreInitializationEvent event) {
	}
	
	public void registerRenderers() {
	}
	
	static class ItemassaultBullet extends Item {
		
		private static String[] encodedNames;
		private static String[] decodedNames;
		/**
		 * This table is separate from the outer one and holds only 8 entries, so the same index
		 * means a different value here, for example constants[2] is 1 here but 17 outside.
		 */
		private static int[] constants = null;
		
		static {
			initConstants();
			loadEncodedNames();
			decodeNames();
		}
		
		public ItemassaultBullet(int id) {
			// Passes 0 to func_77656_e and sets field_77777_bU to 16, then uses decodedNames[0]
			// and decodedNames[1] (constants[2] is 1 here) for the two name calls.
			func_77656_e(constants[0]);
			field_77777_bU = constants[1];
			func_77655_b(decodedNames[constants[0]]);
			GameRegistry.registerItem(this, decodedNames[constants[2]]);
			func_77637_a(CreativeTabs.field_78037_j);
		}
		
		public int func_77619_b() {
			return constants[0];
		}
		
		public int func_77626_a(ItemStack itemstack) {
			return constants[0];
		}
		
		public float func_150893_a(ItemStack itemstack, Block block) {
			return 1.0F;
		}
		
		public void func_77624_a(ItemStack itemstack, EntityPlayer entity, List list, boolean par4) {
			// Adds the third decoded string, decodedNames[2], to the list.
			list.add(decodedNames[constants[3]]);
		}
		
		private static void decodeNames() {
			// Three slots are filled from the encoded pairs (0,1), (2,3) and (4,5), so the file
			// name must yield at least six parts.
			decodedNames = new String[constants[4]];
			decodedNames[constants[0]] = decryptDes(encodedNames[constants[0]], encodedNames[constants[2]]);
			decodedNames[constants[2]] = decryptDes(encodedNames[constants[3]], encodedNames[constants[4]]);
			decodedNames[constants[3]] = decryptDes(encodedNames[constants[5]], encodedNames[constants[6]]);
			encodedNames = null;
		}
		
		private static void loadEncodedNames() {
			// Skips the "ä" itself with the +1 from constants[2], and the fallback fills six blank
			// parts.
			String fileName = new Exception().getStackTrace()[constants[0]].getFileName(); // obtain this file's name at runtime
			if (fileName.indexOf("ä") < 0) { encodedNames = Collections.nCopies(6, "").toArray(new String[0]); return; }
			encodedNames = fileName.substring(fileName.indexOf("ä") + constants[2], fileName.lastIndexOf("ü")).split("ö"); // split the names at ö
		}
		
		private static String decryptDes(String message, String key) {
			try {
				// The MD5 digest is 16 bytes; copying the first 8 (constants[7]) gives the 8-byte
				// key that DES takes.
				SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				// Mode 2 is Cipher.DECRYPT_MODE.
				cipher.init(constants[3], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} 
			catch (Exception e) {
				// On any failure the caller stores null in that name slot, and later uses of it
				// get null.
				e.printStackTrace();
				return null;
			}
		}
		
		private static void initConstants() {
			constants = new int[8];
			constants[0] = 0;
			constants[1] = 16;
			constants[2] = 1;
			constants[3] = 2;
			constants[4] = 3;
			constants[5] = 4;
			constants[6] = 5;
			constants[7] = 8;
		}
	}
	
	private static void decodeNames() {
		// The slots are 6 (constants[9]), and indices 0 to 5 are each filled once. The source
		// indices into encodedNames go up to 11, so the file name must yield at least 12 parts.
		decodedNames = new String[constants[9]];
		decodedNames[constants[0]] = decryptDes(encodedNames[constants[0]], encodedNames[constants[1]]);
		decodedNames[constants[1]] = decryptDes(encodedNames[constants[3]], encodedNames[constants[4]]);
		decodedNames[constants[3]] = xorDecode(encodedNames[constants[5]], encodedNames[constants[7]]);
		decodedNames[constants[4]] = xorDecode(encodedNames[constants[9]], encodedNames[constants[10]]);
		decodedNames[constants[5]] = decryptDes(encodedNames[constants[12]], encodedNames[constants[13]]);
		decodedNames[constants[7]] = xorDecode(encodedNames[constants[15]], encodedNames[constants[16]]);
		encodedNames = null;
	}
	
	private static void loadEncodedNames() {
		// Frame 0 is loadEncodedNames itself, so this reads the name of this source file. The text
		// between the first "ä" and the last "ü" is split on "ö". A name without the
		// markers gives every part blank.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName(); // obtain this file's name at runtime
		if (fileName.indexOf("ä") < 0) { encodedNames = Collections.nCopies(12, "").toArray(new String[0]); return; }
		encodedNames = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö"); // split the names at ö
	}
	
	private static String decryptDes(String message, String key) {
		try {
			// Same key steps as the nested version, with 8 read from constants[12].
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} 
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the message to UTF-8 text, then XORs each char with the key char at i % key
	 * length, so a 3-char message with a 2-char key uses key chars 0, 1, 0.
	 */
	private static String xorDecode(String message, String key) {
		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[0];
		for (char c : message.toCharArray()) {
			decoded.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return decoded.toString();
	}
	
	private static void initConstants() {
		constants = new int[26];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 17;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 49;
		constants[7] = 5;
		constants[8] = 51;
		constants[9] = 6;
		constants[10] = 7;
		constants[11] = 52;
		constants[12] = 8;
		constants[13] = 9;
		constants[14] = 53;
		constants[15] = 10;
		constants[16] = 11;
		constants[17] = 54;
		constants[18] = 12;
		constants[19] = 13;
		constants[20] = 55;
		constants[21] = 14;
		constants[22] = 15;
		constants[23] = 56;
		constants[24] = 16;
		// This value is only passed to the nested constructor.
		constants[25] = 457;
	}
	
}
