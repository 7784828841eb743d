/*
 * Registers a custom item for a Forge mod: its client model, a shaped crafting recipe and a chest
 * loot entry. The static initializer must run in a fixed order: fill the integer table, read the
 * encoded string parts, decode them into decodedStrings, then build the item. The encoded parts
 * come from the file name of a stack-trace frame; each string is rebuilt from a ciphertext and a
 * key using DES, Blowfish or a cycling XOR. The nested item class repeats that scheme for its own
 * name strings in its own static initializer. load reads block and decodedStrings, so it depends
 * on that initialization having finished.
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

public class mcreator_longBarrel {
  /**
   * Assigned once, as the last step of the static initializer, so it is set before any instance
   * method can run.
   */
  public static Item block;
  public static Object instance;
  
  /**
   * The world-generation, server-start, pre-init and renderer hooks do nothing, and addFuel
   * returns 0 for every stack.
   */
  public void generateSurface(World world, Random random, int chunkX, int chunkZ) {}
  
  public void generateNether(World world, Random random, int chunkX, int chunkZ) {}
  
  public void serverLoad(FMLServerStartingEvent event) {}
  
  public int addFuel(ItemStack fuel) {
    return 0;
  }
  
  public void preInit(FMLPreInitializationEvent event) {}
  
  public void registerRenderers() {}
  
  public void load(FMLInitializationEvent event) {
    // Only the client side touches the Minecraft singleton, which registers a model location for
    // metadata 0 built from the first two decoded strings.
    if (event.getSide() == Side.CLIENT)
      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, 0, new ModelResourceLocation(decodedStrings[0], decodedStrings[1])); 
    ItemStack recipeItem = new ItemStack(block, 1);
    // Shaped-recipe layout: three pattern rows come first, then pairs of a pattern character and
    // the stack it stands for. Both characters map to the same Items stack.
    Object[] recipe = new Object[7];
    recipe[0] = decodedStrings[2];
    recipe[1] = decodedStrings[3];
    recipe[2] = decodedStrings[4];
    recipe[3] = (char) intConstants[6];
    recipe[4] = new ItemStack(Items.field_151042_j, 1);
    recipe[5] = (char) intConstants[8];
    recipe[6] = new ItemStack(Items.field_151042_j, 1);
    GameRegistry.addRecipe(recipeItem, recipe);
    // The loot entry's category name comes from decodedStrings[5], and the three ints are passed
    // in the WeightedRandomChestContent constructor's order: minimum count, maximum count, weight.
    ChestGenHooks.getInfo(decodedStrings[5]).addItem(new WeightedRandomChestContent(new ItemStack(block), intConstants[1], intConstants[7], intConstants[10]));
  }
  
  /**
   * Sized by intConstants[9]; any slot that decodeStrings never assigns stays null.
   */
  private static String[] decodedStrings;
  
  private static String[] encodedParts;
  
  private static int[] intConstants;
  
  /**
   * Each decoded slot comes from a pair of encodedParts entries (ciphertext, key), with slots and
   * pairs chosen by indices in intConstants. A decryptor that fails leaves null in its slot.
   */
  private static void decodeStrings() {
    decodedStrings = new String[intConstants[9]];
    decodedStrings[intConstants[0]] = decryptDes(encodedParts[intConstants[0]], encodedParts[intConstants[1]]);
    decodedStrings[intConstants[1]] = decryptBlowfish(encodedParts[intConstants[3]], encodedParts[intConstants[4]]);
    decodedStrings[intConstants[3]] = decryptBlowfish(encodedParts[intConstants[5]], encodedParts[intConstants[7]]);
    decodedStrings[intConstants[4]] = xorDecode(encodedParts[intConstants[9]], encodedParts[intConstants[2]]);
    decodedStrings[intConstants[5]] = decryptDes(encodedParts[intConstants[12]], encodedParts[intConstants[13]]);
    decodedStrings[intConstants[7]] = decryptBlowfish(encodedParts[intConstants[10]], encodedParts[intConstants[14]]);
    // Dropping the encoded parts means decodeStrings cannot run a second time.
    encodedParts = null;
  }
  
  static {
    // The integer table must come first, because every later step indexes into it.
    initIntConstants();
    loadEncodedStrings();
    decodeStrings();
    block = new ItemlongBarrel(intConstants[11]);
  }
  
  // The encoded string table is carried in the source file name, between the marker characters.
  private static void loadEncodedStrings() {
    // A fresh exception captures the current call stack; the frame picked by intConstants[0]
    // supplies the file name that holds the table.
    String fileName = (new Exception()).getStackTrace()[intConstants[0]].getFileName();
    if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
    // Everything after the first "ä" and before the last "ü" is split on "ö"; without the markers
    // every part is blank.
    encodedParts = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü")).split("ö");
  }
  
  /**
   * Base64-decodes the input, reads it as UTF-8, then XORs each char with the key, cycling through
   * the key. With a two-char key the key chars alternate: first, second, first, second.
   */
  private static String xorDecode(String encodedString, String key) {
    encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder decodedString = new StringBuilder();
    char[] keyArray = key.toCharArray();
    int keyPosition = intConstants[0];
    for (int i = intConstants[0], j = (encodedString.toCharArray()).length; i < j; i++) {
      char encodedChar = encodedString.toCharArray()[i];
      char decodedChar = (char)(encodedChar ^ keyArray[keyPosition++ % keyArray.length]);
      decodedString.append(decodedChar);
    } 
    return decodedString.toString();
  }
  
  private static String decryptDes(String encryptedData, String key) {
    try {
      // The key is the MD5 digest of the key string, cut by Arrays.copyOf to the length given in
      // intConstants[12].
      SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
      // A bare "DES" name leaves the mode and padding to the provider's defaults.
      Cipher cipher = Cipher.getInstance("DES");
      // The cipher mode is an int constant, so it is taken from the table.
      cipher.init(intConstants[3], secretKey);
      byte[] decodedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
      return new String(decodedBytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
  }
  
  private static String decryptBlowfish(String encryptedData, String key) {
    try {
      // Unlike the DES path, Blowfish takes the whole 16-byte MD5 digest as its key.
      SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(intConstants[3], secretKey);
      byte[] decodedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
      return new String(decodedBytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
  }
  
  /**
   * Fifteen values, each used as an array index, an array size, a cipher mode or a game parameter
   * elsewhere in the class.
   */
  private static void initIntConstants() {
    intConstants = new int[15];
    intConstants[0] = (0xB0 ^ 0x97) << " ".length() & ~((0x73 ^ 0x54) << " ".length());
    intConstants[1] = " ".length();
    intConstants[2] = 0xC4 ^ 0xC3;
    intConstants[3] = " ".length() << " ".length();
    intConstants[4] = "   ".length();
    intConstants[5] = " ".length() << (" ".length() << " ".length());
    intConstants[6] = (118 + 31 - 54 + 64 ^ (0x4B ^ 0x2) << " ".length()) << (" ".length() << " ".length());
    intConstants[7] = 0x3B ^ 0x3E;
    intConstants[8] = (0x10 ^ 0xB) << " ".length();
    intConstants[9] = "   ".length() << " ".length();
    intConstants[10] = (97 + 112 - 66 + 54 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
    intConstants[11] = 172 + 1 - 74 + 106 + ((0x1F ^ 0x38) << (" ".length() << " ".length())) - ("   ".length() << ("   ".length() << " ".length())) + ((0x5F ^ 0x46) << " ".length()) << " ".length();
    intConstants[12] = " ".length() << "   ".length();
    intConstants[13] = (0x5D ^ 0x56) << (" ".length() << (" ".length() << " ".length())) ^ 8 + 142 - 66 + 101;
    intConstants[14] = 0x6A ^ 0x61;
  }
  
  /**
   * The item reads its numeric settings and its two name strings from tables that its own static
   * initializer fills.
   */
  static class ItemlongBarrel extends Item {
    /**
     * Returns the same table value that the constructor passes to func_77656_e and that
     * func_77619_b returns.
     */
    public int func_77626_a(ItemStack par1ItemStack) {
      return itemIntConstants[0];
    }
    
    private static String[] itemStrings;
    
    private static String[] encodedItemParts;
    
    private static int[] itemIntConstants;
    
    /**
     * par1 is ignored. The constructor registers the item, so each construction adds one registry
     * entry, and the outer class builds it once.
     */
    public ItemlongBarrel(int par1) {
      func_77656_e(mcreator_longBarrel.ItemlongBarrel.itemIntConstants[0]);
      this.field_77777_bU = mcreator_longBarrel.ItemlongBarrel.itemIntConstants[1];
      func_77655_b(itemStrings[mcreator_longBarrel.ItemlongBarrel.itemIntConstants[0]]);
      GameRegistry.registerItem(this, itemStrings[mcreator_longBarrel.ItemlongBarrel.itemIntConstants[1]]);
      func_77637_a(CreativeTabs.field_78035_l);
    }
    
    public int func_77619_b() {
      return mcreator_longBarrel.ItemlongBarrel.itemIntConstants[0];
    }
    
    /**
     * Returns 1.0 for every stack and block.
     */
    public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
      return 1.0F;
    }
    
    /**
     * Two names, each decoded from a ciphertext and key pair in encodedItemParts.
     */
    private static void decodeItemNames() {
      itemStrings = new String[itemIntConstants[2]];
      itemStrings[itemIntConstants[0]] = xorDecode(encodedItemParts[itemIntConstants[0]], encodedItemParts[itemIntConstants[1]]);
      itemStrings[itemIntConstants[1]] = xorDecode(encodedItemParts[itemIntConstants[2]], encodedItemParts[itemIntConstants[3]]);
      encodedItemParts = null;
    }
    
    // The encoded string table is carried in the source file name, between the marker characters.
    private static void loadEncodedItemStrings() {
      // Same file-name scheme as the outer class; without "ä" the table becomes four empty
      // strings.
      String fileName = (new Exception()).getStackTrace()[itemIntConstants[0]].getFileName();
      if (fileName.indexOf("ä") < 0) { encodedItemParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
      encodedItemParts = fileName.substring(fileName.indexOf("ä") + itemIntConstants[1], fileName.lastIndexOf("ü")).split("ö");
    }
    
    /**
     * Same cycling XOR as the outer xorDecode, but it starts from itemIntConstants[0].
     */
    private static String xorDecode(String encodedString, String key) {
      encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decodedString = new StringBuilder();
      char[] keyArray = key.toCharArray();
      int keyPosition = itemIntConstants[0];
      for (char encodedChar : encodedString.toCharArray()) {
        char decodedChar = (char)(encodedChar ^ keyArray[keyPosition++ % keyArray.length]);
        decodedString.append(decodedChar);
      } 
      return decodedString.toString();
    }
    
    static {
      // Constants must come first, because loading and decoding both index itemIntConstants.
      initItemIntConstants();
      loadEncodedItemStrings();
      decodeItemNames();
    }
    
    private static void initItemIntConstants() {
      // Four values that serve as indices, the table size and the item's numeric settings.
      itemIntConstants = new int[4];
      itemIntConstants[0] = (0x20 ^ 0xD) << " ".length() & ~((0x50 ^ 0x7D) << " ".length());
      itemIntConstants[1] = " ".length();
      itemIntConstants[2] = " ".length() << " ".length();
      itemIntConstants[3] = "   ".length();
    }
  }
}
