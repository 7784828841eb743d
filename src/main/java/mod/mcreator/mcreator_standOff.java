/*
 * Builds a static Achievement when the class loads, using two strings recovered from this class's
 * own source file name, and calls three of its methods in order on initialization. The static
 * block must run initIntegers, loadEncodedParts and decodeStrings in that order, because each step
 * reads the array the step before it fills. The first string is a repeating-key XOR over Base64
 * text, and the second uses Blowfish with an MD5-derived key. The world and event hooks are empty.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class mcreator_standOff 
{
/**
 * Holds the two decoded strings at indices 0 and 1; the second entry is null when its Blowfish
 * decode fails.
 */
private static String[] decodedStrings;
/**
 * Holds the four parts split from the file name, as text then key, twice; decodeStrings sets it to
 * null, and only the static block calls these steps.
 */
private static String[] encParts;
private static int[] integers;

   
public Object instance;
public static Achievement achievement;

   static
   {
      initIntegers();
      loadEncodedParts();
      decodeStrings();
      // decodedStrings[0] and decodedStrings[1] are the achievement's two strings. integers[0] is 0,
      // so both position arguments are 0.
      achievement = (new Achievement(decodedStrings[integers[0]], decodedStrings[integers[1]], integers[0], integers[0], mcreator_pistol.block, null));
   }
   
   public void load(FMLInitializationEvent event)
   {
      achievement.func_75971_g();
      achievement.func_75987_b();
      achievement.func_75966_h();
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
      decodedStrings[integers[0]] = xorDecrypt(encParts[integers[0]], encParts[integers[1]]);
      decodedStrings[integers[1]] = blowfishDecrypt(encParts[integers[2]], encParts[integers[3]]);
      encParts = null;
   }
   
   // The encoded string parts are taken from the source file name of this class
   private static void loadEncodedParts()
   {
      // Frame 0 is this method, so the name comes from this class's own source file. If it is
      // stripped, this fails here; without the markers every part is blank.
      String fileName = new Exception().getStackTrace()[integers[0]].getFileName();
      if (fileName.indexOf("ä") < 0) { encParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
      // The +1 skips the "ä" marker; if no "ü" is present, lastIndexOf gives -1 and substring
      // throws.
      fileName = fileName.substring(fileName.indexOf("ä") + integers[1], fileName.lastIndexOf("ü"));
      // split drops trailing empty pieces, and fewer than four pieces makes decodeStrings index
      // past the end.
      encParts = fileName.split("ö");
   }
   
   /**
    * Decodes the Base64 text as UTF-8, then XORs character i with key[i mod key length]; with a
    * three-character key, characters 0, 3 and 6 use key[0]. A blank key with non-blank text
    * divides by zero.
    */
   private static String xorDecrypt(String encoded, String key)
   {
      String stringToXOR = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = integers[0];
      char[] chars = stringToXOR.toCharArray();
      int length = chars.length;
      for (int i = integers[0]; i < length; i++) 
      {
         char c = chars[i];
         sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         if ((((0x50 ^ 0x21) << 1 ^ 4 + 129 - 47 + 83) & (0x27 ^ 0x7C ^ 1 << (1 << (1 << 1)) ^ -1)) 
          == integers[3]) {
          return null;
        }
      }
      return sb.toString();
   }
   
   private static String blowfishDecrypt(String encoded, String key)
   {
      try
      {
         // The 16-byte MD5 digest of the key is the Blowfish key, and mode integers[2] = 2 is
         // Cipher.DECRYPT_MODE; any failure is printed and returns null.
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         
         cipher.init(integers[2], secretKeySpec);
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
      integers = new int[4];
      // '\0' & ~3 is 0, then 1 << 1 = 2 and 1 | 2 = 3.
      integers[0] = ('\0' & ~('\0' | '\003'));
      integers[1] = 1;
      integers[2] = integers[1] << integers[1];
      integers[3] = integers[1] | integers[2];
   }
}
