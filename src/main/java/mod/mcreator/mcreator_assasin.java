/*
 * Defines a mod element that holds one static achievement and otherwise offers empty hooks for
 * loading, world generation, fuel, server start, pre-initialization and rendering. The
 * achievement's two text values are not literals. The static initializer builds a small integer
 * table, pulls four encoded pieces out of the class's own source file name, decodes one piece with
 * DES and another with a repeating XOR key, and only then constructs the achievement. The three
 * steps must run in that order, since each reads the arrays the step before it fills.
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

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class mcreator_assasin {
	public static Achievement achievement;
	public Object instance;
	
	public void load(FMLInitializationEvent event)
	{
		// The achievement already exists here, because the static initializer finishes before any
		// instance method can run.
		achievement.func_75971_g();
		
	}
	public void generateNether(World world, Random random, int posX, int posZ)
	{
	}
	public void generateSurface(World world, Random random, int posX, int posZ)
	{
	}
	public int addFuel(ItemStack fuel)
	{
		return 0;
	}
	
	public void serverLoad(FMLServerStartingEvent event)
	{																																						
	}
	public void preInit(FMLPreInitializationEvent event)
	{
		
	}
	
	public void registerRenderers() 
	{
		
	}
	
	static {
		initConstants();
		readEncodedParts();
		initDecodedStrings();

		// The DES result and the XOR result are the two text arguments, constants[0] fills both
		// int arguments, and the parent is null.
		achievement = (new Achievement(mcreator_assasin.decodedStrings[mcreator_assasin.constants[0]],
				mcreator_assasin.decodedStrings[mcreator_assasin.constants[1]], mcreator_assasin.constants[0],
				mcreator_assasin.constants[0], Items.field_151040_l, null));
	}

	private static String[] encodedParts;
	private static String[] decodedStrings;
	private static int[] constants;

	private static void initDecodedStrings() {
		// constants[2] is 2, so the array holds exactly the two decoded results.
		decodedStrings = new String[constants[2]];
		// Pieces at indices constants[0] and constants[1] are the DES data and key; pieces 2 and 3
		// are the XOR data and key.
		decodedStrings[constants[0]] = decryptDes(encodedParts[constants[0]], encodedParts[constants[1]]);
		decodedStrings[constants[1]] = xorDecode(encodedParts[constants[2]], encodedParts[constants[3]]);
		// The pieces are released once both results exist, so this method cannot run a second time
		// without a null array.
		encodedParts = null;
	}

	// The encoded strings and their keys are stored in the source file name recorded in the stack trace
	private static void readEncodedParts() {
		// Reads the file name from the stack frame at index constants[0].
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// With no opening marker, four empty pieces keep every index that initDecodedStrings reads
		// in range.
		if (fileName.indexOf("ä") < 0) { encodedParts = Collections.nCopies(4, "").toArray(new String[0]); return; }
		// Starts one character past the first "ä" so the marker is excluded, stops before the last
		// "ü", and splits on "ö".
		encodedParts = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü"))
				.split("ö");
	}

	private static String decryptDes(String data, String key) {
		try {
			// The key is the MD5 digest of the key text cut to its first constants[4] = 8 bytes,
			// the size a DES key needs.
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Mode constants[2] is 2, which is the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[2], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A failure such as bad Base64 or a wrong key is printed and gives a null result, not
			// an exception from the static initializer.
			e.printStackTrace();
		}
		return null;
	}

	private static String xorDecode(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int ki = constants[0];
		for (char ec : data.toCharArray()) {
			// Each character is XORed with the key character at its index modulo the key length,
			// so a 3-character key repeats from the fourth character onward.
			sb.append((char) (ec ^ keyChars[ki % keyChars.length]));
			++ki;
		}
		return sb.toString();
	}

	// Values are 0, 1, 2, 3 and 8
	private static void initConstants() {
		constants = new int[5];
		constants[0] = ((0xe2 ^ 0xc7) << (" ".length() << " ".length()) ^ 10 + 29 - -22 + 86)
				<< (" ".length() << " ".length())
				& ((0xf9 ^ 0xa0 ^ (9 ^ 0x26) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << "   ".length();
	}

}
