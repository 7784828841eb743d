/*
 * Defines one custom item, registers its crafting recipe and adds it to a chest loot table at
 * initialization; on the client it also passes a model location for the item to the renderer. The
 * outer static initializer computes index constants, reads a twelve-part encoded table from the
 * recorded source file name, decodes six strings, and finally constructs the item. Constructing
 * the item runs the nested class's own initializer, which repeats the same three steps over a
 * four-part table. The world-generation, server, pre-init and render hooks are empty, and addFuel
 * returns 0.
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

public class mcreator_launcherBarrel {
  /**
   * Created once by the static initializer after strings are decoded; load reads it for the recipe
   * output, the model and the chest entry.
   */
  public static Item block;
  public static Object instance;

  public void load(FMLInitializationEvent event) {
    // Only the model step is limited to the client side; the recipe and the chest entry below run
    // on both sides.
    if (event.getSide() == Side.CLIENT) {
      // Passes the item, metadata intConstants[0] = 0, and a model location built from strings[0]
      // and strings[1].
      Minecraft.func_71410_x().func_175599_af().func_175037_a()
          .func_178086_a(mcreator_launcherBarrel.block, intConstants[0],
          new ModelResourceLocation(strings[intConstants[0]], strings[intConstants[1]]));
    }

    ItemStack stack = new ItemStack(mcreator_launcherBarrel.block, intConstants[1]);
    // intConstants[2] evaluates to 17. recipe[0..2] hold three pattern rows and recipe[3..16] hold
    // seven pairs of key character and stack.
    Object[] recipe = new Object[intConstants[2]];
    // The rows come from strings[2], strings[3] and strings[4]. The key characters that follow are
    // codes 49 through 55 in order, each paired with the stack after it.
    recipe[intConstants[0]] = strings[intConstants[3]];
    recipe[intConstants[1]] = strings[intConstants[4]];
    recipe[intConstants[3]] = strings[intConstants[5]];
    recipe[intConstants[4]] = (char) intConstants[6];
    recipe[intConstants[5]] = (new ItemStack(mcreator_steelIngot.block, intConstants[1]));
    recipe[intConstants[7]] = (char) intConstants[8];
    recipe[intConstants[9]] = (new ItemStack(mcreator_steelIngot.block, intConstants[1]));
    recipe[intConstants[10]] = (char) intConstants[11];
    recipe[intConstants[12]] = (new ItemStack(mcreator_steelIngot.block, intConstants[1]));
    recipe[intConstants[13]] = (char) intConstants[14];
    // The pair at recipe[9..10] maps code 52 to Items.field_151045_i, and recipe[13..14] maps code
    // 54 to Items.field_151042_j; the other five keys all map to mcreator_steelIngot.block.
    recipe[intConstants[15]] = (new ItemStack(Items.field_151045_i, intConstants[1]));
    recipe[intConstants[16]] = (char) intConstants[17];
    recipe[intConstants[18]] = (new ItemStack(mcreator_steelIngot.block, intConstants[1]));
    recipe[intConstants[19]] = (char) intConstants[20];
    recipe[intConstants[21]] = (new ItemStack(Items.field_151042_j, intConstants[1]));
    recipe[intConstants[22]] = (char) intConstants[23];
    recipe[intConstants[24]] = (new ItemStack(mcreator_steelIngot.block, intConstants[1]));
    GameRegistry.addRecipe(stack, recipe);

    // strings[5] names the chest category. The entry adds one copy of the item, with minimum and
    // maximum count 1, at weight intConstants[3] = 2.
    ChestGenHooks info = ChestGenHooks.getInfo(strings[intConstants[7]]);
    info.addItem(
        new WeightedRandomChestContent(new ItemStack(mcreator_launcherBarrel.block), intConstants[1], intConstants[1], intConstants[3]));
  }

  public void generateNether(World world, Random random, int chunkX, int chunkZ) {
  }

  public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
  }

  /**
   * Returns intConstants[0], which evaluates to 0.
   */
  public int addFuel(ItemStack stack) {
    return intConstants[0];
  }

  public void serverLoad(FMLServerStartingEvent event) {
  }

  public void preInit(FMLPreInitializationEvent event) {
  }

  public void registerRenderers() {
  }

  /**
   * Its static initializer runs when the outer static initializer first constructs it, so
   * itemStrings are decoded before the constructor body reads them.
   */
  static class ItemlauncherBarrel extends Item {
    /**
     * Calls func_77656_e with 0, sets field_77777_bU to 1, passes itemStrings[0] to func_77655_b,
     * registers the item with GameRegistry under itemStrings[1], and places it in
     * CreativeTabs.field_78035_l.
     */
    public ItemlauncherBarrel(int id) {
      func_77656_e(itemIntConstants[0]);
      field_77777_bU = itemIntConstants[1];
      func_77655_b(itemStrings[itemIntConstants[0]]);
      GameRegistry.registerItem(this, itemStrings[itemIntConstants[1]]);
      func_77637_a(CreativeTabs.field_78035_l);
    }

    /**
     * Returns itemIntConstants[0], which evaluates to 0.
     */
    public int func_77619_b() {
      return itemIntConstants[0];
    }

    /**
     * Also returns 0 for any stack.
     */
    public int func_77626_a(ItemStack par1ItemStack) {
      return itemIntConstants[0];
    }

    /**
     * Returns 1.0F for every stack and block, whatever the arguments.
     */
    public float func_150893_a(ItemStack par1ItemStack, Block par2Block) {
      return 1.0F;
    }

    private static String[] itemStrings;

    /**
     * Fills two slots: entries 0 and 1 go through itemDesDecrypt, and entries 2 and 3 go through
     * itemXorDecode. The table is then released.
     */
    private static void decodeItemStrings() {
      itemStrings = new String[itemIntConstants[2]];
      itemStrings[itemIntConstants[0]] = itemDesDecrypt(itemStringTable[itemIntConstants[0]], itemStringTable[itemIntConstants[1]]);
      itemStrings[itemIntConstants[1]] = itemXorDecode(itemStringTable[itemIntConstants[2]], itemStringTable[itemIntConstants[3]]);
      itemStringTable = null;
    }

    private static String[] itemStringTable;

    // The encoded string table is taken from the source file name recorded in the stack trace.
    private static void loadItemStringTable() {
      // Frame 0 is this method. Without the markers every part is blank.
      String fileName = new Exception().getStackTrace()[itemIntConstants[0]].getFileName();
      // Gives four blank parts when the marker is missing, matching the four entries that
      // decodeItemStrings reads.
      if (fileName.indexOf("\u00e4") < 0) { itemStringTable = Collections.nCopies(4, "").toArray(new String[0]); return; }
      itemStringTable = fileName.substring(fileName.indexOf("\u00e4") + itemIntConstants[1], fileName.lastIndexOf("\u00fc"))
          .split("\u00f6");
    }

    /**
     * The MD5 digest is cut to itemIntConstants[4] = 8 bytes, the DES key length, and init gets 2,
     * which is Cipher.DECRYPT_MODE. A failure prints its trace and returns null.
     */
    private static String itemDesDecrypt(String encrypted, String key) {
      try {
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
            MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), itemIntConstants[4]), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(itemIntConstants[2], keySpec);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
            StandardCharsets.UTF_8);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Works the same way as the outer xorDecode, with the key index starting at
     * itemIntConstants[0] = 0.
     */
    private static String itemXorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
          StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = itemIntConstants[0];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;
      for (int i = itemIntConstants[0]; i < length; ++i) {
        char c = chars[i];
        result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
        ++keyIndex;
        if (" ".length() > " ".length() << " ".length())
          return null;
      }
      return result.toString();
    }

    private static int[] itemIntConstants;

    /**
     * Evaluates to 0, 1, 2, 3 and 8. Index 0 works out to 20 & ~20 = 0, because both shifted
     * halves equal 5 << 2.
     */
    private static void initItemIntConstants() {
      itemIntConstants = new int[5];
      itemIntConstants[0] = (0xFA ^ 0xA3 ^ (0x87 ^ 0x90) << (" ".length() << " ".length()))
          << (" ".length() << " ".length()) & ((127 + 67 - 135 + 84 ^ (0x1E ^ 0x5B) << " ".length())
          << (" ".length() << " ".length()) ^ -" ".length());
      itemIntConstants[1] = " ".length();
      itemIntConstants[2] = " ".length() << " ".length();
      itemIntConstants[3] = "   ".length();
      itemIntConstants[4] = " ".length() << "   ".length();
    }

    static {
      // The constants come first because the table loader and the decoder both index them.
      initItemIntConstants();
      loadItemStringTable();
      decodeItemStrings();
    }
  }

  private static String[] strings;

  /**
   * Builds six strings from twelve table parts taken as ciphertext and key pairs. Pairs (0,1),
   * (4,5), (6,7) and (10,11) are DES-decrypted into strings 0, 2, 3 and 5, while pairs (2,3) and
   * (8,9) are XOR-decoded into strings 1 and 4.
   */
  private static void decodeStrings() {
    strings = new String[intConstants[9]];
    strings[intConstants[0]] = mcreator_launcherBarrel
        .desDecrypt(stringTable[intConstants[0]], stringTable[intConstants[1]]);
    strings[intConstants[1]] = mcreator_launcherBarrel
        .xorDecode(stringTable[intConstants[3]], stringTable[intConstants[4]]);
    strings[intConstants[3]] = mcreator_launcherBarrel
        .desDecrypt(stringTable[intConstants[5]], stringTable[intConstants[7]]);
    strings[intConstants[4]] = mcreator_launcherBarrel
        .desDecrypt(stringTable[intConstants[9]], stringTable[intConstants[10]]);
    strings[intConstants[5]] = mcreator_launcherBarrel
        .xorDecode(stringTable[intConstants[12]], stringTable[intConstants[13]]);
    strings[intConstants[7]] = mcreator_launcherBarrel
        .desDecrypt(stringTable[intConstants[15]], stringTable[intConstants[16]]);
    stringTable = null;
  }

  /**
   * Holds twelve encoded parts and is released once decodeStrings finishes.
   */
  private static String[] stringTable;

  // The encoded string table is taken from the source file name recorded in the stack trace.
  private static void loadStringTable() {
    // intConstants[0] is 0, so this reads the frame of loadStringTable itself. A split that yields
    // fewer than twelve parts makes decodeStrings throw ArrayIndexOutOfBoundsException.
    String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
    if (fileName.indexOf("\u00e4") < 0) { stringTable = Collections.nCopies(12, "").toArray(new String[0]); return; }
    // Takes the text between the first ä and the last ü and splits it at every ö.
    stringTable = fileName.substring(fileName.indexOf("\u00e4") + intConstants[1], fileName.lastIndexOf("\u00fc"))
        .split("\u00f6");
  }

  /**
   * MD5 gives 16 bytes, and Arrays.copyOf keeps the first intConstants[12] = 8, which DES
   * requires. The mode passed to init, intConstants[3] = 2, is Cipher.DECRYPT_MODE. Any exception
   * is printed and null is returned, so a bad key leaves a null entry in strings.
   */
  private static String desDecrypt(String encrypted, String key) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
          MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[3], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Each Base64-decoded character is XORed with key[i % key.length]; with key "ab" and three
   * characters, the key characters used are a, b, a. An empty key with non-empty input throws
   * ArithmeticException from the modulo.
   */
  private static String xorDecode(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intConstants[0];
    char[] chars;
    int length = (chars = encoded.toCharArray()).length;
    for (int i = intConstants[0]; i < length; ++i) {
      char c = chars[i];
      result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
      ++keyIndex;
    }
    return result.toString();
  }

  private static int[] intConstants;

  /**
   * Indexes 0 to 25 evaluate to 0, 1, 17, 2, 3, 4, 49, 5, 50, 6, 7, 51, 8, 9, 52, 10, 11, 53, 12,
   * 13, 54, 14, 15, 55, 16 and 459. For example, index 2 is (45 << 2) ^ 165 = 180 ^ 165 = 17, and
   * index 21 is (7 ^ (0x3B & ~0x3B)) << 1 = 14.
   */
  private static void initIntConstants() {
    intConstants = new int[26];
    intConstants[0] = " ".length() & (" ".length() ^ -" ".length());
    intConstants[1] = " ".length();
    intConstants[2] = (0xE ^ 0x23) << (" ".length() << " ".length()) ^ 141 + 99 - 178 + 103;
    intConstants[3] = " ".length() << " ".length();
    intConstants[4] = "   ".length();
    intConstants[5] = " ".length() << (" ".length() << " ".length());
    intConstants[6] = 0x28 ^ 9 ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
    intConstants[7] = (0x5C ^ 0x6B) << " ".length() ^ (0x19 ^ 0x72);
    intConstants[8] = (54 + 134 - 87 + 52 ^ " ".length() << (0x2F ^ 0x28)) << " ".length();
    intConstants[9] = "   ".length() << " ".length();
    intConstants[10] = 186 + 132 - 235 + 112 ^ (0xF1 ^ 0xC0) << (" ".length() << " ".length());
    intConstants[11] = 0x9C ^ 0xAF;
    intConstants[12] = " ".length() << "   ".length();
    intConstants[13] = 0x58 ^ 0x3F ^ (0x32 ^ 5) << " ".length();
    intConstants[14] = (0x49 ^ 6 ^ (0x2B ^ 0xA) << " ".length()) << (" ".length() << " ".length());
    intConstants[15] = (0xA6 ^ 0xA3) << " ".length();
    intConstants[16] = (0xB4 ^ 0x93) << (" ".length() << " ".length()) ^ 22 + 63 - -38 + 28;
    intConstants[17] = (0x42 ^ 0x69) << " ".length() ^ (0x6A ^ 9);
    intConstants[18] = "   ".length() << (" ".length() << " ".length());
    intConstants[19] = 0xE6 ^ 0xBF ^ (0x14 ^ 1) << (" ".length() << " ".length());
    intConstants[20] = (0xDA ^ 0xC1) << " ".length();
    intConstants[21] = (0x96 ^ 0x91 ^ (0x72 ^ 0x49) & ~(0x8D ^ 0xB6)) << " ".length();
    intConstants[22] = 0x54 ^ 0x5B;
    intConstants[23] = 0xAD ^ 0x9A;
    intConstants[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    intConstants[25] = -(~0x24A & 0x3A5F) & (~0x220 & 0x3BFF);
  }

  static {
    // The order is required: every index comes from intConstants, decodeStrings consumes the table
    // that loadStringTable builds, and the item is created last so that load sees a non-null
    // block.
    initIntConstants();
    loadStringTable();
    decodeStrings();
    // The argument evaluates to 459. Constructing the item triggers the nested class's initializer
    // and registers the item with GameRegistry.
    block = new ItemlauncherBarrel(intConstants[25]);
  }
}
