/*
 * Registers one shaped crafting recipe at initialization. The world-generation, server, pre-init
 * and render hooks do nothing, and addFuel returns 0. The static initializer first computes a
 * table of small integers, then pulls an encoded string table out of the class's recorded source
 * file name, then decodes three recipe row strings from that table. Every index in the class reads
 * from intConstants, so initIntConstants must run first, and decodeStrings needs the table that
 * loadStringTable leaves behind.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

public class mcreator_jungleSapling {
    public Object instance;

    /**
     * intConstants evaluates to 1, 3, 5, 0, 2, 52 and 4, so this builds a five-element recipe:
     * recipe[0..2] hold the three pattern rows from strings, recipe[3] holds the key character and
     * recipe[4] holds a stack of Blocks.field_150364_r with count 1 and metadata 3.
     */
    public void load(FMLInitializationEvent event) {
        // The output stack has count intConstants[0] = 1 and metadata intConstants[1] = 3.
        ItemStack stack = (new ItemStack(Blocks.field_150345_g, intConstants[0], intConstants[1]));
        Object[] recipe = new Object[intConstants[2]];
        recipe[intConstants[3]] = strings[intConstants[3]];
        recipe[intConstants[0]] = strings[intConstants[0]];
        recipe[intConstants[4]] = strings[intConstants[4]];
        // Character code 52. Each time it appears in the rows above, the stack in recipe[4] fills
        // that cell.
        recipe[intConstants[1]] = (char) intConstants[5];
        recipe[intConstants[6]] = (new ItemStack(Blocks.field_150364_r, intConstants[0], intConstants[1]));
        // The rows must come before the key pair, because addRecipe reads the leading strings as
        // the grid and the remaining objects as character and stack pairs.
        GameRegistry.addRecipe(stack, recipe);
    }

    public void generateNether(World world, Random random, int chunkX, int chunkZ) {
    }

    public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
    }

    /**
     * Returns intConstants[3], which evaluates to 0.
     */
    public int addFuel(ItemStack stack) {
        return intConstants[3];
    }

    public void serverLoad(FMLServerStartingEvent event) {
    }

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void registerRenderers() {
    }

    /**
     * Holds the decoded recipe rows, filled once by decodeStrings and read by load.
     */
    private static String[] strings;

    /**
     * Allocates three slots and fills them from the six table entries, taken as ciphertext and key
     * pairs: entries 0 and 1 and entries 2 and 3 go through xorDecode, and entries 4 and 5 go
     * through blowfishDecrypt. The table is dropped afterwards because nothing reads it again.
     */
    private static void decodeStrings() {
        strings = new String[intConstants[1]];
        strings[intConstants[3]] = mcreator_jungleSapling.xorDecode(stringTable[intConstants[3]],
                stringTable[intConstants[0]]);
        strings[intConstants[0]] = mcreator_jungleSapling.xorDecode(stringTable[intConstants[4]],
                stringTable[intConstants[1]]);
        strings[intConstants[4]] = mcreator_jungleSapling.blowfishDecrypt(stringTable[intConstants[6]],
                stringTable[intConstants[2]]);
        stringTable = null;
    }

    /**
     * Holds six encoded parts, alternating ciphertext and key, and is kept only during class
     * initialization.
     */
    private static String[] stringTable;

    // The encoded string table is taken from the source file name recorded in the stack trace.
    private static void loadStringTable() {
        // Frame 0 is this method, so the name is the one recorded for this class. Without the
        // markers every part is blank. A null name throws NullPointerException.
        String fileName = new Exception().getStackTrace()[intConstants[3]].getFileName();
        if (fileName.indexOf("\u00e4") < 0) { stringTable = Collections.nCopies(6, "").toArray(new String[0]); return; }
        // Keeps the text after the first ä and before the last ü, then splits it on ö, so a name
        // like xä1ö2ü.java gives {"1","2"}. If ü comes before ä, substring throws
        // StringIndexOutOfBoundsException, and fewer than six parts make decodeStrings throw
        // ArrayIndexOutOfBoundsException.
        stringTable = fileName.substring(fileName.indexOf("\u00e4") + intConstants[0], fileName.lastIndexOf("\u00fc"))
                .split("\u00f6");
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with key[i %
     * key.length], so the key repeats: with a two-character key the third character reuses key
     * character 0. For example, 0x41 XOR 0x20 gives 0x61. An empty key with non-empty input throws
     * ArithmeticException from the modulo.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[3];
        char[] chars;
        int length = (chars = encoded.toCharArray()).length;

        for (int i = intConstants[3]; i < length; ++i) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            if (-" ".length() >= " ".length() << " ".length())
                return null;
        }

        return result.toString();
    }

    /**
     * Hashes the key with MD5 into a 16-byte Blowfish key and decrypts the Base64-decoded input
     * with the provider's default mode and padding. The mode passed to init, 2, is
     * Cipher.DECRYPT_MODE. Any failure, such as a wrong key or bad padding, is printed and yields
     * null, and that null then ends up in strings and in the recipe.
     */
    private static String blowfishDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] intConstants;

    /**
     * Indexes 0 to 6 evaluate to 1, 3, 5, 0, 2, 52 and 4. For instance, index 2 is (9 << 1) ^ 23 =
     * 18 ^ 23 = 5, and index 3 is 47 & ~47 = 0.
     */
    private static void initIntConstants() {
        intConstants = new int[7];
        intConstants[0] = " ".length();
        intConstants[1] = "   ".length();
        intConstants[2] = (0x1C ^ 0x15) << " ".length() ^ (0x45 ^ 0x52);
        intConstants[3] = (" ".length() ^ (0x4D ^ 0x5A) << " ".length())
                & ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0xAF ^ 0xB0) ^ -" ".length());
        intConstants[4] = " ".length() << " ".length();
        intConstants[5] = (0xF ^ 0x12 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        intConstants[6] = " ".length() << (" ".length() << " ".length());
    }

    static {
        // The order matters: both loaders index intConstants, and decodeStrings reads the table
        // that loadStringTable sets.
        initIntConstants();
        loadStringTable();
        decodeStrings();
    }
}
