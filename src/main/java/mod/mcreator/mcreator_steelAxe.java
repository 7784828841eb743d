/*
 * Defines an axe item. At class load it decodes eight strings from parts of its own source file
 * name, builds a tool material and an ItemAxe subclass from them, and registers the item. On
 * initialization it binds a model on the client and adds a shaped crafting recipe. initIntegers,
 * loadEncodedParts and decodeStrings must run first, because the material, the item and the
 * registration all read their arrays. The anonymous subclass carries private copies of the same
 * helpers and arrays and decodes one string for getToolClasses. Strings are decoded with DES,
 * Blowfish or repeating-key XOR, each over Base64 text.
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
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_steelAxe
{
private static String[] decodedStrings;
private static String[] encParts;
/**
 * Filled by initIntegers; in order the values are 1, 0, 13, 2, 3, 4, 49, 5, 50, 6, 7, 52, 8, 9,
 * 53, 10, 11, 55, 12, 1000, 14, 15.
 */
private static int[] integers;
  
public static Item block;
public static Object instance;

static
{
  initIntegers();
  loadEncodedParts();
  decodeStrings();
  // Tool material arguments: harvest level 5, 1000 uses, efficiency 6.0, damage 9.0,
  // enchantability 7. The name is decodedStrings[5].
  Item.ToolMaterial enumtoolmaterial = EnumHelper.addToolMaterial(decodedStrings[integers[7]], integers[7], integers[19], 6.0F, 9.0F, integers[10]);
  // Inside these braces the private static arrays and helpers shadow the outer ones, so integers
  // here is the five-entry inner table. Its static block runs when this expression first creates
  // the class, before getToolClasses can run.
  block = new ItemAxe(enumtoolmaterial)
  {
    private static String[] decodedStrings;
    private static String[] encParts;
    private static int[] integers;
    
    @Override
    public Set<String> getToolClasses(ItemStack stack)
      {
          // A new map is built on each call, and the returned set holds only the inner
          // decodedStrings[0], which is null if that decode failed.
          HashMap<String, Integer> ret = new HashMap<>();
          ret.put(decodedStrings[integers[0]], integers[1]);
          return ret.keySet();
        }
    
    static
    {
      initIntegers();
      loadEncodedParts();
      decodeStrings();
    }
    
    private static void decodeStrings()
    {
      decodedStrings = new String[integers[2]];
      decodedStrings[integers[0]] = desDecrypt(encParts[integers[0]], encParts[integers[2]]);
      encParts = null;
    }
    
    // The encoded string parts are taken from the source file name of this class
    private static void loadEncodedParts()
    {
      String fileName = new Exception().getStackTrace()[integers[0]].getFileName();
      if (fileName.indexOf("ä") < 0) { encParts = Collections.nCopies(2, "").toArray(new String[0]); return; }
      fileName = fileName.substring(fileName.indexOf("ä") + integers[2], fileName.lastIndexOf("ü"));
      encParts = fileName.split("ö");
    }
    
    private static String desDecrypt(String encoded, String key)
    {
      try
      {
        SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), integers[3]), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(integers[4], secretKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return null;
      }
    }
    
    private static void initIntegers()
    {
      integers = new int[5];
      // 0xF ^ 0x20 and 0x7 ^ 0x28 are both 47, so 94 & ~94 is 0; the rest give 5, 1, 8 and 2.
      integers[0] = ((0xF ^ 0x20) << 1 & ~((0x7 ^ 0x28) << 1));
      integers[1] = 0x85 ^ 0x80;
      integers[2] = 1;
      integers[3] = integers[2] << 3;
      integers[4] = integers[2] << integers[2];
    }
  }.func_77655_b(decodedStrings[integers[9]]);
  
  // integers[10] is 7, so the registry name is decodedStrings[7].
  GameRegistry.registerItem(block, decodedStrings[integers[10]]);
  block.func_77637_a(CreativeTabs.field_78040_i);
}

