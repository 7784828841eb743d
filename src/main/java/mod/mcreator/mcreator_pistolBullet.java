/*
 * Registers one custom item with Forge and wires it into crafting and chest loot, taking every
 * literal string it needs from encoded text. When the class loads, its static block fills an int
 * table, pulls cipher texts and keys out of the source file name recorded in a stack frame, and
 * decodes them into a strings array. Only then does it build the item, so the outer methods depend
 * on those shared static arrays being filled in that order. load reads the arrays to register a
 * client model, a shaped recipe and a chest-loot entry. The nested item class repeats the same
 * decode sequence with its own separate arrays, and the remaining hooks are empty or return a
 * table value.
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

public class mcreator_pistolBullet {   
	
	/**
	 * Created in the static block; load reads it for the model binding, the recipe output and the
	 * chest entry.
	 */
	public static Item block;
	 /**
	  * Decoded text, always indexed through ints; a slot whose decode failed holds null.
	  */
	 private static String[] strings;
	    /**
	     * Raw cipher texts and keys split from the file name; nulled once decoding ends, so only
	     * the static initializer can read them.
	     */
	    private static String[] sourceParts;
	    /**
	     * Every index, count and small constant in the outer class is read from this table, so
	     * initInts must run before anything else touches it.
	     */
	    private static int[] ints;
	
	static {
	        // The order of these three calls is required: loadSourceParts and decodeStrings index
	        // through ints, and decodeStrings reads sourceParts, so running either call early
	        // throws NullPointerException.
	        mcreator_pistolBullet.initInts();
	        mcreator_pistolBullet.loadSourceParts();
	        mcreator_pistolBullet.decodeStrings();
	        // Constructing the item first runs ItempistolBullet's own static initializer, which
	        // decodes its strings independently of the outer arrays.
	        mcreator_pistolBullet.block = new ItempistolBullet(mcreator_pistolBullet.ints[19]);
	    }
	
	public static Object instance;
	    
	    public void load(final FMLInitializationEvent event) {
	        if (event.getSide() == Side.CLIENT) {
	        	  // Only the client side binds the item's variant ints[0] to a model location
	        	  // built from two decoded strings; the server side skips this branch.
	        	  Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(mcreator_pistolBullet.block, mcreator_pistolBullet.ints[0], new ModelResourceLocation(mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[0]], mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[1]]));
	                    }
	       
	         // The recipe's output stack; its count is ints[1], the same value used as the count
	         // of every ingredient stack below.
	         final ItemStack itemstack = new ItemStack(mcreator_pistolBullet.block, mcreator_pistolBullet.ints[1]);
	        // Shaped-recipe arguments for GameRegistry.addRecipe: pattern rows first, then
	        // alternating key characters and the ItemStacks they map to; every slot position comes
	        // from ints, so ints[2] must exceed the highest slot index written.
	        final Object[] recipe = new Object[mcreator_pistolBullet.ints[2]];
	        // The first three slots hold the pattern rows, decoded from strings.
	        recipe[mcreator_pistolBullet.ints[0]] = mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[3]];
	        recipe[mcreator_pistolBullet.ints[1]] = mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[4]];
	        recipe[mcreator_pistolBullet.ints[3]] = mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[5]];
	        // Each cast turns a table value into a pattern character, and the slot right after it
	        // supplies the ItemStack that the character means.
	        recipe[mcreator_pistolBullet.ints[4]] = (char)mcreator_pistolBullet.ints[6];
	        recipe[mcreator_pistolBullet.ints[5]] = new ItemStack(Items.field_151042_j, mcreator_pistolBullet.ints[1]);
	        recipe[mcreator_pistolBullet.ints[7]] = (char)mcreator_pistolBullet.ints[8];
	        recipe[mcreator_pistolBullet.ints[9]] = new ItemStack(Items.field_151042_j, mcreator_pistolBullet.ints[1]);
	        recipe[mcreator_pistolBullet.ints[10]] = (char)mcreator_pistolBullet.ints[11];
	        recipe[mcreator_pistolBullet.ints[12]] = new ItemStack(Items.field_151016_H, mcreator_pistolBullet.ints[1]);
	        recipe[mcreator_pistolBullet.ints[13]] = (char)mcreator_pistolBullet.ints[14];
	        recipe[mcreator_pistolBullet.ints[15]] = new ItemStack(Items.field_151042_j, mcreator_pistolBullet.ints[1]);
	        recipe[mcreator_pistolBullet.ints[16]] = (char)mcreator_pistolBullet.ints[17];
	        recipe[mcreator_pistolBullet.ints[18]] = new ItemStack(Items.field_151042_j, mcreator_pistolBullet.ints[1]);
	        GameRegistry.addRecipe(itemstack, recipe);
	        // The chest category name comes from strings, so decodeStrings must have filled that
	        // slot, otherwise the hook is looked up with null.
	        ChestGenHooks.getInfo(mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[7]]).addItem(new WeightedRandomChestContent(new ItemStack(mcreator_pistolBullet.block), mcreator_pistolBullet.ints[1], mcreator_pistolBullet.ints[7], mcreator_pistolBullet.ints[15]));
	    }
	    
	    public void generateNether(final World world, final Random random, final int chunkX, final int chunkZ) {
	    }
	    
	    public void generateSurface(final World world, final Random random, final int chunkX, final int chunkZ) {
	    }
	    
	    /**
	     * Returns ints[0] for every stack; the argument is never read.
	     */
	    public int addFuel(final ItemStack fuel) {
	        return mcreator_pistolBullet.ints[0];
	    }
	    
	    public void serverLoad(final FMLServerStartingEvent event) {
	    }
	    
	    public void preInit(final FMLPreInitializationEvent event) {
	    }
	   
	    
	    public void registerRenderers() {
	    }
	    
	    /**
	     * Each filled slot decodes a cipher text from one sourceParts entry using the entry right
	     * after it as the key, with the cipher chosen per slot; the array has ints[9] slots, and
	     * only the six written here are ever set.
	     */
	    private static void decodeStrings() {
	        mcreator_pistolBullet.strings = new String[mcreator_pistolBullet.ints[9]];
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[0]] = blowfishDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[0]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[1]]);
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[1]] = blowfishDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[3]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[4]]);
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[3]] = xorDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[5]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[7]]);
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[4]] = xorDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[9]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[10]]);
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[5]] = desDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[12]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[13]]);
	        mcreator_pistolBullet.strings[mcreator_pistolBullet.ints[7]] = blowfishDecode(mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[15]], mcreator_pistolBullet.sourceParts[mcreator_pistolBullet.ints[16]]);
	        // Dropping the raw parts means a second call would throw, because sourceParts is read
	        // again at the start.
	        mcreator_pistolBullet.sourceParts = null;
	    }
	    
	    // The encoded strings and their keys are packed into the source file name.
	    private static void loadSourceParts() {
	        // Frame zero of a fresh stack trace is this method, so the file name is the one
	        // recorded for this class; it is null if the class carries no source file attribute,
	        // and indexOf then throws.
	        final String sourceFile = new Exception().getStackTrace()[mcreator_pistolBullet.ints[0]].getFileName();
	        // With no marker, a fixed count of blank parts lets the indexing in decodeStrings stay
	        // within bounds.
	        if (sourceFile.indexOf("ä") < 0) { mcreator_pistolBullet.sourceParts = Collections.nCopies(12, "").toArray(new String[0]); return; }
	        // Takes the text after the first "ä" and before the last "ü", split on "ö"; without the
	        // markers every part is blank.
	        mcreator_pistolBullet.sourceParts = sourceFile.substring(sourceFile.indexOf("ä") + mcreator_pistolBullet.ints[1], sourceFile.lastIndexOf("ü")).split("ö");
	    }
	    
	    /**
	     * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at
	     * keyIndex modulo the key length, cycling through the key; with key "ab", the third char
	     * uses index 2 % 2 = 0, the 'a'.
	     */
	    private static String xorDecode(String encoded, final String key) {
	        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	        final StringBuilder sb = new StringBuilder();
	        final char[] keyChars = key.toCharArray();
	        int keyIndex = mcreator_pistolBullet.ints[0];
	        char[] charArray;
	        for (int length = (charArray = encoded.toCharArray()).length, i = mcreator_pistolBullet.ints[0]; i < length; ++i) {
	            final char c = charArray[i];
	            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
	            ++keyIndex;
	        }
	        return sb.toString();
	    }
	    
	    /**
	     * The key is the MD5 digest of skey used whole, and the cipher runs in the provider's
	     * default mode and padding with opmode ints[3]; any failure is printed and becomes a null
	     * result rather than an exception.
	     */
	    private static String blowfishDecode(final String s, final String skey) {
	        try {
	            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(skey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
	            final Cipher cipher = Cipher.getInstance("Blowfish");
	            cipher.init(mcreator_pistolBullet.ints[3], key);
	            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        }
	    }
	    
	    /**
	     * Same scheme as blowfishDecode, except the MD5 digest is cut to its first ints[12] bytes
	     * before it becomes the DES key.
	     */
	    private static String desDecode(final String s, final String skey) {
	        try {
	            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(skey.getBytes(StandardCharsets.UTF_8)), mcreator_pistolBullet.ints[12]), "DES");
	            final Cipher cipher = Cipher.getInstance("DES");
	            // A bad key or a bad cipher text throws inside this block and leads to the null
	            // return below.
	            cipher.init(mcreator_pistolBullet.ints[3], key);
	            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        }
	    }
	    
	    /**
	     * Fills all 20 slots with constant expressions built from string lengths, shifts and XORs;
	     * nothing depends on runtime input, so the table is fixed once the class loads.
	     */
	    private static void initInts() {
	        (mcreator_pistolBullet.ints = new int[20])[0] = ((0x91 ^ 0x9a) << (" ".length() << " ".length()) ^ (0x46 ^ 0x63)) << (" ".length() << " ".length()) & (((0xc6 ^ 0xc3) << (0x5d ^ 0x58) ^ 78 + 41 - 117 + 167) << (" ".length() << " ".length()) ^ -" ".length());
	        // The length of a one-space string, which is 1; it is used as a count of 1 and as the
	        // offset past the one-char marker in loadSourceParts.
	        mcreator_pistolBullet.ints[1] = " ".length();
	        mcreator_pistolBullet.ints[2] = (0xaf ^ 0xa8) << "   ".length() ^ (0x11 ^ 0x24);
	        mcreator_pistolBullet.ints[3] = " ".length() << " ".length();
	        mcreator_pistolBullet.ints[4] = "   ".length();
	        mcreator_pistolBullet.ints[5] = " ".length() << (" ".length() << " ".length());
	        mcreator_pistolBullet.ints[6] = 0x76 ^ 0x3b ^ (0x31 ^ 0x2e) << (" ".length() << " ".length());
	        mcreator_pistolBullet.ints[7] = (0xed ^ 0xa0) << " ".length() ^ 45 + 53 - 41 + 102;
	        mcreator_pistolBullet.ints[8] = (0x24 ^ 0x2d) << (" ".length() << " ".length()) ^ (0x51 ^ 0x46);
	        mcreator_pistolBullet.ints[9] = "   ".length() << " ".length();
	        mcreator_pistolBullet.ints[10] = 0x2b ^ 0x2c;
	        mcreator_pistolBullet.ints[11] = (103 + 59 - 2 + 47 ^ (0x31 ^ 0x50) << " ".length()) << (" ".length() << " ".length());
	        mcreator_pistolBullet.ints[12] = " ".length() << "   ".length();
	        mcreator_pistolBullet.ints[13] = 0x25 ^ 0x2c;
	        mcreator_pistolBullet.ints[14] = (0xc2 ^ 0xc5) << "   ".length() ^ (0x96 ^ 0x9b);
	        mcreator_pistolBullet.ints[15] = (0x43 ^ 0x46) << " ".length();
	        mcreator_pistolBullet.ints[16] = 0x20 ^ 0x2b;
	        mcreator_pistolBullet.ints[17] = 0x85 ^ 0xb2;
	        mcreator_pistolBullet.ints[18] = "   ".length() << (" ".length() << " ".length());
	        mcreator_pistolBullet.ints[19] = (0x29 ^ 0x32) << (" ".length() << (" ".length() << " ".length()));
	    }
	    
	    /**
	     * A nested item type with its own strings, sourceParts and ints, which are filled by its
	     * own static block and never shared with the outer class.
	     */
	    static class ItempistolBullet extends Item
	    {
	        private static String[] strings;
	        private static String[] sourceParts;
	        private static int[] ints;
	        
	        /**
	         * Everything here reads the nested arrays, which the static block has filled before
	         * any constructor can run; a decode that failed passes null on to
	         * GameRegistry.registerItem.
	         */
	        public ItempistolBullet(final int id) {
	            this.func_77656_e(ItempistolBullet.ints[0]);
	            this.field_77777_bU = ItempistolBullet.ints[1];
	            this.func_77655_b(ItempistolBullet.strings[ItempistolBullet.ints[0]]);
	            GameRegistry.registerItem(this, ItempistolBullet.strings[ItempistolBullet.ints[2]]);
	            this.func_77637_a(CreativeTabs.field_78037_j);
	        }
	        
	        /**
	         * Returns the nested table's ints[0], whatever state the item is in.
	         */
	        public int func_77619_b() {
	            return ItempistolBullet.ints[0];
	        }
	        
	        /**
	         * Returns ints[0] for every stack; the stack is never inspected.
	         */
	        public int func_77626_a(final ItemStack itemstack) {
	            return ItempistolBullet.ints[0];
	        }
	        
	        /**
	         * Returns the same 1.0f for every stack and block pair.
	         */
	        public float func_150893_a(final ItemStack par1ItemStack, final Block par2Block) {
	            return 1.0f;
	        }
	        
	        /**
	         * Appends exactly one decoded line to the list the caller passes in; if that decode
	         * failed, the line added is null.
	         */
	        public void func_77624_a(final ItemStack itemstack, final EntityPlayer entity, final List list, final boolean flag) {
	            list.add(ItempistolBullet.strings[ItempistolBullet.ints[3]]);
	        }
	        
	        private static void decodeStrings() {
	            // Sized ints[4], but only three slots are written below, at indices ints[0],
	            // ints[2] and ints[3].
	            ItempistolBullet.strings = new String[ItempistolBullet.ints[4]];
	            ItempistolBullet.strings[ItempistolBullet.ints[0]] = desDecode(ItempistolBullet.sourceParts[ItempistolBullet.ints[0]], ItempistolBullet.sourceParts[ItempistolBullet.ints[2]]);
	            ItempistolBullet.strings[ItempistolBullet.ints[2]] = xorDecode(ItempistolBullet.sourceParts[ItempistolBullet.ints[3]], ItempistolBullet.sourceParts[ItempistolBullet.ints[4]]);
	            ItempistolBullet.strings[ItempistolBullet.ints[3]] = desDecode(ItempistolBullet.sourceParts[ItempistolBullet.ints[5]], ItempistolBullet.sourceParts[ItempistolBullet.ints[6]]);
	            // Clears the raw parts, as the outer class does, so this can run only once.
	            ItempistolBullet.sourceParts = null;
	        }
	        
	        // The encoded strings and their keys are packed into the source file name.
	        private static void loadSourceParts() {
	            // Frame zero is this method, so the name read is the source file attribute
	            // recorded for the nested class.
	            final String sourceFile = new Exception().getStackTrace()[ItempistolBullet.ints[0]].getFileName();
	            // Without the marker, six blank parts keep the indices read by decodeStrings in
	            // bounds.
	            if (sourceFile.indexOf("ä") < 0) { ItempistolBullet.sourceParts = Collections.nCopies(6, "").toArray(new String[0]); return; }
	            // Adding ints[2], which is 1, skips the one-char "ä" marker itself; the text
	            // before the last "ü" is then split on "ö" into cipher texts and keys.
	            ItempistolBullet.sourceParts = sourceFile.substring(sourceFile.indexOf("ä") + ItempistolBullet.ints[2], sourceFile.lastIndexOf("ü")).split("ö");
	        }
	        
	        private static String desDecode(final String s, final String skey) {
	            try {
	                // The MD5 digest is cut to its first ints[7] bytes to form the DES key,
	                // matching the outer desDecode.
	                final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(skey.getBytes(StandardCharsets.UTF_8)), ItempistolBullet.ints[7]), "DES");
	                final Cipher cipher = Cipher.getInstance("DES");
	                cipher.init(ItempistolBullet.ints[3], key);
	                return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	            }
	            catch (Exception e) {
	                e.printStackTrace();
	                return null;
	            }
	        }
	        
	        /**
	         * Same cyclic XOR as the outer xorDecode: Base64 first, then each char XORed with
	         * key[keyIndex % key length].
	         */
	        private static String xorDecode(String encoded, final String key) {
	            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	            final StringBuilder sb = new StringBuilder();
	            final char[] keyChars = key.toCharArray();
	            int keyIndex = ItempistolBullet.ints[0];
	            char[] charArray;
	            for (int length = (charArray = encoded.toCharArray()).length, i = ItempistolBullet.ints[0]; i < length; ++i) {
	                final char c = charArray[i];
	                sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
	                ++keyIndex;
	            }
	            return sb.toString();
	        }
	        
	        /**
	         * Eight slots computed from the same kind of constant expressions as the outer table,
	         * independent of it.
	         */
	        private static void initInts() {
	            (ItempistolBullet.ints = new int[8])[0] = (109 + 113 - 197 + 126 ^ " ".length() << (0x62 ^ 0x65)) & ((0x3e ^ 0x25) << (" ".length() << " ".length()) ^ (0xe5 ^ 0x9e) ^ -" ".length());
	            ItempistolBullet.ints[1] = " ".length() << ("   ".length() << " ".length());
	            ItempistolBullet.ints[2] = " ".length();
	            ItempistolBullet.ints[3] = " ".length() << " ".length();
	            ItempistolBullet.ints[4] = "   ".length();
	            ItempistolBullet.ints[5] = " ".length() << (" ".length() << " ".length());
	            ItempistolBullet.ints[6] = 0xe0 ^ 0xa3 ^ (0x3f ^ 0x1c) << " ".length();
	            ItempistolBullet.ints[7] = " ".length() << "   ".length();
	        }
	        
	        static {
	            // Must run in this order for the same reason as the outer static block: ints, then
	            // sourceParts, then strings.
	            initInts();
	            loadSourceParts();
	            decodeStrings();
	        }
	    }

}
