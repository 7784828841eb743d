/*
 * Registers a gun item, its custom projectile entity and a shaped crafting recipe with the game,
 * taking every name, key and array index from arrays filled in the static initializer. The static
 * block has to call initIntConstants first, because the segment reader and initStrings both index
 * that array. It then splits ciphertext and key pairs out of the source file name and decrypts
 * them into strings. preInit registers the projectile entity, and load binds the item model, the
 * projectile renderer and the recipe. The nested item class repeats the same three-step setup with
 * its own private arrays.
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

public class mcreator_pistol {

	/**
	 * Created at the end of the static block, after strings is filled; load uses it for the model
	 * binding and as the recipe output.
	 */
	public static Item block;
	/**
	 * Passed to registerModEntity as the owning mod object.
	 */
	public static Object instance;
	private static String[] strings;

	static {
		// Order matters: the next two calls index intConstants, and initStrings needs
		// stringSegments to be set.
		initIntConstants();
		initSegmentsFromFileName();
		initStrings();
		block = new ItemgGUN();
	}

	public void load(FMLInitializationEvent event) {
		if (event.getSide() == Side.CLIENT) {
			// Client side only: binds metadata 0 of the item to a model location made from
			// strings[0] and strings[1], and draws the projectile with a snowball-style renderer
			// showing an existing item.
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(block, intConstants[0], new ModelResourceLocation(
							strings[intConstants[0]], strings[intConstants[1]]));
			RenderingRegistry.registerEntityRenderingHandler(
					EntityArrowCustom.class,
					new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(),
							Items.field_151074_bl,
							Minecraft.func_71410_x().func_175599_af()));
		}
		// Builds an 11-slot argument array: slots 0 to 2 hold three pattern rows, and slots 3 to
		// 10 alternate a character with the part item it stands for, in the Forge shaped-recipe
		// layout.
		ItemStack stack = new ItemStack(mcreator_pistol.block, intConstants[1]);
		Object[] recipe = new Object[intConstants[2]];
		recipe[intConstants[0]] = strings[intConstants[3]];
		recipe[intConstants[1]] = strings[intConstants[4]];
		recipe[intConstants[3]] = strings[intConstants[5]];
		// Each character's item follows in the next slot (3 with 4, 5 with 6, 7 with 8, 9 with
		// 10).
		recipe[intConstants[4]] = (char)intConstants[6];
		recipe[intConstants[5]] = new ItemStack(mcreator_pistolBarrel.block,
				intConstants[1]);
		recipe[intConstants[7]] = (char)intConstants[8];
		recipe[intConstants[9]] = new ItemStack(mcreator_cock.block,
				intConstants[1]);
		recipe[intConstants[10]] = (char)intConstants[11];
		recipe[intConstants[12]] = new ItemStack(mcreator_stock.block,
				intConstants[1]);
		recipe[intConstants[13]] = (char)intConstants[14];
		recipe[intConstants[15]] = new ItemStack(mcreator_trigger.block,
				intConstants[1]);
		GameRegistry.addRecipe(stack, recipe);
	}

	public void registerRenderers() {
	}

	public void generateNether(World world, Random random, int chunkX,
			int chunkZ) {
	}

	public void generateSurface(World world, Random random, int chunkX,
			int chunkZ) {
	}

	/**
	 * Returns intConstants[0], which evaluates to 0.
	 */
	public int addFuel(ItemStack fuel) {
		return intConstants[0];
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
		// The same id is used for the global registration and the mod registration.
		int random_id = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(EntityArrowCustom.class,
				strings[intConstants[7]], random_id);
		// Tracking range 64, update frequency 1 and velocity updates on (1 != 0 is true).
		EntityRegistry.registerModEntity(EntityArrowCustom.class,
				strings[intConstants[9]], random_id, instance,
				intConstants[16], intConstants[1], intConstants[1] != 0);
	}

	private static String[] stringSegments;
	private static int[] intConstants;

	/**
	 * Fills seven strings from consecutive segment pairs (0,1), (2,3) and so on up to (12,13),
	 * alternating DES, Blowfish and XOR decoding, so the file name must supply 14 segments.
	 */
	private static void initStrings() {
		strings = new String[intConstants[10]];
		strings[intConstants[0]] = decryptDes(stringSegments[intConstants[0]],
				stringSegments[intConstants[1]]);
		strings[intConstants[1]] = decryptBlowfish(
				stringSegments[intConstants[3]],
				stringSegments[intConstants[4]]);
		strings[intConstants[3]] = decodeXor(
				stringSegments[intConstants[5]],
				stringSegments[intConstants[7]]);
		strings[intConstants[4]] = decryptDes(
				stringSegments[intConstants[9]],
				stringSegments[intConstants[10]]);
		strings[intConstants[5]] = decodeXor(
				stringSegments[intConstants[12]],
				stringSegments[intConstants[13]]);
		strings[intConstants[7]] = decryptBlowfish(
				stringSegments[intConstants[15]],
				stringSegments[intConstants[2]]);
		strings[intConstants[9]] = decryptDes(
				stringSegments[intConstants[17]],
				stringSegments[intConstants[18]]);

		// Drops the segments after use, so a second call would throw a NullPointerException.
		stringSegments = null;
	}

	/**
	 * Plain arrow subclass; the item below extends it anonymously with its own collision and tick
	 * logic.
	 */
	static public class EntityArrowCustom extends EntityArrow {

		public EntityArrowCustom(World worldIn) {
			super(worldIn);
		}

		public EntityArrowCustom(World worldIn, EntityLivingBase shooter,
				float velocity) {
			super(worldIn, shooter, velocity);
		}
	}

	static class ItemgGUN extends Item {

		public ItemgGUN() {
			// intConstants[0] here is the number of uses the pistol has before breaking.
			func_77656_e(intConstants[0]);
			field_77777_bU = intConstants[1];
			func_77664_n();
			func_77655_b(strings[intConstants[2]]);
			GameRegistry.registerItem(this, strings[intConstants[1]]);
			func_77637_a(CreativeTabs.field_78037_j);
		}

		public int func_77626_a(ItemStack par1ItemStack) {
			return intConstants[3];
		}

		public EnumAction func_77661_b(ItemStack par1ItemStack) {
			return EnumAction.BOW;
		}

		/**
		 * Fires only when ammo is infinite or a bullet is in the inventory; otherwise the stack is
		 * returned unchanged.
		 */
		public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World,
				EntityPlayer par3EntityPlayer) {
			// The ternary binds last, so infiniteAmmo is 1 if the player flag is set or the
			// enchantment level is above 0, and 0 otherwise.
			int infiniteAmmo = par3EntityPlayer.field_71075_bZ.field_75098_d
					|| EnchantmentHelper.func_77506_a(
							Enchantment.field_77342_w.field_77352_x,
							par1ItemStack) > intConstants[2] ? intConstants[1]
					: intConstants[2];
			if (infiniteAmmo != 0
					|| par3EntityPlayer.field_71071_by
							.func_146028_b(mcreator_pistolBullet.block)) {
				// The constructor receives 3.4 as velocity.
				float power = 1.7f;
				EntityArrowCustom entityArrowCustom = new EntityArrowCustom(
						par2World, par3EntityPlayer, power * 2.0f) {
					@Override
					public void func_70100_b_(EntityPlayer entityIn) {
						super.func_70100_b_(entityIn);
						// Any player hit by the projectile gets the achievement stat raised by 1.
						if (entityIn instanceof EntityPlayer)
							entityIn.func_71064_a(mcreator_standOff.achievement, intConstants[1]);
					}

					@Override
					public void func_70071_h_() {
						super.func_70071_h_();
						// Floors the bounding box's minimum corner; the 0.001 nudge keeps an exact
						// block edge from flooring into the block below.
						int x = MathHelper.func_76128_c(
								func_174813_aQ().field_72340_a + 0.001);
						int y = MathHelper.func_76128_c(
								func_174813_aQ().field_72338_b + 0.001);
						int z = MathHelper.func_76128_c(
								func_174813_aQ().field_72339_c + 0.001);
						// Calls func_70076_C unless the block at that cell and all six face
						// neighbours equal Blocks.field_150350_a.
						if (!((getBlock(this.field_70170_p, x, y,z)) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x, y - intConstants[1],
										z)) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x, y + intConstants[1],
										z)) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x + intConstants[1],
										y, z)) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x - intConstants[1],
										y, z)) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x, y, z + intConstants[1])) == Blocks.field_150350_a
								&& (getBlock(this.field_70170_p, x, y, z - intConstants[1])) == Blocks.field_150350_a)) {
							this.func_70076_C();
						}
					}
				};
				entityArrowCustom.func_70243_d(intConstants[1] != 0);
				entityArrowCustom.func_70239_b(0.9);
				entityArrowCustom.func_70240_a(intConstants[1]);
				// Each shot damages the stack by 1.
				par1ItemStack.func_77972_a(intConstants[1],
						par3EntityPlayer);
				// Pitch is 1/(r*0.4+1.2)+0.85 for a random r in [0,1); r = 0 gives about 1.68 and
				// r near 1 gives about 1.48.
				par2World.func_72956_a(par3EntityPlayer, strings[intConstants[4]], 1.0F, 1.0F
						/ (field_77697_d.nextFloat() * 0.4F
								+ 1.2F) + power * 0.5F);
				// With infinite ammo the projectile's field_70251_a is set to 2 and no bullet is
				// used; otherwise one bullet is removed.
				if (infiniteAmmo != 0) {
					entityArrowCustom.field_70251_a = intConstants[4];
				} else {
					par3EntityPlayer.field_71071_by
							.func_146026_a(mcreator_pistolBullet.block);
				}
				// Spawned only when the world's field_72995_K flag is false.
				if (!par2World.field_72995_K)
					par2World.func_72838_d(entityArrowCustom);
			}
			return par1ItemStack;
		}

		public Block getBlock(World world, int x, int y, int z) {
			// Reads the block state at the cell and returns its block.
			return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		}

		private static String[] strings;
		private static String[] stringSegments;
		private static int[] intConstants;

		/**
		 * Three strings: the unlocalized name, the registry name used by the constructor, and the
		 * sound name used when firing.
		 */
		private static void initStrings() {
			strings = new String[intConstants[5]];
			strings[intConstants[2]] = decryptBlowfish(
					stringSegments[intConstants[2]],
					stringSegments[intConstants[1]]);
			strings[intConstants[1]] = decryptBlowfish(
					stringSegments[intConstants[4]],
					stringSegments[intConstants[5]]);
			strings[intConstants[4]] = decodeXor(
					stringSegments[intConstants[6]],
					stringSegments[intConstants[7]]);

			stringSegments = null;
		}

		static {
			initIntConstants();
			initSegmentsFromFileName();
			initStrings();
		}

		private static void initIntConstants() {
			// Eight values; slot 2 works out to 28 & ~28 = 0 and slot 3 to 1125 << 6 = 72000.
			intConstants = new int[8];
			intConstants[0] = (6 ^ 0x1F) << (1 << 1);
			intConstants[1] = 1;
			intConstants[2] = (0x62 ^ 0x65) << 1 << 1 & ~((0x7C ^ 0x7B) << 1 << 1);
			intConstants[3] = (-(~0xC80 & 0x2F99) & (~0x1080 & 0x37FD)) << 6;
			intConstants[4] = 1 << 1;
			intConstants[5] = 3;
			intConstants[6] = 1 << 1 << 1;
			intConstants[7] = 0x17 ^ 0x12;
		}

		// The encrypted string segments are carried in the source file name.
		private static void initSegmentsFromFileName() {
			// Frame 0 is this method, so the name read is this class's source file.
			String fileName = new Exception().getStackTrace()[intConstants[2]].getFileName();
			if (fileName.indexOf("ä") < 0) { stringSegments = Collections.nCopies(6, "").toArray(new String[0]); return; }
			// Segments lie between the first "ä" and the last "ü", separated by "ö". Without the
			// markers every segment is blank.
			stringSegments = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü")).split("ö");
		}

		/**
		 * Base64-decodes s as UTF-8, then XORs each character with the key, cycling the key from
		 * index 0; with the key "ab", characters use a, b, a, b and so on.
		 */
		private static String decodeXor(String s, String key) {
			s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			StringBuilder decrypted = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = intConstants[2];
			for (char c : s.toCharArray()) {
				decrypted.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
			}
			return decrypted.toString();
		}

		/**
		 * Uses the full 16-byte MD5 digest of the secret as the Blowfish key and mode 2, which is
		 * Cipher.DECRYPT_MODE; any failure is printed and null is returned.
		 */
		private static String decryptBlowfish(String strToDecrypt, String secret) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
						.digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(intConstants[4], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}

	/**
	 * Same XOR decoding as the nested copy; the key index starts at intConstants[0], which is 0.
	 */
	private static String decodeXor(String s, String key) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		for (char c : s.toCharArray()) {
			decrypted.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return decrypted.toString();
	}

	private static String decryptDes(String strToDecrypt, String secret) {
		try {
			// MD5 gives 16 bytes; copyOf trims them to the 8 bytes DES takes as its key.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE; on any exception the trace is printed and null is
			// returned.
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptBlowfish(String strToDecrypt, String secret) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initIntConstants() {
		intConstants = new int[19];
		// 4 & (4 ^ -2) = 4 & -6 = 0, because bit 2 is clear in -6.
		intConstants[0] = 1 << 1 << 1 & ((1 << 1 << 1) ^ -1 << 1);
		intConstants[1] = 1;
		intConstants[2] = 11;
		intConstants[3] = 2;
		intConstants[4] = 3;
		intConstants[5] = 1 << (1 << 1);
		intConstants[6] = 51;
		intConstants[7] = 5;
		intConstants[8] = (0x64 ^ 0x69) << (1 << 1);
		intConstants[9] = 6;
		intConstants[10] = 7;
		intConstants[11] = 53;
		intConstants[12] = 8;
		intConstants[13] = (0x42 ^ 0x42) ^ 0x9; // 9
		intConstants[14] = 55;
		intConstants[15] = 10;
		intConstants[16] = 64;
		intConstants[17] = 12;
		intConstants[18] = 13;
	}

	// The encrypted string segments are carried in the source file name.
	private static void initSegmentsFromFileName() {
		// Falls back to 14 blank segments when the file name has no start marker, one for each
		// slot initStrings reads.
		String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
		if (fileName.indexOf("ä") < 0) { stringSegments = Collections.nCopies(14, "").toArray(new String[0]); return; }
		stringSegments = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü")).split("ö");
	}

}