public void load(FMLInitializationEvent event)
{
  ItemStack stack = new ItemStack(block, integers[0]);
  // Runs only on the client side, mapping metadata 0 to a ModelResourceLocation built from
  // decodedStrings[0] and decodedStrings[1].
  if (event.getSide() == Side.CLIENT) {
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, integers[1], new ModelResourceLocation(decodedStrings[integers[1]], decodedStrings[integers[0]]));
  }
  // GameRegistry.addRecipe reads this as a shaped recipe. Slots 0 to 2 take decodedStrings[2], [3]
  // and [4] as pattern strings. Slots 3 to 12 hold five pairs of a character (49, 50, 52, 53, 55)
  // and its stack: three steel ingot stacks and two Items.field_151055_y stacks. Every index comes
  // from integers, so changing a table entry moves a slot.
  Object[] recipe = new Object[integers[2]];
  recipe[integers[1]] = decodedStrings[integers[3]];
  recipe[integers[0]] = decodedStrings[integers[4]];
  recipe[integers[3]] = decodedStrings[integers[5]];
  recipe[integers[4]] = ((char)integers[6]);
  recipe[integers[5]] = new ItemStack(mcreator_steelIngot.block, integers[0]);
  recipe[integers[7]] = ((char)integers[8]);
  recipe[integers[9]] = new ItemStack(mcreator_steelIngot.block, integers[0]);
  recipe[integers[10]] = ((char)integers[11]);
  recipe[integers[12]] = new ItemStack(Items.field_151055_y, integers[0]);
  recipe[integers[13]] = ((char)integers[14]);
  recipe[integers[15]] = new ItemStack(mcreator_steelIngot.block, integers[0]);
  recipe[integers[16]] = ((char)integers[17]);
  recipe[integers[18]] = new ItemStack(Items.field_151055_y, integers[0]);
  GameRegistry.addRecipe(stack, recipe);
}

public void generateNether(World world, Random random, int chunkX, int chunkZ){}

public void generateSurface(World world, Random random, int chunkX, int chunkZ){}

public int addFuel(ItemStack fuel)
{
  // integers[1] is 0, so this returns 0 for every stack.
  return integers[1];
}

public void serverLoad(FMLServerStartingEvent event)
{}

public void preInit(FMLPreInitializationEvent event)
{}

public void registerRenderers(){}

private static void decodeStrings()
{
  // Eight entries, each made from two consecutive parts, text then key; for example parts 4 and 5
  // go through XOR into index 2, and parts 14 and 15 go through DES into index 7.
  decodedStrings = new String[integers[12]];
  decodedStrings[integers[1]] = desDecrypt(encParts[integers[1]], encParts[integers[0]]);
  decodedStrings[integers[0]] = desDecrypt(encParts[integers[3]], encParts[integers[4]]);
  decodedStrings[integers[3]] = xorDecrypt(encParts[integers[5]], encParts[integers[7]]);
  decodedStrings[integers[4]] = blowfishDecrypt(encParts[integers[9]], encParts[integers[10]]);
  decodedStrings[integers[5]] = desDecrypt(encParts[integers[12]], encParts[integers[13]]);
  decodedStrings[integers[7]] = xorDecrypt(encParts[integers[15]], encParts[integers[16]]);
  decodedStrings[integers[9]] = xorDecrypt(encParts[integers[18]], encParts[integers[2]]);
  decodedStrings[integers[10]] = desDecrypt(encParts[integers[20]], encParts[integers[21]]);
  encParts = null;
}

// The encoded string parts are taken from the source file name of this class
private static void loadEncodedParts()
{
  String fileName = new Exception().getStackTrace()[integers[1]].getFileName();
  // Without the "ä" marker, sixteen blank parts are used, which is as many as decodeStrings reads.
  if (fileName.indexOf("ä") < 0) { encParts = Collections.nCopies(16, "").toArray(new String[0]); return; }
  fileName = fileName.substring(fileName.indexOf("ä") + integers[0], fileName.lastIndexOf("ü"));
  encParts = fileName.split("ö");
}

