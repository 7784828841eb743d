package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers one crafting recipe whose output is a count-1 block stack with metadata 2 and whose
 * pattern rows are text decoded when the class loads. The static initializer fills an integer
 * table, pulls six encoded parts out of the source file name, then turns them into three strings
 * by Base64 and XOR. The world-generation, server, pre-init and renderer hooks do nothing, and
 * addFuel returns 0 for every stack.
 */
public class mcreator_birchSapling {

	public Object instance;
	private static String[] decodedStrings;
	private static String[] encodedStrings;
	private static int[] constants;
	
	/**
	 * initConstants must run first, because the loading and decoding steps index every array
	 * through the constants table.
	 */
	static
	{
		initConstants();
		loadEncodedStrings();
		initDecodedStrings();
	}

	public void load(FMLInitializationEvent event) {
		ItemStack stack = new ItemStack(Blocks.field_150345_g, constants[0], constants[1]);
		// Five slots: indexes 0 to 2 hold the three decoded pattern rows, index 3 the key
		// character and index 4 the ingredient stack that character stands for in the rows.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[3]] = decodedStrings[constants[3]];
		recipe[constants[0]] = decodedStrings[constants[0]];
		recipe[constants[1]] = decodedStrings[constants[1]];
		recipe[constants[4]] = (char)constants[5];
		recipe[constants[6]] = new ItemStack(Blocks.field_150364_r, constants[0], constants[1]);
		GameRegistry.addRecipe(stack, recipe);
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public int addFuel(ItemStack itemstack) {
		// constants[3] is 0, so this hook gives no burn time to any stack.
		return constants[3];
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void registerRenderers() {
	}
	
	/**
	 * Uses encoded entries 0 to 5 as three text-and-key pairs: (0,1), (2,3) and (4,5).
	 */
	private static void initDecodedStrings()
	{
		// Three decoded slots; once they are filled the encoded parts are released by setting the
		// array to null.
		decodedStrings = new String[constants[4]];
		decodedStrings[constants[3]] = decodeString(encodedStrings[constants[3]], encodedStrings[constants[0]]);
		decodedStrings[constants[0]] = decodeString(encodedStrings[constants[1]], encodedStrings[constants[4]]);
		decodedStrings[constants[1]] = decodeString(encodedStrings[constants[6]], encodedStrings[constants[2]]);
		encodedStrings = null;
	}
	
	// The encoded strings and their keys are taken from this class's source file name
	private static void loadEncodedStrings()
	{
		// Stack frame 0 is this method, so getFileName reports the source file the class was
		// compiled from.
		final String thisFileName = new Exception().getStackTrace()[constants[3]].getFileName();
		// With no marker, six blank parts are used so that the indexes 0 to 5 read by
		// initDecodedStrings still exist.
		if (thisFileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
		// Keeps the text after the first "ä" and before the last "ü", split on "ö"; a file name
		// without the markers gives every part blank.
		encodedStrings = thisFileName.substring(thisFileName.indexOf("ä") + constants[0], thisFileName.lastIndexOf("ü")).split("ö");
	}
	
	private static String decodeString(String encryptedString, String key)
	{
		// Base64-decodes the text as UTF-8, then XORs each char with the key cycled from position
		// 0; with a 3-char key, chars 0, 3 and 6 all use key char 0, and an empty key makes the
		// modulo throw.
		encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedStringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[3];
		for (char c : encryptedString.toCharArray())
		{
			decryptedStringBuilder.append((char) (c ^ keyChars[i++ % keyChars.length]));
		}
		return decryptedStringBuilder.toString();
	}

	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = 1;
		constants[1] = 2;
		constants[2] = 5;
		constants[3] = 0;
		constants[4] = 3;
		constants[5] = 52;
		constants[6] = 4;
	}
}
