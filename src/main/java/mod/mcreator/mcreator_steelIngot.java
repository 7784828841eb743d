/*
 * Registers a smelted ingot item with Forge. When the class loads, its static block builds an int
 * table, pulls encoded text out of the source file name, and decrypts that text into names. It
 * then constructs the nested item class, which repeats the same steps with its own tables. load
 * uses the names to bind the client model and add chest loot, and it adds a smelting recipe from
 * the ore block. The remaining hooks are either empty or return 0.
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

public class mcreator_steelIngot
{
	/**
	 * Set once by the static block; load passes it to the smelting recipe and the chest loot
	 * entry.
	 */
	public static Item block;
	public static Object instance;
	private static String[] names;
    private static int[] constants;
    /**
     * Holds the segments split out of the file name until decodeNames turns them into names, then
     * is set to null.
     */
    private static String[] encodedNames;

  
	/**
	 * The order is required: loadEncodedStrings indexes the stack trace with constants[0], and
	 * decodeNames reads encodedNames. The item is built last with 450 (225 << 1), so every name is
	 * ready when registration happens.
	 */
	static
    {
        initConstants();
        loadEncodedStrings();
        decodeNames();
		block = new mcreator_steelIngot.ItemsteelIngot(constants[6]);
	}
	
	public void preInit(FMLPreInitializationEvent event)
	{		
    }
	
	public void load(FMLInitializationEvent event)
	{
		// The model binding runs on the client only. It uses metadata constants[0] = 0 and builds
		// the location from names[0] and names[1].
		if(event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, constants[0], new ModelResourceLocation(names[constants[0]], names[constants[1]]));
		}
		
		// Smelting mcreator_steelOre.block yields one stack of this item and 1 experience.
		GameRegistry.addSmelting(mcreator_steelOre.block, new ItemStack(block), 1);
		
		// Adds the item to the loot table named by names[2], passing 3, 5 and 10 from constants[3]
		// to constants[5].
		ChestGenHooks.getInfo(names[constants[2]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[3], constants[4], constants[5]));
	}

	
	public void serverLoad(FMLServerStartingEvent event)
	{

	}
	
	public void registerRenderers()
	{
	    
	}

	public int addFuel(ItemStack fuel)
	{
		// Returns 0 for every stack.
		return constants[0];
	}
	
	public void generateSurface(World world, Random random, int chunkX, int chunkZ)
	{
		
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ)
	{

	}
	
	/**
	 * The item's own static tables are filled when the outer static block first runs new
	 * ItemsteelIngot, before this constructor body.
	 */
	static class ItemsteelIngot extends Item
	{
		private static String[] itemNames;
        private static int[] intConstants;
        private static String[] encodedParts;
		
        
		static
        {
            initConstants();
            loadEncodedStrings();
            decodeNames();
        }
		public ItemsteelIngot(int id)
		{
			// Passes 0, then sets the field to 64. Index 0 of itemNames goes to func_77655_b, and
			// the item is registered under itemNames[1].
			this.func_77656_e(intConstants[0]);
			this.field_77777_bU = intConstants[1];
			this.func_77655_b(itemNames[intConstants[0]]);
			GameRegistry.registerItem(this, itemNames[intConstants[2]]);
			this.func_77637_a(CreativeTabs.field_78035_l);
		}

		   @SuppressWarnings({ "javadoc", "unchecked" })
		public void func_77624_a(ItemStack itemstack, EntityPlayer entityplayer, List list, boolean flag)
		    {
		        // Appends the third decoded name to the list it is given.
		        list.add(itemNames[intConstants[3]]);
		    }

		public float func_150893_a(ItemStack par1ItemStack, Block par2Block)
	    {
	        // Returns 1 for any block.
	        return 1F;
	    }
		
		public int func_77626_a(ItemStack itemstack)
	    {
	        return intConstants[0];		
	    }

		public int func_77619_b()       
    	{
    		return intConstants[0];
    	}

        private static void decodeNames() {

            // The array has 3 slots, filled at 0, 1 and 2. encodedParts needs at least 6 segments,
            // because index 5 (intConstants[6] = 167 ^ 162 = 5) is read.
            itemNames = new String[intConstants[4]];
            // The segment pairs are (0,1) by DES, (2,3) by Blowfish and (4,5) by XOR, giving item
            // names 0, 1 and 2.
            itemNames[intConstants[0]] = desDecrypt(encodedParts[intConstants[0]], encodedParts[intConstants[2]]);
            itemNames[intConstants[2]] = blowfishDecrypt(encodedParts[intConstants[3]], encodedParts[intConstants[4]]);
            itemNames[intConstants[3]] = xorDecode(encodedParts[intConstants[5]], encodedParts[intConstants[6]]);
            encodedParts = null;
        }

        // The encoded strings are read from the source file name, between the marker characters
        private static void loadEncodedStrings() {

            @SuppressWarnings("null")
			String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
			// Without the marker, six blank parts are used, matching the six indexes decodeNames
			// reads.
			if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(6, "").toArray(new String[0]); return; }
            // Frame 0 of a fresh stack trace is this method, so its file name is this source file.
            // The text starts one character after the first "ä" and ends before the last "ü". Without
            // the markers every part is blank.
            encodedParts = fileName.substring(fileName.indexOf("ä") + intConstants[2], fileName.lastIndexOf("ü")).split("ö");
        }

        private static String blowfishDecrypt(String encryptedString, String key) {
            
            try {
                // The full 16-byte MD5 of the key becomes the Blowfish key.
                SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                // Mode 2 is Cipher.DECRYPT_MODE. The input is Base64 text and the result is read
                // as UTF-8.
                cipher.init(intConstants[3], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Any failure prints the stack trace and yields null, which is then stored as the
            // name.
            return null;
        }
  
        private static String xorDecode(String encodedString, String key) {

            encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder outputBuilder = new StringBuilder();
            int keyIndex = intConstants[0];
            for (char character : encodedString.toCharArray()) {
                // Cycles through the key. With a two-character key, characters 0, 1, 2 are XORed
                // with key characters 0, 1, 0.
                outputBuilder.append((char) (character ^ key.toCharArray()[keyIndex % key.toCharArray().length]));
                keyIndex++;
            }
            return outputBuilder.toString();
        }

        private static String desDecrypt(String encryptedString, String key) {

            try {
                // MD5 gives 16 bytes, and Arrays.copyOf keeps the first 8, the DES key size.
                SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES"); // DES = Data Encryption Standard
                Cipher cipher = Cipher.getInstance("DES"); // DES = Data Encryption Standard
                cipher.init(intConstants[3], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        private static void initConstants() {

            // The resulting table is 0, 64, 1, 2, 3, 4, 5, 8. Entry 0 works out to 0x15 & ~0x15 =
            // 0.
            intConstants = new int[8];
            intConstants[0] = (0x55 ^ 0x40) & (~(0x81 ^ 0x94));
            intConstants[1] = 1 << (3 << 1);
            intConstants[2] = 1 << 0;
            intConstants[3] = 1 << 1;
            intConstants[4] = 3;
            intConstants[5] = 1 << (1 << 1);
            intConstants[6] = ((85 + 80 - 144 + 146) ^ ((0x63 ^ 0x32) << 1));
            intConstants[7] = 1 << 3;
        }
	}

    // This Method contains all Integers that are used in this class
	private static void initConstants() {
        // The resulting table is 0, 1, 2, 3, 5, 10, 450, 4, 8. Entry 0 is 0x51 & ~0x51 = 0, and
        // entry 7 is 1 << 2 = 4.
        constants = new int[9];
        constants[0] = ((0xfd ^ 0xac) & (~(0x1d ^ 0x4c)));
        constants[1] = 1 << (0 << 0);
        constants[2] = 1 << 1;
        constants[3] = 3;
        constants[4] = ((0x21 ^ 0x24));
        constants[5] = ((0xb6 ^ 0xb3) << 1);
        constants[6] = (((183 + 171 - 171 + 42)) << 1);
        constants[7] = 1 << (1 << 1 << 0);
        constants[8] = 1 << 3;
    }

    // This Method decodes all String that are used in this class
    private static void decodeNames() {

        // There are 3 names. encodedNames must hold at least 6 segments, because index 5 is read
        // for the third name.
        names = new String[constants[3]];
        // Segments (0,1) and (2,3) go through XOR. Segment 4 (constants[7]) is decrypted by DES
        // with segment 5 (constants[4]) as its key.
        names[constants[0]] = xorDecode(encodedNames[constants[0]], encodedNames[constants[1]]);
        names[constants[1]] = xorDecode(encodedNames[constants[2]], encodedNames[constants[3]]);
        names[constants[2]] = desDecrypt(encodedNames[constants[7]], encodedNames[constants[4]]);
        // Dropping the reference after decoding leaves only the decoded names held by the class.
        encodedNames = null;
    }

    // The encoded strings are read from the source file name, between the marker characters
    private static void loadEncodedStrings() {

        @SuppressWarnings("null")
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// Frame constants[0] = 0 is this method, so the name read is this source file. Without the
		// marker, six blank segments are used.
		if (fileName.indexOf("ä") < 0) { encodedNames = Collections.nCopies(6, "").toArray(new String[0]); return; }
        // The text starts one character past the first marker and ends before the last closing
        // marker, and it is split on the separator.
        encodedNames = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
    }

 
    private static String xorDecode(String encodedString, String key) {

        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder outputBuilder = new StringBuilder();
        // Starting at constants[0] = 0 aligns the first character with the first key character.
        int keyIndex = constants[0];
        for (char character : encodedString.toCharArray()) {
            // Each decoded character is XORed with the key character at keyIndex modulo the key
            // length. When the decoded text is empty, the loop never reads the key.
            outputBuilder.append((char) (character ^ key.toCharArray()[keyIndex % key.toCharArray().length]));
            keyIndex++;
        }
        return outputBuilder.toString();
    }

    
    private static String desDecrypt(String encryptedString, String key) {

        try {
            // The MD5 digest is truncated to constants[8] = 8 bytes for the DES key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES"); // DES = Data Encryption Standard
            Cipher cipher = Cipher.getInstance("DES"); // DES = Data Encryption Standard
            // constants[2] = 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so the caller stores null for that name.
        return null;
    }
}
