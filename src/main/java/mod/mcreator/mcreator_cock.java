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

/**
 * Creates an item, gives it a client-side model, adds a shaped crafting recipe for it and puts it
 * into a generated-chest loot table. Every text it uses comes from parts of the source file name,
 * decoded at class load by XOR or by Blowfish or DES with MD5-derived keys. The static initializer
 * decodes its own strings and only then constructs the nested item class, whose own initializer
 * decodes its two names the same way before its constructor registers the item. The remaining
 * hooks are empty or return a constant.
 */
public class mcreator_cock {

	public static Item block;

	public static Object instance;
	private static String[] decodedStrings;
	private static String[] encodedStrings;
	private static int[] constants;
	
	/**
	 * Order matters: constants index everything, the parts must exist before decoding, and the
	 * item is built last so its registration follows this class's setup.
	 */
	static
	{
		initConstants();
		loadEncodedStrings();
		initDecodedStrings();
		block = new Itemcock(constants[16]);
	}

	public void load(FMLInitializationEvent event) {
		// Model registration uses client-only classes, so it runs only on the client side; the
		// model location is built from two decoded strings.
		if (event.getSide() == Side.CLIENT)
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, constants[0], new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
		ItemStack stack = new ItemStack(block, constants[1]);
		// Filled as three pattern rows followed by four pairs, each a key character and the
		// ingredient stack it stands for in the rows.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedStrings[constants[3]];
		recipe[constants[1]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		recipe[constants[4]] = (char)constants[6];
		recipe[constants[5]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[7]] = (char)constants[8];
		recipe[constants[9]] = new ItemStack(Items.field_151042_j, constants[1]);
		recipe[constants[10]] = (char)constants[11];
		recipe[constants[12]] = new ItemStack(Items.field_151033_d, constants[1]);
		recipe[constants[13]] = (char)constants[14];
		recipe[constants[15]] = new ItemStack(Items.field_151042_j, constants[1]);
		GameRegistry.addRecipe(stack, recipe);
		// Adds the item to the chest category named by a decoded string, with a minimum count of
		// constants[1], a maximum of constants[7] and a weight of constants[15].
		ChestGenHooks.getInfo(decodedStrings[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[1], constants[7], constants[15]));
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public int addFuel(ItemStack itemstack) {
		return constants[0];
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}
	
	private static void initDecodedStrings()
	{
		// Six strings from twelve parts, read as text-and-key pairs: one by XOR, three by Blowfish
		// and two by DES; a cipher failure leaves that slot null.
		decodedStrings = new String[constants[9]];
		decodedStrings[constants[0]] = decodeString(encodedStrings[constants[0]], encodedStrings[constants[1]]);
		decodedStrings[constants[1]] = decryptBlowfish(encodedStrings[constants[3]], encodedStrings[constants[4]]);
		decodedStrings[constants[3]] = decryptBlowfish(encodedStrings[constants[5]], encodedStrings[constants[7]]);
		decodedStrings[constants[4]] = decryptBlowfish(encodedStrings[constants[9]], encodedStrings[constants[10]]);
		decodedStrings[constants[5]] = decryptDes(encodedStrings[constants[12]], encodedStrings[constants[13]]);
		decodedStrings[constants[7]] = decryptDes(encodedStrings[constants[15]], encodedStrings[constants[2]]);
		encodedStrings = null;
	}
	
	// The encoded strings and their keys are taken from this class's source file name
	private static void loadEncodedStrings()
	{
		final String thisFileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// Twelve blank parts keep every index read by initDecodedStrings in range when the file
		// name lacks the marker.
		if (thisFileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(12, "").toArray(new String[0]); return; }
		// Skips the first "ä" itself, keeps text up to the last "ü" and splits it on "ö".
		encodedStrings = thisFileName.substring(thisFileName.indexOf("ä") + constants[1], thisFileName.lastIndexOf("ü")).split("ö");
	}

	private static String decryptBlowfish(String encryptedString, String encryptionKey)
	{
		try
		{
			// The Blowfish key is the 16-byte MD5 digest of the key text; any failure prints its
			// trace and yields null.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(String encryptedString, String encryptionKey)
	{
		try
		{
			// DES takes an 8-byte key, so the MD5 digest is cut to constants[12], which is 8.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return (new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decodeString(String encryptedString, String key)
	{
		// Same Base64-then-cycled-XOR scheme as the birch sapling class, but the key position
		// starts at constants[0].
		encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedStringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[0];
		for (char c : encryptedString.toCharArray())
		{
			decryptedStringBuilder.append((char) (c ^ keyChars[i++ % keyChars.length]));
		}
		return decryptedStringBuilder.toString();
	}
	
	private static void initConstants()
	{
		// Seventeen entries holding the slot indexes, counts and character codes used above; the
		// last is passed to the item constructor.
		constants = new int[17];
		constants[0] = (3 << 1 ^ (0x49 ^ 0x16)) & (0xb ^ 0x1c ^ (0xbc ^ 0x9b) << 1 ^ -1);
		constants[1] = 1;
		constants[2] = (0xaf ^ 0xa4) << (1 << 1) ^ (0x18 ^ 0x3f);
		constants[3] = 1 << 1;
		constants[4] = 3;
		constants[5] = 1 << (1 << 1);
		constants[6] = (0x28 ^ 0x73 ^ (0x27 ^ 0x6) << 1) << 1;
		constants[7] = 0x47 ^ 0x42;
		constants[8] = 0xdf ^ 0x98 ^ (0x9a ^ 0x87) << (1 << 1);
		constants[9] = 3 << 1;
		constants[10] = 0x11 ^ 0x16;
		constants[11] = (0x39 ^ 0x34) << (1 << 1);
		constants[12] = 1 << 3;
		constants[13] = 0x6a ^ 0x63;
		constants[14] = 0x21 ^ 0x14;
		constants[15] = (0x4c ^ 0x49) << 1;
		constants[16] = -(~0x20e8 & 0x6ee9) & (~0x3040 & 0x7ff9);
	}

	/**
	 * Item whose static initializer decodes two names before any constructor runs; the constructor
	 * applies two constants and the first name through inherited setters, registers the item under
	 * the second name and assigns it a creative tab.
	 */
	static class Itemcock extends Item {

		private static String[] decodedNames;
		private static String[] encodedNames;
		private static int[] constants;
		
		static
		{
			initConstants();
			loadEncodedNames();
			initDecodedNames();
		}

		public Itemcock(int par1) {
			func_77656_e(constants[0]);
			field_77777_bU = constants[1];
			func_77655_b(decodedNames[constants[0]]);
			// The registry name comes from Blowfish, so it is null if that decryption failed.
			GameRegistry.registerItem(this, decodedNames[constants[1]]);
			func_77637_a(CreativeTabs.field_78035_l);
		}

		public int func_77619_b() {
			return constants[0];
		}

		public int func_77626_a(ItemStack par1ItemStack) {
			return constants[0];
		}

		public float func_150893_a(ItemStack par1ItemStack,
				Block par2Block) {
			return 1.0F;
		}
		
		private static void initDecodedNames()
		{
			// Two names from four parts read as text-and-key pairs, the first by DES and the
			// second by Blowfish.
			decodedNames = new String[constants[2]];
			decodedNames[constants[0]] = decryptDes(encodedNames[constants[0]], encodedNames[constants[1]]);
			decodedNames[constants[1]] = decryptBlowfish(encodedNames[constants[2]], encodedNames[constants[3]]);
			encodedNames = null;
		}
		
		// The encoded names and their keys are taken from this class's source file name
		private static void loadEncodedNames()
		{
			final String thisFileName = new Exception().getStackTrace()[constants[0]].getFileName();
			if (thisFileName.indexOf("ä") < 0) { encodedNames = Collections.nCopies(4, "").toArray(new String[0]); return; }
			encodedNames = thisFileName.substring(thisFileName.indexOf("ä") + constants[1], thisFileName.lastIndexOf("ü")).split("ö");
		}

		private static String decryptDes(String encryptedString, String encryptionKey)
		{
			try
			{
				// Cuts the MD5 digest to constants[4], which is 8 bytes, the key length DES takes.
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
				return (new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}
		
		private static String decryptBlowfish(String encryptedString, String encryptionKey)
		{
			try
			{
				SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}
		
		private static void initConstants()
		{
			// Five entries: indexes for the name and part arrays, plus the DES key length.
			constants = new int[5];
			constants[0] = (0x91 ^ 0xb0 ^ 1 << (1 << 1)) & (0x3b ^ 0x6a ^ (0xa4 ^ 0xb9) << (1 << 1) ^ -1);
			constants[1] = 1;
			constants[2] = 1 << 1;
			constants[3] = 3;
			constants[4] = 1 << 3;
		}
	}
}
