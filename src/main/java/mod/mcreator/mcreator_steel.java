/*
 * Builds a static Achievement at class load, with a parent from AchievementList, from two strings
 * recovered from this class's own source file name, and calls one method on it at initialization.
 * The static block fills integers, then encParts, then decodedStrings, and each step reads the one
 * before it. Both strings are decoded with DES. The other hooks are empty, and addFuel returns 0.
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

import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.AchievementList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class mcreator_steel 
{
private static String[] decodedStrings;
private static String[] encParts;
private static int[] integers;

public Object instance;
public static Achievement achievement;

static
{
  initIntegers();
  loadEncodedParts();
  decodeStrings();
  achievement = (new Achievement(decodedStrings[integers[0]], decodedStrings[integers[1]], integers[0], integers[0], mcreator_steelIngot.block, AchievementList.field_76016_k));
}

public void load(FMLInitializationEvent event)
{
  achievement.func_75971_g();
}

public void generateNether(World world, Random random, int chunkX, int chunkZ){}

public void generateSurface(World world, Random random, int chunkX, int chunkZ){}

public int addFuel(ItemStack fuel)
{
  return integers[0];
}

public void serverLoad(FMLServerStartingEvent event)
{
}

public void preInit(FMLPreInitializationEvent event)
{}

public void registerRenderers(){}

private static void decodeStrings()
{
  decodedStrings = new String[integers[2]];
  decodedStrings[integers[0]] = desDecrypt(encParts[integers[0]], encParts[integers[1]]);
  decodedStrings[integers[1]] = desDecrypt(encParts[integers[2]], encParts[integers[3]]);
  encParts = null;
}

// The encoded string parts are taken from the source file name of this class
private static void loadEncodedParts()
{
  // Frame 0 of the new exception's trace is this method, so the name is this class's source file.
  // StackTraceElement gives null when that name is unavailable, and indexOf then throws.
  String fileName = new Exception().getStackTrace()[integers[0]].getFileName();
  if (fileName.indexOf("ä") < 0) { encParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
  // The +1 skips the "ä" marker. A name without the markers gives every part blank.
  fileName = fileName.substring(fileName.indexOf("ä") + integers[1], fileName.lastIndexOf("ü"));
  // Fewer than four pieces after the split makes decodeStrings index past the end.
  encParts = fileName.split("ö");
}

private static String desDecrypt(String encoded, String key)
{
  try
  {
    // DES needs an 8-byte key, so the 16-byte MD5 digest is cut to its first integers[4] = 8
    // bytes. Mode 2 is Cipher.DECRYPT_MODE, and any failure is printed and gives null.
    SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), integers[4]), "DES");
    Cipher cipher = Cipher.getInstance("DES");
    cipher.init(integers[2], secretKey);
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
  // Both sides of & come to 79 (88 ^ 23 and 50 ^ 125), so 79 & ~79 is 0; the later entries are 1,
  // 2, 3 and 1 << 3 = 8.
  integers[0] = (((0x9F ^ 0x94) << 3 ^ (0x8F ^ 0x98)) & ((0x82 ^ 0x9B) << 1 ^ (0x6A ^ 0x17) ^ -1));
  integers[1] = 1;
  integers[2] = integers[1] << integers[1];
  integers[3] = integers[1] | integers[2];
  integers[4] = integers[1] << integers[3];
}
}
