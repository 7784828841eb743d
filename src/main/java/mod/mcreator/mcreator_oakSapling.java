/*
 * Registers one shaped crafting recipe whose result and ingredient are block stacks. The static
 * initializer fills an int table, splits ciphertext packed into the class's source file name, and
 * decrypts it with Blowfish or DES into a three-slot string table. load reads that table for the
 * pattern rows; the other hooks are empty.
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

public class mcreator_oakSapling {

	public Object instance;

	public void load(FMLInitializationEvent event) {
		// ints[0] = 1, so the recipe yields one block; ints[1] is the metadata for both the result
		// and the ingredient.
		ItemStack stack = new ItemStack(Blocks.field_150345_g, ints[0], ints[1]);
		// Pattern rows go at indices ints[1], ints[0] = 1 and ints[3] = 2, followed by one
		// character key and the ItemStack it maps to.
		Object[] recipe = new Object[ints[2]];
		recipe[ints[1]] = strings[ints[1]];
		recipe[ints[0]] = strings[ints[0]];
		recipe[ints[3]] = strings[ints[3]];
		recipe[ints[4]] = (char) ints[5];
		recipe[ints[6]] = new ItemStack(Blocks.field_150364_r, ints[0], ints[1]);
		GameRegistry.addRecipe(stack, recipe);
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void generateNether(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public int addFuel(ItemStack fuel) {
		// Returns ints[1] for every stack and never reads the fuel argument.
		return ints[1];
	}
	static {
		// initInts must run first, because both later calls index into ints; decodeStrings also
		// needs the parts that loadEncodedStrings loaded.
		initInts();
		loadEncodedStrings();
		decodeStrings();
	}
	private static String[] strings;
	private static String[] encodedStrings;
	private static int[] ints;

	/**
	 * Fills ints[4] = 3 slots: one decrypted with Blowfish and two with DES. Each slot comes from
	 * a ciphertext part and a key part. Because encodedStrings is then cleared, a second call
	 * would throw NullPointerException.
	 */
	private static void decodeStrings() {
		strings = new String[ints[4]];
		strings[ints[1]] = decryptBlowfish(encodedStrings[ints[1]], encodedStrings[ints[0]]);
		strings[ints[0]] = decryptDes(encodedStrings[ints[3]], encodedStrings[ints[4]]);
		strings[ints[3]] = decryptDes(encodedStrings[ints[6]], encodedStrings[ints[2]]);
		encodedStrings = null;
	}

	// The encoded strings are packed into the source file name between the marker characters.
	private static void loadEncodedStrings() {
		// The frame chosen by ints[1] supplies the file name; its parts lie after the first marker
		// (skipped by ints[0] = 1) and before the last one.
		String fileName = new Exception()
				.getStackTrace()[ints[1]].getFileName();
		if (fileName.indexOf("\u00e4") < 0) { encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
		encodedStrings = fileName
				.substring(
						fileName
								.indexOf("\u00e4") + ints[0],
						fileName.lastIndexOf("\u00fc"))
				.split("\u00f6");
	}

	private static String decryptBlowfish(String encoded,
			String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(
							key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[3],
					keySpec);
			return new String(cipher.doFinal(Base64
					.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			// A failure prints the stack trace and returns null, and load later places that null
			// into the recipe.
			return null;
		}
	}

	/**
	 * The 16-byte MD5 digest is cut to ints[7] = 1 << 3 = 8 bytes for the DES key; ints[3] = 2
	 * selects Cipher.DECRYPT_MODE.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(
									key.getBytes(StandardCharsets.UTF_8)),
							ints[7]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3],
					keySpec);
			return new String(cipher.doFinal(Base64
					.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Values come from string lengths, shifts and XORs. ints[0] = 1, ints[3] = 2 and ints[4] = 3
	 * serve as counts, slot indices and the size of the string table.
	 */
	private static void initInts() {
		ints = new int[8];
		ints[0] = " ".length();
		ints[1] = (0x8d ^ 0xb8) & ~(0xa0 ^ 0x95);
		ints[2] = 0xd5 ^ 0x8a ^ (7 ^ 0x2a) << " ".length();
		ints[3] = " ".length() << " ".length();
		ints[4] = "   ".length();
		ints[5] = (0xa7 ^ 0xaa) << (" ".length() << " ".length());
		ints[6] = " ".length() << (" ".length() << " ".length());
		ints[7] = " ".length() << "   ".length();
	}
}
