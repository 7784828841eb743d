/*
 * Registers one shaped crafting recipe whose pattern rows are strings decoded at class
 * initialisation. The static block fills the constants table, then splits the parts out of the
 * source file name, then decodes three strings, and load needs all three. The constants here
 * differ from those in other classes: index 0 holds 1 and index 2 holds 0.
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

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class mcreator_spruceSapling {
	public Object	instance;
	
	static {
		initConstants();
		loadEncodedParts();
		decodeNames();
	}

	public mcreator_spruceSapling() {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public void load(FMLInitializationEvent event) {
	    // The output is one block of metadata 1, since constants[0] is 1 for both count and
	    // damage.
	    ItemStack stack = new ItemStack(Blocks.field_150345_g, constants[0], constants[0]);
	    // Five slots: pattern rows 0 to 2 from decoded strings 0 to 2, then key char 52 ('4') in
	    // slot 3 and its ingredient stack of metadata 1 in slot 4.
	    Object[] recipe = new Object[constants[1]];
	    recipe[constants[2]] = decodedStrings[constants[2]];
	    recipe[constants[0]] = decodedStrings[constants[0]];
	    recipe[constants[3]] = decodedStrings[constants[3]];
	    recipe[constants[4]] = (char) constants[5];
	    recipe[constants[6]] = new ItemStack(Blocks.field_150364_r, constants[0], constants[0]);
	    GameRegistry.addRecipe(stack, recipe);
	}

	public void registerRenderers() {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public int addFuel(ItemStack fuel) {
		// Returns 0 (constants[2]) for every stack, so it gives no fuel value.
		return constants[2];
	}
	
	/**
	 * These have no initialisers, so the values the earlier static block sets are kept.
	 */
	private static String[] decodedStrings;
	private static String[] encodedParts;
	private static int[] constants;
	
	private static void decodeNames() {
	    // Three slots: 0 by XOR from parts (0,1), then 1 and 2 by DES from parts (2,3) and (4,5).
	    decodedStrings = new String[constants[4]];
	    decodedStrings[constants[2]] = decryptXor(encodedParts[constants[2]], encodedParts[constants[0]]);
	    decodedStrings[constants[0]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[4]]);
	    decodedStrings[constants[3]] = decryptDes(encodedParts[constants[6]], encodedParts[constants[1]]);
	    encodedParts = null;
	}
	
	// The encoded strings and their keys are carried in the source file name.
	private static void loadEncodedParts() {
	    // constants[2] is 0, this method's own frame. If "ü" is missing, substring gets -1 and
	    // throws during class initialisation.
	    String fileName = new Exception().getStackTrace()[constants[2]].getFileName(); 
	    if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(6, "").toArray(new String[0]); return; }
	    encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[0], fileName.lastIndexOf("\u00fc")).split("\u00f6");    
	}
	
	private static String decryptDes(String value, String key) {
	  try {
	      // The MD5 digest is cut to constants[7] = 8 bytes, as DES needs, and mode constants[3] =
	      // 2 is Cipher.DECRYPT_MODE. Any failure is printed and the method returns null.
	      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
	      Cipher cipher = Cipher.getInstance("DES");
	      cipher.init(constants[3], keySpec);
	      return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	  } catch (Exception e) {
	  	  e.printStackTrace();
	  }
	  return null;
	}
	
	private static String decryptXor(String value, String key) {
	  value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	  StringBuilder decrypted = new StringBuilder();
	  char[] keyArray = key.toCharArray();
	  // Key chars are used from index 0 (constants[2]) and wrap round with the modulo. An empty
	  // key with a non-empty value divides by zero.
	  int keyIndex = constants[2];
	  for(char v : value.toCharArray()) {
	      decrypted.append((char) (v ^ keyArray[(keyIndex++) % keyArray.length]));
	      }
	  return decrypted.toString(); 
	} 
	
	private static void initConstants() {
	   // Index 1 holds the recipe length 5, index 5 the key char 52, and index 7 the DES key
	   // length 8.
	   constants = new int[8];
	   constants[0] = 1;
	   constants[1] = 5;
	   constants[2] = 0;
	   constants[3] = 2;
	   constants[4] = 3;
	   constants[5] = 52;
	   constants[6] = 4;
	   constants[7] = 8;
	}
}
