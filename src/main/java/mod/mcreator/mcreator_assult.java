/*
 * Defines a mod element for a ranged weapon item that fires a custom arrow-based projectile, plus
 * the registration hooks the mod loader calls. The outer class and the nested item class each
 * build their own tables in a static block: an int table first, then encoded pieces cut from the
 * source file name in the stack trace, then a string table decoded from those pieces with DES,
 * Blowfish or XOR helpers. Everything else reads those tables by index, so the static steps must
 * finish before any other member is used. preInit registers the projectile entity, and load binds
 * the client model and renderer and adds a shaped recipe.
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

public class mcreator_assult {
	
	/**
	 * A plain subclass that gives the projectile its own class, so preInit and load can register
	 * and render it apart from vanilla arrows; both constructors only forward to EntityArrow.
	 */
	public static class EntityArrowCustom extends EntityArrow {
		
		public EntityArrowCustom(World world) {
			super(world);
		}

		public EntityArrowCustom(World world, EntityLivingBase entityLivingBase, float f) {
			super(world, entityLivingBase, f);
		}
	}

	/**
	 * Keeps its own ints and strings tables, separate from the outer class's, and fills them in
	 * its own static block before the constructor can read them.
	 */
	static class ItemgGUN extends Item {
		
		private static String[] strings;
		private static String[] encodedStrings;
		private static int[] ints;
		
		/**
		 * Reads the nested tables, so it depends on the static block having run, and registers
		 * itself with GameRegistry here, so each construction registers again.
		 */
		public ItemgGUN() {
			func_77656_e(ints[0]);
			this.field_77777_bU = ints[1];
			func_77664_n();
			func_77655_b(strings[ints[2]]);
			GameRegistry.registerItem(this, strings[1]);
			func_77637_a(CreativeTabs.field_78037_j);
		}

		public int func_77626_a(ItemStack itemstack) {
			return ints[3];
		}

		public ItemStack func_77659_a(ItemStack itemstack, final World world, final EntityPlayer entity) {
			// The flag is true when the player's capability field is set or the stack's level for
			// Enchantment.field_77342_w is above zero; the single bar evaluates both sides.
			boolean flag = entity.field_71075_bZ.field_75098_d
					| EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, itemstack) > 0;
			// non-zero when the shot consumes no ammo
			int ammoMode;
			if (flag)
			{
				ammoMode = ints[1];
			} else {
				ammoMode = ints[2];
			}
			// The single bar always queries the inventory for mcreator_assaultBullet.block; with
			// no ammo-free mode and no bullet, nothing spawns and the stack comes back unchanged.
			if (ammoMode != 0 | entity.field_71071_by.func_146028_b(mcreator_assaultBullet.block)) {
				float power = 2.1f;
				// The velocity is power times ints[4], which is one shifted left by one, so 2.1 *
				// 2 = 4.2.
				final EntityArrowCustom entityarrow = new EntityArrowCustom(world,
						entity, power * ints[4]) {

					@Override
					public void func_70100_b_(EntityPlayer entity) {
						super.func_70100_b_(entity);
						{
							if (entity instanceof EntityPlayer) {
								entity.func_71064_a(mcreator_standOff.achievement, offsets[0]);
							}
						}
					}

					@Override
					public void func_70071_h_() {
						super.func_70071_h_();
						// Floors the minimum corner of the bounding box into block coordinates;
						// the added 0.001 lifts a value just under a boundary, so x = 3.9995
						// becomes floor(4.0005) = 4.
						int i = MathHelper.func_76128_c(this.func_174813_aQ().field_72340_a + 0.001D);
						int j = MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b + 0.001D);
						int k = MathHelper.func_76128_c(this.func_174813_aQ().field_72339_c + 0.001D);
						{
							// the projectile is removed as soon as it or any neighbouring block is not air
							if (getBlock(field_70170_p, i, j, k) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i, j - offsets[0], k) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i, j + offsets[0], k) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i + offsets[0], j, k) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i - offsets[0], j, k) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i, j, k + offsets[0]) != Blocks.field_150350_a
									|| getBlock(field_70170_p, i, j, k - offsets[0]) != Blocks.field_150350_a) {
								func_70076_C();
							}
						}
					}
					
					// Holds the one-block neighbour distance, taken from a one-character string
					// length.
					private static int[] offsets;

					static {
						offsets = new int[1];
						offsets[0] = " ".length();
					}
				};
				// ints[1] is one, so the comparison always passes true.
				entityarrow.func_70243_d(ints[1] != 0);
				// powerDMG
				entityarrow.func_70239_b(1.8D);
				// punch
				entityarrow.func_70240_a(ints[4]);
				// Damages the stack by ints[1], one point, charged to the shooting player.
				itemstack.func_77972_a(ints[1], entity);
				// Pitch is 1 / (r * 0.4 + 1.2) + 1.05 for r in [0, 1): r = 0 gives about 1.883 and
				// r near 1 gives about 1.675.
				world.func_72956_a(entity, strings[ints[4]], 1.0F,
						1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
				// An ammo-free shot sets field_70251_a to ints[4] instead of touching the
				// inventory; otherwise func_146026_a is called with the bullet item.
				if (ammoMode != 0) {
					entityarrow.field_70251_a = ints[4];
				} else {
					entity.field_71071_by.func_146026_a(mcreator_assaultBullet.block);
				}
				// Spawning happens only on the world whose field_72995_K flag is false, so only
				// one world instance adds the entity.
				if (!world.field_72995_K) {
					world.func_72838_d(entityarrow);
				}
			}
			return itemstack;
		}

		/**
		 * Wraps the coordinates in a BlockPos and reads the block from that position's state.
		 */
		public Block getBlock(World world, int x, int y, int z) {
			return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		}

		public EnumAction func_77661_b(ItemStack itemstack) {
			return EnumAction.BOW;
		}
		
		/**
		 * Sized by ints[5], a three-character length; it fills only the indices ints[2], ints[1]
		 * and ints[4], then drops encodedStrings so the pieces are not kept.
		 */
		private static void initStrings() {
			strings = new String[ints[5]];
			strings[ints[2]] = decryptDes(encodedStrings[ints[2]], encodedStrings[ints[1]]);
			strings[ints[1]] = decryptBlowfish(encodedStrings[ints[4]], encodedStrings[ints[5]]);
			strings[ints[4]] = decodeXor(encodedStrings[ints[6]], encodedStrings[ints[7]]);
			encodedStrings = null;
		}

		// the encoded strings are read from the source file name recorded in the stack trace
		private static void loadStringSource() {
			// The frame picked by ints[2] supplies the file name that holds the encoded pieces.
			String source = (new Exception()).getStackTrace()[ints[2]].getFileName();
			// Without the mark, six blank parts are used and the method returns before substring,
			// which would otherwise start at index zero of an unmarked name.
			if (source.indexOf('ä') < 0) { encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
			// The text between the first 'ä' and the last 'ü' is split on 'ö'. A file name without
			// these marks gives every part blank.
			encodedStrings = source.substring(source.indexOf('ä') + ints[1], source.lastIndexOf('ü'))
					.split("ö");
		}
		
		/**
		 * The MD5 digest of the UTF-8 key becomes a 16-byte Blowfish key; the Base64-decoded
		 * ciphertext is run with mode ints[4] and read as UTF-8, and any exception is printed and
		 * returns null, so table entries may be null.
		 */
		private static String decryptBlowfish(String encrypted, String key) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(ints[4], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * Base64-decodes, then XORs each character with the key, cycling from index ints[2]; a
		 * three-character key starting at zero uses positions 0, 1, 2, 0 and so on. Empty input
		 * returns an empty string without reading the key.
		 */
		private static String decodeXor(String encoded, String key) {
			encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
					StandardCharsets.UTF_8);
			StringBuilder decoded = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = ints[2];

			for (char c : encoded.toCharArray()) {
				decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
				++keyIndex;
			}
			return decoded.toString();
		}

		/**
		 * Works like the Blowfish helper, but cuts the 16-byte MD5 digest to ints[8] bytes, one
		 * shifted left by three, which is 8, the DES key size.
		 */
		private static String decryptDes(String encrypted, String key) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
				keyBytes = Arrays.copyOf(keyBytes, ints[8]);
				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(ints[4], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * Must run first, since every other static step and every member indexes into this table.
		 */
		private static void initInts() {
			ints = new int[9];
			ints[0] = (2 ^ 0x1B) << (" ".length() << " ".length());
			ints[1] = " ".length();
			ints[2] = (0x92 ^ 0x8D) & ~(0xA4 ^ 0xBB);
			ints[3] = (-(~0xA4 & 0x72A7) & (~0x888 & 0x7EEF)) << ("   ".length() << " ".length());
			ints[4] = " ".length() << " ".length();
			ints[5] = "   ".length();
			ints[6] = " ".length() << (" ".length() << " ".length());
			ints[7] = 0x43 ^ 0x46;
			ints[8] = " ".length() << "   ".length();
		}
		
		static {
			initInts();
			loadStringSource();
			initStrings();
		}
	}

	/**
	 * Holds the one item built in the static block; load uses it for the model binding and as the
	 * recipe output.
	 */
	public static Item block;
	/**
	 * Passed to registerModEntity as the mod object; nothing here assigns it.
	 */
	public static Object instance;

	public void preInit(FMLPreInitializationEvent event) {

		// The same free global id is used for both the global and the mod registration; tracking
		// range ints[16] is 1 << 6 = 64, update frequency ints[1] is 1, and velocity updates are
		// on.
		int id = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(EntityArrowCustom.class,
				strings[ints[7]], id);
		EntityRegistry.registerModEntity(EntityArrowCustom.class,
				strings[ints[9]], id, instance, ints[16], ints[1], ints[1] != 0);
	}
	
	public void load(FMLInitializationEvent event) {
		// Only the client binds the item model for metadata ints[0] and draws the projectile as a
		// flat sprite of Items.field_151044_h.
		if (event.getSide() == Side.CLIENT) {
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, ints[0],
					new ModelResourceLocation(strings[ints[0]], strings[ints[1]]));
			RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class,
					new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), Items.field_151044_h,
							Minecraft.func_71410_x().func_175599_af()));
		}

		// The recipe yields a stack of ints[1], one item.
		ItemStack itemStack = new ItemStack(block, ints[1]);

		// Pattern rows come first and are followed by character and ingredient pairs, the layout
		// GameRegistry.addRecipe reads.
		Object[] recipe = new Object[ints[2]];
		recipe[ints[0]] = strings[ints[3]];
		recipe[ints[1]] = strings[ints[4]];
		recipe[ints[3]] = strings[ints[5]];
		recipe[ints[4]] = (char) ints[6];
		recipe[ints[5]] = new ItemStack(mcreator_longBarrel.block, ints[1]);
		recipe[ints[7]] = (char) ints[8];
		recipe[ints[9]] = new ItemStack(mcreator_cock.block, ints[1]);
		recipe[ints[10]] = (char) ints[11];
		recipe[ints[12]] = new ItemStack(mcreator_trigger.block, ints[1]);
		recipe[ints[13]] = (char) ints[14];
		recipe[ints[15]] = new ItemStack(mcreator_stock.block, ints[1]);
		GameRegistry.addRecipe(itemStack, recipe);
	}

	public void serverLoad(FMLServerStartingEvent event) {

	}
	
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {

	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {

	}

	/**
	 * Returns ints[0] for any stack, whatever is passed in.
	 */
	public int addFuel(ItemStack fuel) {
		return ints[0];
	}

	/**
	 * The outer helpers match the nested ones but index the outer int table, here ints[12] for the
	 * key length and ints[3] for the mode.
	 */
	private static String decryptDes(String encrypted, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
			keyBytes = Arrays.copyOf(keyBytes, ints[12]);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];

		for (char c : encoded.toCharArray()) {
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return decoded.toString();
	}

	private static String decryptBlowfish(String encrypted, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void registerRenderers() {

	}

	private static String[] strings;
	private static String[] encodedStrings;
	private static int[] ints;

	/**
	 * Sized by ints[10]; each slot is decoded from a pair of encoded pieces, and encodedStrings is
	 * cleared afterwards.
	 */
	private static void initStrings() {
		strings = new String[ints[10]];
		strings[ints[0]] = decodeXor(encodedStrings[ints[0]], encodedStrings[ints[1]]);
		strings[ints[1]] = decryptBlowfish(encodedStrings[ints[3]], encodedStrings[ints[4]]);
		strings[ints[3]] = decryptDes(encodedStrings[ints[5]], encodedStrings[ints[7]]);
		strings[ints[4]] = decryptBlowfish(encodedStrings[ints[9]], encodedStrings[ints[10]]);
		strings[ints[5]] = decryptBlowfish(encodedStrings[ints[12]], encodedStrings[ints[13]]);
		strings[ints[7]] = decryptBlowfish(encodedStrings[ints[15]], encodedStrings[ints[2]]);
		strings[ints[9]] = decryptBlowfish(encodedStrings[ints[17]], encodedStrings[ints[18]]);
		encodedStrings = null;
	}

	// the encoded strings are read from the source file name recorded in the stack trace
	private static void loadStringSource() {
		// The outer class takes the frame at ints[0] rather than the nested class's index.
		String source = (new Exception()).getStackTrace()[ints[0]].getFileName();
		// Without the mark, fourteen blank parts stand in for the pieces before initStrings reads
		// them.
		if (source.indexOf('ä') < 0) { encodedStrings = Collections.nCopies(14, "").toArray(new String[0]); return; }
		encodedStrings = source.substring(source.indexOf('ä') + ints[1], source.lastIndexOf('ü')).split("ö");
	}

	/**
	 * Nineteen entries; later code indexes this table for array sizes, cipher modes and recipe
	 * slots.
	 */
	private static void initInts() {
		ints = new int[19];
		ints[0] = (0xF2 ^ 0xA3 ^ (0x23 ^ 0x34) << (" ".length() << " ".length()))
				& ((0x2F ^ 0x7C) << " ".length() ^ 119 + 76 - 118 + 94 ^ -" ".length());
		ints[1] = " ".length();
		ints[2] = (0x7C ^ 0x77);
		ints[3] = " ".length() << " ".length();
		ints[4] = "   ".length();
		ints[5] = " ".length() << (" ".length() << " ".length());
		ints[6] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		ints[7] = (0x53 ^ 0x56);
		ints[8] = ((0x6D ^ 0xA) << " ".length() ^ 86 + 63 - 141 + 187) << (" ".length() << " ".length());
		ints[9] = "   ".length() << " ".length();
		ints[10] = (0x18 ^ 0x3B) << (" ".length() << " ".length()) ^ 33 + 102 - 96 + 100;
		ints[11] = (0x2C ^ 0x31) << " ".length() ^ (0xC ^ 1);
		ints[12] = " ".length() << "   ".length();
		ints[13] = 110 ^ 0x67;
		ints[14] = (0x74 ^ 0x73) << "   ".length();
		ints[15] = (0xC3 ^ 0xC6) << " ".length();
		ints[16] = " ".length() << ("   ".length() << " ".length());
		ints[17] = "   ".length() << (" ".length() << " ".length());
		ints[18] = 204 ^ 0x8B ^ (0xB0 ^ 0x95) << " ".length();
	}
	
	static {
		initInts();
		loadStringSource();
		initStrings();
		// The item is built last, after the outer tables exist; ItemgGUN fills its own tables when
		// that class initialises.
		block = new ItemgGUN();
	}
}
