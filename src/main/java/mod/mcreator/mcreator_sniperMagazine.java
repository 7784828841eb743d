/*
 * Defines a magazine item, gives it a shaped crafting recipe and adds it to a chest category.
 * Class initialisation runs initConstants, then loadEncodedParts, then decodeNames, so the index
 * table and the decoded strings exist before the item is built. Later code indexes arrays and
 * picks numbers only through the constants table. The nested item class repeats the same three
 * steps with its own private tables. load needs that setup and takes the model location, the
 * recipe rows and the chest category name from decoded strings.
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

public class mcreator_sniperMagazine {
	public static Item						block;

	public static Object					instance;
	
	static {
		// The order matters: both later steps index constants, and decodeNames reads the parts
		// that loadEncodedParts fills.
		initConstants();
		loadEncodedParts();
		decodeNames();
	    // The mask works out to 0x1b3, that is 435. Building the nested class here also runs that
	    // class's own static setup first.
	    block = new ItemsniperMagazine(0x37b3 & ~0x3600);
	}

	public mcreator_sniperMagazine() {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public void load(FMLInitializationEvent event) {
	    if (event.getSide() == Side.CLIENT) {
	   	   // This runs only on the client side. It binds metadata 0 of the item to a
	   	   // ModelResourceLocation built from decoded strings 0 and 1.
	   	   Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, constants[0], new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
	    }
	    // The recipe yields one item, since constants[1] is 1.
	    ItemStack stack = new ItemStack(block, constants[1]);
	    // Twenty-one slots: three pattern rows (0, 1, 2), then nine pairs of key char and
	    // ItemStack in slots 3 to 20.
	    Object[] recipe = new Object[constants[2]];
	    recipe[constants[0]] = decodedStrings[constants[3]];
	    recipe[constants[1]] = decodedStrings[constants[4]];
	    recipe[constants[3]] = decodedStrings[constants[5]];
	    // The keys are chars 48 to 56, the digits '0' to '8', and each is followed by its
	    // ingredient stack of count 1.
	    recipe[constants[4]] = (char) constants[6];
	    recipe[constants[5]] = new ItemStack(Items.field_151145_ak, constants[1]);
	    recipe[constants[7]] = (char) constants[8];
	    recipe[constants[9]] = new ItemStack(Items.field_151042_j, constants[1]);
	    recipe[constants[10]] = (char) constants[11];
	    recipe[constants[12]] = new ItemStack(Items.field_151145_ak, constants[1]);
	    recipe[constants[13]] = (char) constants[14];
	    recipe[constants[15]] = new ItemStack(Items.field_151043_k, constants[1]);
	    recipe[constants[16]] = (char) constants[17];
	    recipe[constants[18]] = new ItemStack(Items.field_151016_H, constants[1]);
	    recipe[constants[19]] = (char) constants[20];
	    recipe[constants[21]] = new ItemStack(Items.field_151043_k, constants[1]);
	    recipe[constants[22]] = (char) constants[23];
	    recipe[constants[24]] = new ItemStack(Items.field_151042_j, constants[1]);
	    recipe[constants[25]] = (char) constants[26];
	    recipe[constants[27]] = new ItemStack(Items.field_151016_H, constants[1]);
	    recipe[constants[28]] = (char) constants[29];
	    recipe[constants[30]] = new ItemStack(Items.field_151042_j, constants[1]);
	    // The output comes first, then the pattern rows and key pairs as varargs.
	    GameRegistry.addRecipe(stack, recipe);
		// Adds the item to the chest category named by decoded string 5, with stack sizes 1 to 5
		// (constants[1], constants[7]) and weight 10 (constants[15]).
		ChestGenHooks.getInfo(decodedStrings[constants[7]]).addItem(new WeightedRandomChestContent(new ItemStack(block), constants[1], constants[7], constants[15]));
	}

	public void registerRenderers() {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public int addFuel(ItemStack fuel) {
		// Returns 0 for every stack, so the item gives no fuel value.
		return constants[0];
	}
	
	/**
	 * These fields have no initialisers, so the values set by the earlier static block are kept;
	 * writing "= null" here would run after that block and wipe them.
	 */
	private static String[] decodedStrings;
	private static String[] encodedParts;
	/**
	 * Every index and numeric literal in the outer class comes from this table, so changing a
	 * value here shifts all its uses.
	 */
	private static int[] constants;
	
	private static void decodeNames() {
	    // Six slots (constants[9] is 6), filled from twelve parts as pairs of value and key: (0,1)
	    // and (6,7) by XOR, (2,3), (4,5) and (8,9) by Blowfish, (10,11) by DES.
	    decodedStrings = new String[constants[9]];
	    decodedStrings[constants[0]] = decryptXor(encodedParts[constants[0]], encodedParts[constants[1]]);
	    decodedStrings[constants[1]] = decryptBlowfish(encodedParts[constants[3]], encodedParts[constants[4]]);
	    decodedStrings[constants[3]] = decryptBlowfish(encodedParts[constants[5]], encodedParts[constants[7]]);
	    decodedStrings[constants[4]] = decryptXor(encodedParts[constants[9]], encodedParts[constants[10]]);
	    decodedStrings[constants[5]] = decryptBlowfish(encodedParts[constants[12]], encodedParts[constants[13]]);
	    decodedStrings[constants[7]] = decryptDes(encodedParts[constants[15]], encodedParts[constants[16]]);
	    // Drops the raw parts once they are decoded, so a second call to decodeNames would fail on
	    // the null array.
	    encodedParts = null;
	}
	
	// The encoded strings and their keys are carried in the source file name.
	private static void loadEncodedParts() {
	    // Frame 0 is this method's own frame, so the name read is the source file recorded for
	    // this class.
	    String fileName = new Exception().getStackTrace()[constants[0]].getFileName(); 
	    // Twelve blanks match the twelve parts that decodeNames reads. If "ü" is missing,
	    // lastIndexOf gives -1 and substring throws during class initialisation. If split yields
	    // fewer than twelve parts, since it drops trailing empty strings, decodeNames indexes past
	    // the end.
	    if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
	    // Takes the text after the first "ä" and before the last "ü", split on "ö". If "ä" is
	    // missing, every part is blank.
	    encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");    
	}
	
	private static String decryptBlowfish(String value, String key) {
	  try {
	      // The MD5 digest of the key's UTF-8 bytes gives a 16-byte Blowfish key, and constants[3]
	      // is 2, Cipher.DECRYPT_MODE. The value is Base64 text, and the plain bytes are read as
	      // UTF-8.
	      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");    
	      Cipher cipher = Cipher.getInstance("Blowfish");
	      cipher.init(constants[3], keySpec);
	      return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	  } catch (Exception e) {
	  	  // A failure such as bad Base64, a wrong key or bad padding is printed and yields null,
	  	  // which decodeNames stores as it is.
	  	  e.printStackTrace();
	  }
	  return null;
	}
	
	private static String decryptDes(String value, String key) {
	  try {
	      // DES needs an 8-byte key, so the 16-byte MD5 digest is cut to its first constants[12] =
	      // 8 bytes. The rest works as in decryptBlowfish.
	      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
	      Cipher cipher = Cipher.getInstance("DES");
	      cipher.init(constants[3], keySpec);
	      return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	  } catch (Exception e) {
	  	  e.printStackTrace();
	  }
	  return null;
	}
	
	private static String decryptXor(String value, String key) {
	  // The value is Base64-decoded and read as UTF-8. Each char is then XORed with the key chars
	  // in turn, wrapping round: with a 3-char key, chars 0, 1, 2 and 3 use key chars 0, 1, 2 and
	  // 0. A non-empty value with an empty key divides by zero.
	  value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	  StringBuilder decrypted = new StringBuilder();
	  char[] keyArray = key.toCharArray();
	  int keyIndex = constants[0];
	  for(char v : value.toCharArray()) {
	      decrypted.append((char) (v ^ keyArray[(keyIndex++) % keyArray.length]));
	      }
	  return decrypted.toString(); 
	} 
	
	private static void initConstants() {
	   // Holds the recipe indices 0 to 20, the recipe length 21 and the key chars 48 to 56. Slot
	   // 31 holds the same masked value that is passed to the item constructor.
	   constants = new int[32];
	   constants[0] = 0;
	   constants[1] = 1;
	   constants[2] = 21;
	   constants[3] = 2;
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
	   constants[14] = 51;
	   constants[15] = 10;
	   constants[16] = 11;
	   constants[17] = 52;
	   constants[18] = 12;
	   constants[19] = 13;
	   constants[20] = 53;
	   constants[21] = 14;
	   constants[22] = 15;
	   constants[23] = 54;
	   constants[24] = 16;
	   constants[25] = 17;
	   constants[26] = 55;
	   constants[27] = 18;
	   constants[28] = 19;
	   constants[29] = 56;
	   constants[30] = 20;
	   constants[31] = 0x37b3 & ~0x3600;  
	}

	/**
	 * The item type keeps its own constants, parts and decoded strings, which its static block
	 * sets up before the first constructor call.
	 */
	static class ItemsniperMagazine extends Item {
	
	    private static String[] decodedStrings;
	    private static String[] encodedParts;
	    private static int[] constants;
	    
	    static {
	        initConstants();
	        loadEncodedParts();
	        decodeNames();
	    }
	
	    public ItemsniperMagazine(int id) {
	        func_77656_e(constants[0]);
	        field_77777_bU = constants[1];
	        func_77655_b(decodedStrings[constants[0]]);
	        // Each instance built registers itself under decoded string 1, since constants[2] is
	        // 1.
	        GameRegistry.registerItem(this, decodedStrings[constants[2]]);
	        func_77637_a(CreativeTabs.field_78037_j);
	    }
	    
	    public int func_77619_b() {
	        return constants[0];
	    }
	
	    public int func_77626_a(ItemStack itemstack) {
	        return constants[0];
	    }
	
	    public float func_150893_a(ItemStack par1ItemStack, Block block) {
	        return 1F;
	    }
	
	    public void func_77624_a(ItemStack itemstack, EntityPlayer entity, List list, boolean par4) {
	        // Appends decoded string 2 (constants[3] is 2) to the list the caller passes.
	        list.add(decodedStrings[constants[3]]);
	    }
	    
	    private static void decodeNames() {
	        // Three slots: 0 and 2 are XOR-decoded and 1 is Blowfish-decoded.
	        decodedStrings = new String[constants[4]];
	        // The index pairs are (0,1), (2,3) and (4,5).
	        decodedStrings[constants[0]] = decryptXor(encodedParts[constants[0]], encodedParts[constants[2]]);
	        decodedStrings[constants[2]] = decryptBlowfish(encodedParts[constants[3]], encodedParts[constants[4]]);
	        decodedStrings[constants[3]] = decryptXor(encodedParts[constants[5]], encodedParts[constants[6]]);
	        encodedParts = null;
	    }
	    
	    // The encoded strings and their keys are carried in the source file name.
	    private static void loadEncodedParts() {
	        String fileName = new Exception().getStackTrace()[constants[0]].getFileName(); 
	        // Six blanks match the six parts read. The offset constants[2] = 1 skips the "ä"
	        // itself.
	        if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(6, "").toArray(new String[0]); return; }
	        encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[2], fileName.lastIndexOf("\u00fc")).split("\u00f6");    
	    }
	    
	    private static String decryptBlowfish(String value, String key) {
	      try {
	          SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");    
	          Cipher cipher = Cipher.getInstance("Blowfish");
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
	      int keyIndex = constants[0];
	      for(char v : value.toCharArray()) {
	          decrypted.append((char) (v ^ keyArray[(keyIndex++) % keyArray.length]));
	          }
	      return decrypted.toString(); 
	    } 
	    
	    private static void initConstants() {
	       // This table is separate from the outer class's: here index 1 holds 6 and index 2 holds
	       // 1, so the same index gives a different value in each class.
	       constants = new int[7];
	       constants[0] = 0;
	       constants[1] = 6;
	       constants[2] = 1;
	       constants[3] = 2;
	       constants[4] = 3;
	       constants[5] = 4;
	       constants[6] = 5;
	    }
	    
	}

}
