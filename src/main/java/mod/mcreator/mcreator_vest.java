package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_vest {
	public static Item helmet;
	public static Item body;
	public static Item legs;
	public static Item boots;
	public Object instance;
	private static String[] strings;
	private static String[] encodedParts;
	private static int[] constants;

	static {
		initConstants();
		loadEncodedParts();
		initStrings();
		String materialName = strings[constants[29]];
		String textureName = strings[constants[30]];
		int durability = constants[21];
		int[] reductionAmounts = new int[constants[4]];
		reductionAmounts[constants[0]] = constants[9];
		reductionAmounts[constants[1]] = constants[10];
		reductionAmounts[constants[2]] = constants[9];
		reductionAmounts[constants[3]] = constants[6];
		ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial(materialName, textureName, durability,
				reductionAmounts, constants[10]);
		int renderIndex = constants[0];
		helmet = new ItemArmor(armorMaterial, renderIndex, constants[0]) {
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
			}
		}.func_77655_b(strings[constants[31]]);
		helmet.func_77625_d(constants[1]);
		body = new ItemArmor(armorMaterial, renderIndex, constants[1]) {
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
			}
		}.func_77655_b(strings[constants[32]]);
		body.func_77625_d(constants[1]);
		legs = new ItemArmor(armorMaterial, renderIndex, constants[2]) {
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
			}
		}.func_77655_b(strings[constants[33]]);
		legs.func_77625_d(constants[1]);
		boots = new ItemArmor(armorMaterial, renderIndex, constants[3]) {
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
			}
		}.func_77655_b(strings[constants[34]]);
		boots.func_77625_d(constants[1]);
		GameRegistry.registerItem(helmet, strings[constants[35]]);
		GameRegistry.registerItem(body, strings[constants[36]]);
		GameRegistry.registerItem(legs, strings[constants[37]]);
		GameRegistry.registerItem(boots, strings[constants[38]]);
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void load(FMLInitializationEvent event) {
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(helmet, constants[0],
					new ModelResourceLocation(strings[constants[0]], strings[constants[1]]));
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(body, constants[0],
					new ModelResourceLocation(strings[constants[2]], strings[constants[3]]));
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(legs, constants[0],
					new ModelResourceLocation(strings[constants[4]], strings[constants[5]]));
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(boots, constants[0],
					new ModelResourceLocation(strings[constants[6]], strings[constants[7]]));
		}

		ItemStack helmetStack = new ItemStack(helmet, constants[1]);
		Object[] helmetRecipe = new Object[constants[8]];
		helmetRecipe[constants[0]] = strings[constants[9]];
		helmetRecipe[constants[1]] = strings[constants[10]];
		helmetRecipe[constants[2]] = strings[constants[11]];
		helmetRecipe[constants[3]] = (char) constants[12];
		helmetRecipe[constants[4]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		helmetRecipe[constants[5]] = (char) constants[13];
		helmetRecipe[constants[6]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		helmetRecipe[constants[7]] = (char) constants[14];
		helmetRecipe[constants[9]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		helmetRecipe[constants[10]] = (char) constants[15];
		helmetRecipe[constants[11]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		helmetRecipe[constants[16]] = (char) constants[17];
		helmetRecipe[constants[18]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(helmetStack, helmetRecipe);

		ItemStack bodyStack = new ItemStack(body, constants[1]);
		Object[] bodyRecipe = new Object[constants[19]];
		bodyRecipe[constants[0]] = strings[constants[16]];
		bodyRecipe[constants[1]] = strings[constants[18]];
		bodyRecipe[constants[2]] = strings[constants[8]];
		bodyRecipe[constants[3]] = (char) constants[20];
		bodyRecipe[constants[4]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[5]] = (char) constants[21];
		bodyRecipe[constants[6]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[7]] = (char) constants[12];
		bodyRecipe[constants[9]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[10]] = (char) constants[13];
		bodyRecipe[constants[11]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[16]] = (char) constants[14];
		bodyRecipe[constants[18]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[8]] = (char) constants[15];
		bodyRecipe[constants[22]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[23]] = (char) constants[24];
		bodyRecipe[constants[25]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bodyRecipe[constants[26]] = (char) constants[17];
		bodyRecipe[constants[27]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(bodyStack, bodyRecipe);

		ItemStack legsStack = new ItemStack(legs, constants[1]);
		Object[] legsRecipe = new Object[constants[26]];
		legsRecipe[constants[0]] = strings[constants[22]];
		legsRecipe[constants[1]] = strings[constants[23]];
		legsRecipe[constants[2]] = strings[constants[25]];
		legsRecipe[constants[3]] = (char) constants[20];
		legsRecipe[constants[4]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[5]] = (char) constants[28];
		legsRecipe[constants[6]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[7]] = (char) constants[21];
		legsRecipe[constants[9]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[10]] = (char) constants[12];
		legsRecipe[constants[11]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[16]] = (char) constants[14];
		legsRecipe[constants[18]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[8]] = (char) constants[15];
		legsRecipe[constants[22]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		legsRecipe[constants[23]] = (char) constants[17];
		legsRecipe[constants[25]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(legsStack, legsRecipe);

		ItemStack bootsStack = new ItemStack(boots, constants[1]);
		Object[] bootsRecipe = new Object[constants[16]];
		bootsRecipe[constants[0]] = strings[constants[26]];
		bootsRecipe[constants[1]] = strings[constants[27]];
		bootsRecipe[constants[2]] = strings[constants[19]];
		bootsRecipe[constants[3]] = (char) constants[12];
		bootsRecipe[constants[4]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bootsRecipe[constants[5]] = (char) constants[14];
		bootsRecipe[constants[6]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bootsRecipe[constants[7]] = (char) constants[15];
		bootsRecipe[constants[9]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		bootsRecipe[constants[10]] = (char) constants[17];
		bootsRecipe[constants[11]] = new ItemStack(mcreator_steelIngot.block, constants[1]);
		GameRegistry.addRecipe(bootsStack, bootsRecipe);
		helmet.func_77637_a(CreativeTabs.field_78037_j);
		body.func_77637_a(CreativeTabs.field_78037_j);
		legs.func_77637_a(CreativeTabs.field_78037_j);
		boots.func_77637_a(CreativeTabs.field_78037_j);
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}

	public int addFuel(ItemStack fuel) {
		return constants[0];
	}

	public void registerRenderers() {
	}

	private static void initStrings() {
		strings = new String[constants[39]];
		strings[constants[0]] = decryptXor(encodedParts[constants[0]], encodedParts[constants[1]]);
		strings[constants[1]] = decryptBlowfish(encodedParts[constants[2]], encodedParts[constants[3]]);
		strings[constants[2]] = decryptDes(encodedParts[constants[4]], encodedParts[constants[5]]);
		strings[constants[3]] = decryptXor(encodedParts[constants[6]], encodedParts[constants[7]]);
		strings[constants[4]] = decryptBlowfish(encodedParts[constants[9]], encodedParts[constants[10]]);
		strings[constants[5]] = decryptDes(encodedParts[constants[11]], encodedParts[constants[16]]);
		strings[constants[6]] = decryptXor(encodedParts[constants[18]], encodedParts[constants[8]]);
		strings[constants[7]] = decryptBlowfish(encodedParts[constants[22]], encodedParts[constants[23]]);
		strings[constants[9]] = decryptXor(encodedParts[constants[25]], encodedParts[constants[26]]);
		strings[constants[10]] = decryptBlowfish(encodedParts[constants[27]], encodedParts[constants[19]]);
		strings[constants[11]] = decryptDes(encodedParts[constants[29]], encodedParts[constants[30]]);
		strings[constants[16]] = decryptDes(encodedParts[constants[31]], encodedParts[constants[32]]);
		strings[constants[18]] = decryptXor(encodedParts[constants[33]], encodedParts[constants[34]]);
		strings[constants[8]] = decryptXor(encodedParts[constants[35]], encodedParts[constants[36]]);
		strings[constants[22]] = decryptDes(encodedParts[constants[37]], encodedParts[constants[38]]);
		strings[constants[23]] = decryptDes(encodedParts[constants[39]], encodedParts[constants[40]]);
		strings[constants[25]] = decryptDes(encodedParts[constants[41]], encodedParts[constants[42]]);
		strings[constants[26]] = decryptDes("", "");
		strings[constants[27]] = decryptDes("", "");
		strings[constants[19]] = decryptDes("", "");
		strings[constants[29]] = decryptDes("", "");
		strings[constants[30]] = decryptDes("", "");
		strings[constants[31]] = decryptBlowfish("rh7VyJCHIZpONL3hT72wsCgmS6ioDBFA", "grmec");
		strings[constants[32]] = decryptDes("", "");
		strings[constants[33]] = decryptBlowfish("37mDNKkrZyN3tT/pDyIT944QNeHaONdF7b0XkaB4YKI=", "ZdqHa");
		strings[constants[34]] = decryptBlowfish("gSJKmdzn9CeEM1X7wet4sek9UpcstuVc", "kiAij");
		strings[constants[35]] = decryptBlowfish("gz+Yup/UM9jvv4VCikSTYOXrccZtlNY/", "AZslK");
		strings[constants[36]] = decryptDes("", "");
		strings[constants[37]] = decryptXor("CRAkJTY/NTomPC0kOiQ8OTokLDQsDCY6", "KeHIS");
		strings[constants[38]] = decryptDes("", "");
		encodedParts = null;
	}

	// The encoded parts are taken from the source file name recorded in the stack trace.
	private static void loadEncodedParts() {
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		if (fileName.indexOf("\u00e4") < 0) { encodedParts = Collections.nCopies(34, "").toArray(new String[0]); return; }
		encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[1], fileName.lastIndexOf("\u00fc"))
				.split("\u00f6");
	}

	private static String decryptBlowfish(String encryptedMessage, String secretKey) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] keyHash = md5.digest(secretKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(keyHash, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[2], keySpec);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encryptedMessage, String secretKey) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] keyHash = md5.digest(secretKey.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(keyHash, constants[9]);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], keySpec);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encryptedMessage, String secretKey) {
		encryptedMessage = new String(
				Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = secretKey.toCharArray();
		int keyIndex = constants[0];
		char[] messageChars = encryptedMessage.toCharArray();
		int length = messageChars.length;

		for (int i = constants[0]; i < length; ++i) {
			char c = messageChars[i];
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}

		return result.toString();
	}

	private static void initConstants() {
		constants = new int[43];
		constants[0] = (0xaa ^ 0xaf) << " ".length() & ~((0xbd ^ 0xb8) << " ".length());
		constants[1] = " ".length();
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = 7 ^ 0x20 ^ (0x3a ^ 0x2b) << " ".length();
		constants[6] = "   ".length() << " ".length();
		constants[7] = 0x50 ^ 0x57;
		constants[8] = 120 + 135 - 196 + 86 ^ (0xe1 ^ 0xc6) << (" ".length() << " ".length());
		constants[9] = " ".length() << "   ".length();
		constants[10] = (0xfb ^ 0xa8) << " ".length() ^ 108 + 21 - 79 + 125;
		constants[11] = (0xba ^ 0xbf) << " ".length();
		constants[12] = 0x93 ^ 0xae ^ (4 ^ 3) << " ".length();
		constants[13] = (34 + 85 - 74 + 162 ^ (0x1b ^ 0x7a) << " ".length()) << (" ".length() << " ".length());
		constants[14] = 88 + 150 - 195 + 114 ^ (0xaf ^ 0xba) << "   ".length();
		constants[15] = (0xa1 ^ 0xba) << " ".length();
		constants[16] = 0x50 ^ 0x5b;
		constants[17] = ("   ".length() << " ".length() ^ " ".length()) << "   ".length();
		constants[18] = "   ".length() << (" ".length() << " ".length());
		constants[19] = 3 ^ 0x10;
		constants[20] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[21] = (0x78 ^ 0x61) << " ".length();
		constants[22] = (0x6a ^ 0x6d) << " ".length();
		constants[23] = 0x5f ^ 0x50;
		constants[24] = 58 + 53 - 104 + 134 ^ (0x4c ^ 0x11) << " ".length();
		constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[26] = (4 ^ 3) << (" ".length() << (" ".length() << " ".length())) ^ (0x5d ^ 0x3c);
		constants[27] = (0x7c ^ 0x75) << " ".length();
		constants[28] = (0x94 ^ 0x81) << "   ".length() ^ 23 + 18 - -13 + 99;
		constants[29] = (123 + 62 - 63 + 19 ^ (9 ^ 0x18) << "   ".length()) << (" ".length() << " ".length());
		constants[30] = (0x57 ^ 0x50) << (" ".length() << " ".length()) ^ (7 ^ 0xe);
		constants[31] = ((0xaa ^ 0xa7) << " ".length() ^ (0x6d ^ 0x7c)) << " ".length();
		constants[32] = (0x4d ^ 0x66) << (" ".length() << " ".length()) ^ 148 + 99 - 114 + 54;
		constants[33] = "   ".length() << "   ".length();
		constants[34] = (0x6a ^ 0x77) << (" ".length() << " ".length()) ^ (0x65 ^ 8);
		constants[35] = (0x27 ^ 0x2a) << " ".length();
		constants[36] = (0xed ^ 0xb8) << " ".length() ^ 89 + 115 - 66 + 39;
		constants[37] = ((0x68 ^ 0x5b) << " ".length() ^ (0x70 ^ 0x11)) << (" ".length() << " ".length());
		constants[38] = 0x44 ^ 0x5f ^ "   ".length() << " ".length();
		constants[39] = (0x50 ^ 0x5f) << " ".length();
		constants[40] = (0xa0 ^ 0xa9) << " ".length() ^ (0x9a ^ 0x97);
		constants[41] = " ".length() << (0xa6 ^ 0xa3);
		constants[42] = 0x5e ^ 0x7f;
	}
}