private static String desDecrypt(String encoded, String key)
{
  try
  {
    // The first 8 bytes of the MD5 digest form the DES key, and mode integers[3] = 2 is
    // Cipher.DECRYPT_MODE.
    SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), integers[12]), "DES");
    Cipher cipher = Cipher.getInstance("DES");
    cipher.init(integers[3], secretKey);
    return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
  }
  catch (Exception e)
  {
    e.printStackTrace();
    return null;
  }
}

private static String xorDecrypt(String encoded, String key)
{
  String stringToXOR = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
  StringBuilder sb = new StringBuilder();
  char[] keyChars = key.toCharArray();
  int keyIndex = integers[1];
  char[] chars = stringToXOR.toCharArray();
  int length = chars.length;
  for (int i = integers[1]; i < length; i++) 
  {
    char c = chars[i];
    // keyIndex and i both start at 0, so character i uses key[i mod key length]; a blank key
    // divides by zero once the text is non-blank.
    sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
    keyIndex++;
    if (integers[4] <= (((0xB4 ^ 0xBF) << 1 ^ (0x5F ^ 0x62)) & (20 + 91 - 63 + 101 ^ (0x58 ^ 0x7) << 1 ^ -1))) {
       return null;
     }
  }
  return sb.toString();
}

private static String blowfishDecrypt(String encoded, String key)
{
  try
  {
    SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");

    Cipher cipher = Cipher.getInstance("Blowfish");
    cipher.init(integers[3], secretKeySpec);
    return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
  }
  catch (Exception e)
  {
    e.printStackTrace();
    return null;
  }
}

private static void initIntegers()
{
  integers = new int[22];
  integers[0] = 1;
  // 0x22 ^ 0x61 and 0xED ^ 0xAE are both 0x43, so 67 & ~67 is 0.
  integers[1] = (0x22 ^ 0x61) & ~(0xED ^ 0xAE);
  integers[2] = (0x5A ^ 0x49 ^ (0x8C ^ 0x83) << integers[0]);
  integers[3] = integers[0] << integers[0];
  integers[4] = integers[3] + integers[0];
  integers[5] = integers[0] << (integers[0] << integers[0]);
  integers[6] = (0x2A ^ 0x2F) << (integers[0] << (integers[0] << integers[0])) ^ (0xCB ^ 0xAA);
  integers[7] = 2 ^ 7;
  integers[8] = ((0x56 ^ 0x4D) << integers[4] ^ 69 + 76 - 48 + 96) << integers[0];
  integers[9] = integers[4] << integers[0];
  integers[10] = (0xF5 ^ 0xB0) << integers[0] ^ 17 + 96 - 85 + 113;
  integers[11] = (0x73 ^ 0x7E) << (integers[0] << integers[0]);
  integers[12] = integers[0] << integers[4];
  integers[13] = (0xA6 ^ 0xB1) << integers[0] ^ (0xE5 ^ 0xC2);
  integers[14] = (0xB7 ^ 0xBA) << integers[4] ^ (0xD1 ^ 0x8C);
  integers[15] = (0x3C ^ 0x39) << integers[0];
  integers[16] = 0xC ^ 0x7;
  integers[17] = (0x78 ^ 0x6B) << integers[0] ^ (0xAA ^ 0xBB);
  integers[18] = integers[4] << (integers[0] << integers[0]);
  // 0x66 ^ 0x25 is 67 and (0x44 ^ 0x5B) << 1 is 62; 67 ^ 62 = 125, and 125 << 3 = 1000.
  integers[19] = ((0x66 ^ 0x25 ^ (0x44 ^ 0x5B) << integers[0]) << integers[4]);
  integers[20] = ('T' + '%' - 'e' + 'y' ^ (0x41 ^ 0x4) << integers[0]) << integers[0];
  integers[21] = 0x79 ^ 0x1C ^ (0xAC ^ 0x99) << integers[0];
}
}
