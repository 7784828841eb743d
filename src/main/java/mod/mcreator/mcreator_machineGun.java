/*
 * Defines a craftable ranged item that fires a custom arrow projectile, and the mod lifecycle
 * hooks that register it. Class initialization runs in a fixed order: the integer table first,
 * then the encoded pieces read from a stack-frame file name, then the decoded string table, and
 * last the item itself, because each step indexes through the tables filled before it. The nested
 * item class keeps its own separate tables, built the same way. preInit registers the projectile
 * entity, and load binds the client model and renderer and adds a shaped crafting recipe made from
 * four part items.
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
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class mcreator_machineGun {
	/**
	 * Filled by initStringTable and read by load and preInit, always through an index taken from
	 * constants.
	 */
	private static String[] decodedStrings;
	/**
	 * Holds the split pieces from loadSourceStrings until initStringTable consumes them in (text,
	 * key) pairs and then sets this to null.
	 */
	private static String[] encodedStrings;
	/**
	 * Serves as both indices and literal values throughout the outer class, so it must be filled
	 * before anything else reads it.
	 */
	private static int[] constants;
	public static Item block;
	static {
		// Must run before loadSourceStrings, which indexes the stack trace through constants.
		initIntTable();

		loadSourceStrings();
		// Needs encodedStrings to be set already, so it must follow loadSourceStrings.
		initStringTable();

		// The ItemgGUN constructor also registers the item with GameRegistry, so registration
		// happens during this class's initialization.
		block = new ItemgGUN();
	}

	public void registerRenderers() {
	}

	public void load(FMLInitializationEvent event) {
		if (event.getSide() == Side.CLIENT) {
			// On the client, binds the item's inventory model using two decoded strings and draws
			// the projectile with the snowball renderer using a fixed item texture.
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, constants[0],
							new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
			RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class, new RenderSnowball(
					Minecraft.func_71410_x().func_175598_ae(), Items.field_151073_bk, Minecraft.func_71410_x().func_175599_af()));
		}
		ItemStack stack = new ItemStack(block, constants[1]);
		// Uses the shaped layout that GameRegistry.addRecipe expects: pattern row strings first,
		// then pairs of a key character and the ItemStack it stands for.
		Object[] recipe = new Object[constants[2]];
		recipe[constants[0]] = decodedStrings[constants[3]];
		recipe[constants[1]] = decodedStrings[constants[4]];
		recipe[constants[3]] = decodedStrings[constants[5]];
		// Each char cast turns a constant into a pattern key, and the slot after it holds the part
		// that key maps to.
		recipe[constants[4]] = ((char) (constants[6]));
		recipe[constants[5]] = new ItemStack(mcreator_longBarrel.block, constants[1]);
		recipe[constants[7]] = ((char) (constants[8]));
		recipe[constants[9]] = new ItemStack(mcreator_cock.block, constants[1]);
		recipe[constants[10]] = ((char) (constants[11]));
		recipe[constants[12]] = new ItemStack(mcreator_stock.block, constants[1]);
		recipe[constants[13]] = ((char) (constants[14]));
		recipe[constants[15]] = new ItemStack(mcreator_trigger.block, constants[1]);
		GameRegistry.addRecipe(stack, recipe);
	}

	public void generateNether(World world, Random random, int x, int z) {
	}

	public void generateSurface(World world, Random random, int x, int z) {
	}

	public int addFuel(ItemStack stack) {
		// Returns constants[0] whatever stack is passed in.
		return constants[0];
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
		// Uses one free global id for both the global and the mod-specific registration. The call
		// also passes the static instance field, a tracking range of constants[16], an update
		// interval of constants[1], and a velocity-update flag.
		int entityID = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(EntityArrowCustom.class, decodedStrings[constants[7]], entityID);

		EntityRegistry.registerModEntity(EntityArrowCustom.class, decodedStrings[constants[9]], entityID, instance, constants[16],
				constants[1], constants[1] != 0);
	}

	public static Object instance;

	/**
	 * Decodes each slot from an (encoded, key) pair with one of three ciphers. A DES or Blowfish
	 * failure leaves null in that slot. Because encodedStrings is cleared at the end, a second
	 * call would throw NullPointerException.
	 */
	private static void initStringTable() {
		decodedStrings = new String[constants[10]];
		decodedStrings[constants[0]] = decryptXor(encodedStrings[constants[0]], encodedStrings[constants[1]]);
		decodedStrings[constants[1]] = decryptDes(encodedStrings[constants[3]], encodedStrings[constants[4]]);
		decodedStrings[constants[3]] = decryptXor(encodedStrings[constants[5]], encodedStrings[constants[7]]);
		decodedStrings[constants[4]] = decryptDes(encodedStrings[constants[9]], encodedStrings[constants[10]]);
		decodedStrings[constants[5]] = decryptBlowfish(encodedStrings[constants[12]], encodedStrings[constants[13]]);
		decodedStrings[constants[7]] = decryptBlowfish(encodedStrings[constants[15]], encodedStrings[constants[2]]);
		decodedStrings[constants[9]] = decryptDes(encodedStrings[constants[17]], encodedStrings[constants[18]]);
		encodedStrings = null;
	}

	// The encoded strings are embedded in the source file name reported by the stack trace.
	private static void loadSourceStrings() {
		// Takes the file name of the stack frame that constants[0] selects.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// If the marker is missing, the array is filled with 14 empty strings so that the index
		// lookups in initStringTable stay in bounds.
		if (fileName.indexOf("\u00e4") < 0) { encodedStrings = Collections.nCopies(14, "").toArray(new String[0]); return; }
		// Keeps the text between the first opening marker, skipping constants[1] characters, and
		// the last closing marker, then splits it on the separator character.
		encodedStrings = fileName.substring(fileName.indexOf("\u00e4") + constants[1],
				fileName.lastIndexOf("\u00fc")).split("\u00f6");
	}

	/**
	 * Derives the key from the MD5 digest of the UTF-8 key, cut to constants[12] bytes. It then
	 * Base64-decodes the text and runs the cipher in the mode set by constants[3]. Any exception
	 * is printed and null is returned.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
					constants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptBlowfish(String encoded, String key) {
		try {
			// Uses the full 16-byte MD5 digest as the key, with no truncation, unlike decryptDes.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Base64-decodes the text to UTF-8 and then XORs each character with a key character, cycling
	 * through the key. With a two-character key "ab", three characters are XORed with a, b and a
	 * in turn.
	 */
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// Gives the starting offset into the key for the first character.
		int keyIndex = constants[0];
		for (char c : encoded.toCharArray()) {
			stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			if (" ".length() << (" ".length() << " ".length()) <= 0) {
				return null;
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Builds its own constant and string tables in a static block, so they are ready before the
	 * first instance is constructed.
	 */
	static class ItemgGUN extends Item {
		private static String[] decodedStrings;
		private static String[] encodedStrings;
		private static int[] constants;
		static {
			initItemIntTable();

			loadItemSourceStrings();
			initItemStringTable();
		}

		/**
		 * Sets inherited properties from constants, sets the item name from
		 * decodedStrings[constants[2]], registers it under decodedStrings[constants[1]] and places
		 * it in a creative tab.
		 */
		public ItemgGUN() {
			this.func_77656_e(constants[0]);
			this.field_77777_bU = constants[1];
			this.func_77664_n();
			this.func_77655_b(decodedStrings[constants[2]]);
			GameRegistry.registerItem(this, decodedStrings[constants[1]]);
			this.func_77637_a(CreativeTabs.field_78037_j);
		}

		public int func_77626_a(ItemStack par1ItemStack) {
			// Returns the same constants[3] for every stack.
			return constants[3];
		}

		/**
		 * Fires only when infiniteAmmo is set or the inventory check on mcreator_magazine1.block
		 * passes; otherwise the stack comes back unchanged. The pitch is 1/(r*0.4+1.2)+0.95 with r
		 * in [0,1), so it ranges from about 1.575 up to 1.783.
		 */
		public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
			final int infiniteAmmo;
			// Creative mode or at least one level of the named enchantment sets infiniteAmmo to
			// constants[1] = 1, meaning no magazine is needed. Otherwise infiniteAmmo is
			// constants[2] = 0.
			if (!player.field_71075_bZ.field_75098_d && EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, stack) <= 0) {
				infiniteAmmo = constants[2];
			} else {
				infiniteAmmo = constants[1];
				if ("   ".length() < " ".length()) {
					return null;
				}
			}
			if (infiniteAmmo != 0 || player.field_71071_by.func_146028_b(mcreator_magazine1.block)) {
				float power = 1.9f;
				// Builds an anonymous projectile with velocity power*2 = 3.8 that grants an
				// achievement on player contact and removes itself when it is next to a block.
				EntityArrowCustom entityArrow = new EntityArrowCustom(world, player, power * 2f) {
					@Override
					public void func_70100_b_(EntityPlayer entityPlayer) {
						// Runs the inherited handling first, then awards
						// mcreator_standOff.achievement with an amount of unit[0]; the instanceof
						// test passes for any non-null player.
						super.func_70100_b_(entityPlayer);
						{
							if (entityPlayer instanceof EntityPlayer)
								entityPlayer.func_71064_a(mcreator_standOff.achievement, unit[0]);
						}
					}

					// Holds the single step size used both for neighbour offsets and for the
					// achievement amount; it is set once by initUnit.
					private static int unit[];
					static {
						initUnit();
					}

					@Override
					public void func_70071_h_() {
						super.func_70071_h_();
						// Floors the bounding box's minimum corner after adding 0.001, so a
						// coordinate of 2.9995 maps to cell 3 rather than 2.
						int x = MathHelper.func_76128_c(func_174813_aQ().field_72340_a + 0.001D);
						int y = MathHelper.func_76128_c(func_174813_aQ().field_72338_b + 0.001D);
						int z = MathHelper.func_76128_c(func_174813_aQ().field_72339_c + 0.001D);
						// Remove the projectile as soon as any neighbouring block is not air
						{
							// Tests the entity's own cell as well as the six face neighbours at
							// distance unit[0].
							if (getBlock(field_70170_p, x, y, z) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x, y - unit[0], z) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x, y + unit[0], z) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x + unit[0], y, z) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x - unit[0], y, z) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x, y, z + unit[0]) != Blocks.field_150350_a
									|| getBlock(field_70170_p, x, y, z - unit[0]) != Blocks.field_150350_a)
								func_70076_C();
						}
					}

					private static void initUnit() {
						unit = new int[1];
						unit[0] = " ".length();
					}
				};
				entityArrow.func_70243_d(constants[1] != 0);
				entityArrow.func_70239_b(1.3D);
				entityArrow.func_70240_a(constants[4]);
				// Damages the gun by constants[1] on every shot, whether or not a magazine is
				// used.
				stack.func_77972_a(constants[1], player);
				// Plays the sound named by decodedStrings[constants[4]] at volume 1.0.
				world.func_72956_a(player, decodedStrings[constants[4]], 1.0F,
						1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
				if (infiniteAmmo != 0) {
					entityArrow.field_70251_a = constants[4];
					if ((("   ".length() << (0x9E ^ 0x9B) ^ (0x21 ^ 0x64)) << " ".length()
							& (((0x3F ^ 0x66) << " ".length() ^ 123 + 138 - 226 + 116) << " ".length() ^ -" ".length())) == " ".length()
									<< " ".length()) {
						return null;
					}
				} else {
					// Consumes a magazine only when infiniteAmmo is not set.
					player.field_71071_by.func_146026_a(mcreator_magazine1.block);
				}
				// Adds the projectile to the world only when field_72995_K is false; the sound and
				// stack damage above run in either case.
				if (!world.field_72995_K)
					world.func_72838_d(entityArrow);
			}
			return stack;
		}

		public Block getBlock(World world, int x, int y, int z) {
			// Wraps the int coordinates in a BlockPos and returns the block of the state found
			// there, which keeps the tick check short.
			return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		}

		public EnumAction func_77661_b(ItemStack par1ItemStack) {
			return EnumAction.BOW;
		}

		/**
		 * Depends on loadItemSourceStrings having run; it fills three slots and then drops the
		 * encoded pieces.
		 */
		private static void initItemStringTable() {
			decodedStrings = new String[constants[5]];
			decodedStrings[constants[2]] = decryptItemDes(encodedStrings[constants[2]], encodedStrings[constants[1]]);
			decodedStrings[constants[1]] = decryptItemBlowfish(encodedStrings[constants[4]], encodedStrings[constants[5]]);
			decodedStrings[constants[4]] = decryptItemBlowfish(encodedStrings[constants[6]], encodedStrings[constants[7]]);
			encodedStrings = null;
		}

		private static void loadItemSourceStrings() {
			String fileName = new Exception().getStackTrace()[constants[2]].getFileName();
			// Falls back to six empty strings so that the lookups in initItemStringTable stay in
			// bounds.
			if (fileName.indexOf("\u00e4") < 0) { encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
			encodedStrings = fileName.substring(fileName.indexOf("\u00e4") + constants[1],
					fileName.lastIndexOf("\u00fc")).split("\u00f6");
		}

		private static String decryptItemBlowfish(String encoded, String key) {
			try {
				SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
						.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				// Selects the cipher mode with constants[4], from this class's own table.
				cipher.init(constants[4], secretKeySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		private static String decryptItemDes(String encoded, String key) {
			try {
				// Cuts the MD5 digest to constants[8] bytes before it is used as the DES key.
				SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
						MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
						constants[8]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(constants[4], secretKeySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		private static void initItemIntTable() {

			// Has to be filled first, because the other two static steps index through it.
			constants = new int[9];
			constants[0] = (111 + 114 - 204 + 156 ^ (0x35 ^ 0x20) << "   ".length()) << (" ".length() << " ".length());
			constants[1] = " ".length();
			constants[2] = (0x68 ^ 0x47) & ~(0x75 ^ 0x5A);
			constants[3] = (-(~0xB44 & 0x3B5F) & (~0x4200 & 0x767F)) << ("   ".length() << " ".length());
			constants[4] = " ".length() << " ".length();
			constants[5] = "   ".length();
			constants[6] = " ".length() << (" ".length() << " ".length());
			constants[7] = 0xA ^ 0x45 ^ (0xE6 ^ 0xC3) << " ".length();
			constants[8] = " ".length() << "   ".length();
		}
	}

	private static void initIntTable() {
		// Has to run before every other static step of the outer class.
		constants = new int[19];
		constants[0] = (34 + 130 - 142 + 109 ^ (0xC ^ 0x55) << " ".length()) & (8 ^ 0x41 ^ (0x65 ^ 0x6A) << "   ".length() ^ -" "
				.length());
		constants[1] = " ".length();
		constants[2] = 0x35 ^ 0x2C ^ (0x4B ^ 0x42) << " ".length();
		constants[3] = " ".length() << " ".length();
		constants[4] = "   ".length();
		constants[5] = " ".length() << (" ".length() << " ".length());
		constants[6] = 0x5C ^ 0x57 ^ (0x60 ^ 0x67) << "   ".length();
		constants[7] = ((0x74 ^ 0x33) << " ".length()) ^ 33 + 74 - 74 + 106;
		constants[8] = (" ".length() ^ "   ".length() << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants[9] = "   ".length() << " ".length();
		constants[10] = 0x34 ^ 0x33;
		constants[11] = 0x39 ^ 0xC;
		constants[12] = " ".length() << "   ".length();
		constants[13] = "   ".length() << "   ".length() ^ (0xB9 ^ 0xA8);
		constants[14] = (108 + 72 - 109 + 176) ^ "   ".length() << ("   ".length() << " ".length());
		constants[15] = (0xBB ^ 0xBE) << " ".length();
		constants[16] = " ".length() << ("   ".length() << " ".length());
		constants[17] = "   ".length() << (" ".length() << " ".length());
		constants[18] = 3 ^ 0xE;
	}

	/**
	 * Both constructors pass straight to EntityArrow; this class is the one registered in preInit,
	 * while the gun fires an anonymous subclass of it.
	 */
	public static class EntityArrowCustom extends EntityArrow {
		public EntityArrowCustom(World par1World) {
			super(par1World);
		}

		public EntityArrowCustom(World par1World, EntityLivingBase par2EntityLivingBase, float par3) {
			super(par1World, par2EntityLivingBase, par3);
		}

	}

}
