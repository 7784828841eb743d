/*
 * Builds a craftable launcher item whose use spawns a custom arrow subclass, and registers that
 * item, its recipe and the arrow entity. The static block fills an index table, then a string
 * table decrypted from parts of the source file name, and only then creates the item, so every
 * later lookup of strings[ints[n]] depends on that order. load registers the client model and
 * renderer and the shaped recipe, and preInit registers the entity class. The nested item class
 * keeps its own index and string tables, filled the same way, and drives firing, ammo use and the
 * arrow's per-tick neighbour check.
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

public class mcreator_rocketLauncher
{

	/**
	 * Most indices and constants used below come from this table; the shifted and XORed entries
	 * work out to ints[3]=2, ints[5]=4, ints[9]=6, ints[12]=8, ints[17]=12 and
	 * ints[18]=0x63^0x6e=13.
	 */
	private static int[] ints;

	// index and character constants used by the string table and the recipe
	private static void initInts()
	{
		ints = new int[19];
		ints[0] = 0;
		ints[1] = 0x1;
		ints[2] = 11;
		ints[3] = (ints[1] << 1);
		ints[4] = 0x3;
		ints[5] = (ints[3] << ints[1]);
		ints[6] = 51;
		ints[7] = 5;
		ints[8] = 52;
		ints[9] = (ints[4] << ints[1]);
		ints[10] = 7;
		ints[11] = 53;
		ints[12] = (ints[1] << ints[4]);
		ints[13] = 9;
		ints[14] = 55;
		ints[15] = 10;
		ints[16] = 64;
		ints[17] = (ints[4] << ints[3]);
		ints[18] = (0x63 ^ 0x6e);
	}

	public static Item block;
	public static Object instance;

	private static String[] strings;
	private static String[] encodedStrings;

	static
	{
		// initInts must run first because initStrings, and every lookup after it, indexes through
		// ints; reversed, ints would still be null.
		initInts();
		initStrings();
		block = new ItemgGUN();
	}

	public void load(FMLInitializationEvent event)
	{

		if (event.getSide() == Side.CLIENT)
		{
			// Only the client side touches Minecraft and the renderers; the model location is
			// built from decrypted strings 0 and 1.
			Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(block, ints[0], new ModelResourceLocation(strings[ints[0]], strings[ints[1]]));
			RenderingRegistry.registerEntityRenderingHandler(mcreator_rocketLauncher.EntityArrowCustom.class,

				new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), Items.field_151142_bV, Minecraft.func_71410_x().func_175599_af()));
		}

		// The recipe array has 11 slots: three pattern rows (strings 2, 3, 4), then four key/value
		// pairs where the chars '3', '4', '5' and '7' (51, 52, 53, 55) map to one each of the
		// barrel, cock, stock and trigger items.
		ItemStack itemStack = new ItemStack(block, ints[1]);
		Object[] recipe = new Object[ints[2]];
		recipe[ints[0]] = strings[ints[3]];
		recipe[ints[1]] = strings[ints[4]];
		recipe[ints[3]] = strings[ints[5]];
		recipe[ints[4]] = (char) (ints[6]);
		recipe[ints[5]] = new ItemStack(mcreator_launcherBarrel.block, ints[1]);
		recipe[ints[7]] = (char) (ints[8]);
		recipe[ints[9]] = new ItemStack(mcreator_cock.block, ints[1]);
		recipe[ints[10]] = (char) (ints[11]);
		recipe[ints[12]] = new ItemStack(mcreator_stock.block, ints[1]);
		recipe[ints[13]] = (char) (ints[14]);
		recipe[ints[15]] = new ItemStack(mcreator_trigger.block, ints[1]);
		
		GameRegistry.addRecipe(itemStack, recipe);
	}

	public void serverLoad(FMLServerStartingEvent event)
	{
	}

	public void preInit(FMLPreInitializationEvent event)
	{

		// The same id is passed to both registration calls, so the global and mod entity entries
		// for EntityArrowCustom share one number; the trailing arguments are 64, 1 and true.
		int modGeneratedEntityId = EntityRegistry.findGlobalUniqueEntityId();
		
		EntityRegistry.registerGlobalEntityID(EntityArrowCustom.class, strings[ints[7]], modGeneratedEntityId);

		EntityRegistry.registerModEntity(EntityArrowCustom.class, strings[ints[9]], modGeneratedEntityId, instance, ints[16], ints[1], (ints[1] != 0));
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ)
	{
	}

	public void generateNether(World world, Random random, int chunkX, int chunkZ)
	{
	}

	public int addFuel(ItemStack fuel)
	{
		// Always returns 0 for any stack.
		return ints[0];
	}

	public void registerRenderers()
	{
	}

	private static void initStrings()
	{
		loadStringArray();
		strings = new String[ints[10]];
		// Seven strings are filled from fourteen encoded parts taken in key/ciphertext pairs, e.g.
		// part 12 is decrypted with part 13 as the secret; the encoded array is then dropped so it
		// is only read once.
		strings[ints[0]] = decodeXor(encodedStrings[ints[0]], encodedStrings[ints[1]]);
		strings[ints[1]] = decryptBlowfish(encodedStrings[ints[3]], encodedStrings[ints[4]]);
		strings[ints[3]] = decryptBlowfish(encodedStrings[ints[5]], encodedStrings[ints[7]]);
		strings[ints[4]] = decryptDes(encodedStrings[ints[9]], encodedStrings[ints[10]]);
		strings[ints[5]] = decryptDes(encodedStrings[ints[12]], encodedStrings[ints[13]]);
		strings[ints[7]] = decryptBlowfish(encodedStrings[ints[15]], encodedStrings[ints[2]]);
		strings[ints[9]] = decryptDes(encodedStrings[ints[17]], encodedStrings[ints[18]]);
		encodedStrings = null;
	}

	// the encoded strings are packed into the source file name between the marker characters
	private static void loadStringArray()
	{
		// Frame 0 of a fresh stack trace is this method, so the file name is that of this source
		// file. The text between the first "ä" and the last "ü" is split on "ö"; if "ä" is absent
		// every part is blank.
		String fileName = new Exception().getStackTrace()[ints[0]].getFileName();
		if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(14, "").toArray(new String[0]); return; }
		encodedStrings = fileName.substring(fileName.indexOf("ä") + (ints[1]), fileName.lastIndexOf("ü")).split("ö");
	}

	// Base64 decoding followed by XOR with the repeating password
	private static String decodeXor(String stringToDecode, String password)
	{
		char[] keyChars;
		// The Base64 bytes are read as UTF-8 before the XOR, so the XOR works on chars, not raw
		// bytes.
		stringToDecode = new String(Base64.getDecoder().decode((stringToDecode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		int charIndex = (ints[0]);
		StringBuilder result = new StringBuilder();
		keyChars = password.toCharArray();
		for (char s : stringToDecode.toCharArray())
		{
			// The key index wraps modulo the password length, so the password must be non-empty;
			// with a 3-char key, input chars 0, 3, 6 all use key char 0.
			s = ((char) (s ^ keyChars[charIndex % keyChars.length]));
			result.append(s);
			charIndex = (charIndex + (ints[1]));
		}
		return result.toString();
	}

	private static String decryptBlowfish(String stringToDecrypt, String secret)
	{
		try
		{
			// The key is the 16-byte MD5 digest of the secret, used whole for Blowfish; mode 2 is
			// Cipher.DECRYPT_MODE.
			byte[] stringEncryptionKeyAsBytes = MessageDigest.getInstance("MD5").digest((secret).getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(stringEncryptionKeyAsBytes, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode((stringToDecrypt.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure (bad Base64, bad padding, wrong key) prints the trace and the method
			// returns null, so the matching strings entry ends up null.
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String stringToDecrypt, String secret)
	{
		try
		{
			byte[] stringEncryptionKeyAsBytes = MessageDigest.getInstance("MD5").digest((secret).getBytes(StandardCharsets.UTF_8));
			// MD5 gives 16 bytes but a DES key takes 8, so only the first 8 digest bytes are kept.
			byte[] key = Arrays.copyOf(stringEncryptionKeyAsBytes, ints[12]);
			SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode((stringToDecrypt.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Plain subclass whose class object is what the entity registry and renderer refer to; the
	 * launcher spawns an anonymous subclass of it with extra behaviour.
	 */
	public static class EntityArrowCustom extends EntityArrow
	{
		public EntityArrowCustom(World world)
		{
			super(world);
		}

		public EntityArrowCustom(World world, EntityLivingBase entity, float f)
		{
			super(world, entity, f);
		}

	}

	static class ItemgGUN extends Item
	{

		private static int[] gunInts;

		// durability, stack size, use duration, knockback and table indices
		private static void initGunInts()
		{
			// Index 2 (value 0) and index 1 (value 1) also serve as false/true flags and as
			// string-table indices; gunInts[7] is 0x1d^0x19 = 4.
			gunInts = new int[9];
			gunInts[0] = 200;
			gunInts[1] = 1;
			gunInts[2] = 0;
			gunInts[3] = 72000;
			gunInts[4] = 5;
			gunInts[5] = 2;
			gunInts[6] = 3;
			gunInts[7] = (0x1d ^ 0x19);
			gunInts[8] = 8;
		}

		private static String[] itemGUNStrings;
		private static String[] itemGUNEncodedStrings;

		static
		{
			// Same ordering rule as the outer class: the index table before loading, loading
			// before decoding.
			initGunInts();
			loadItemGUNStrings();
			decodeItemGUNStrings();
		}

		public ItemgGUN()
		{
			super();
			// Every value used here comes from gunInts and itemGUNStrings, so the static block
			// must have run before the first instance is built.
			this.func_77656_e(gunInts[0]);
			this.field_77777_bU = gunInts[1];
			this.func_77664_n();
			this.func_77655_b(itemGUNStrings[gunInts[2]]);
			// The item is registered with GameRegistry under decrypted string 1, from this
			// constructor, so each new ItemgGUN registers itself.
			GameRegistry.registerItem(this, itemGUNStrings[gunInts[1]]);
			this.func_77637_a(CreativeTabs.field_78037_j);
		}

		public EnumAction func_77661_b(ItemStack par1ItemStack)
		{
			return EnumAction.BOW;
		}

		public int func_77626_a(ItemStack par1ItemStack)
		{
			return gunInts[3];
		}

		public Block getBlock(World world, int x, int y, int z)
		{
			return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
		}

		public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
		{
			int infinite;
			// infinite becomes 1 when player.field_71075_bZ.field_75098_d is true or the stack has
			// a positive level of the checked enchantment, otherwise 0.
			if (!player.field_71075_bZ.field_75098_d)
				if (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, itemStack) <= 0)
					infinite = gunInts[2];
				else
					infinite = gunInts[1];
			else
				infinite = gunInts[1];
			// Firing needs either that infinite flag or a true result from the inventory check for
			// the superRocket item; otherwise the stack is returned unchanged.
			boolean flag = (infinite != 0) || player.field_71071_by.func_146028_b(mcreator_superRocket.block);
			if (flag)
			{
				float power = 8F;
				// The arrow is built with power * 2 = 16 as the constructor's float, while
				// func_70239_b below receives the unscaled 8.
				EntityArrowCustom arrow = new EntityArrowCustom(world, player, power * 2.0F)
				{
				// Holds the single value 1, used both as the one-block neighbour offset and,
				// through != 0, as the true flag passed to func_72876_a.
				private int[] entityArrowCustomInts;{
					entityArrowCustomInts = new int[1];
					entityArrowCustomInts[0] = 1;
				}

					@Override
					public void func_70100_b_(EntityPlayer entity)
					{
						super.func_70100_b_(entity);
						// Adding 0.001 before flooring moves a coordinate lying just under a block
						// boundary, such as 2.9995, into block 3.
						int x = MathHelper.func_76128_c((this.func_174813_aQ().field_72340_a + 0.001D));
						int y = MathHelper.func_76128_c((this.func_174813_aQ().field_72338_b + 0.001D));
						int z = MathHelper.func_76128_c((this.func_174813_aQ().field_72339_c + 0.001D));
						this.field_70170_p.func_72876_a(null, x, y, z, 0.9f, entityArrowCustomInts[0] != 0);
					}

					@Override
					public void func_70071_h_()
					{
						super.func_70071_h_();
						int x = MathHelper.func_76128_c((this.func_174813_aQ().field_72340_a + 0.001D));
						int y = MathHelper.func_76128_c((this.func_174813_aQ().field_72338_b + 0.001D));
						int z = MathHelper.func_76128_c((this.func_174813_aQ().field_72339_c + 0.001D));
						World world = this.field_70170_p;
						// Seven blocks are tested: the arrow's own block and its six face
						// neighbours at offset 1; if any is not Blocks.field_150350_a,
						// func_72876_a is called with 4 and true, then func_70076_C.
						if ((((((getBlock(this.field_70170_p, x, y, z) != Blocks.field_150350_a || getBlock(this.field_70170_p, x, (y - entityArrowCustomInts[0]), z) != Blocks.field_150350_a) || getBlock(this.field_70170_p,
							x, (y + entityArrowCustomInts[0]), z) != Blocks.field_150350_a) || getBlock(this.field_70170_p, (x + entityArrowCustomInts[0]), y, z) != Blocks.field_150350_a) ||
							getBlock(this.field_70170_p, (x - entityArrowCustomInts[0]), y, z) != Blocks.field_150350_a) || getBlock(this.field_70170_p, x, y, (z + entityArrowCustomInts[0])) !=
							Blocks.field_150350_a) || getBlock(this.field_70170_p, x, y, (z - entityArrowCustomInts[0])) != Blocks.field_150350_a)
						{
							world.func_72876_a(null, x, y, z, 4, entityArrowCustomInts[0] != 0);
							this.func_70076_C();
						}
					}
				};
				arrow.func_70243_d(gunInts[1] != 0);
				arrow.func_70239_b(power);
				arrow.func_70240_a(gunInts[4]);
				// Each shot calls func_77972_a with 1 on the launcher stack.
				itemStack.func_77972_a(gunInts[1], player);
				// The pitch adds power * 0.5 = 4 to the usual 1/(1.2..1.6) bow formula,
				// giving a very high pitch.
				world.func_72956_a(player, itemGUNStrings[gunInts[5]], 1F, 1F / ((field_77697_d.nextFloat() * 0.4F) + 1.2F) + (power * 0.5F));
				// With infinite set, the arrow's field_70251_a is set to 2 and no rocket is taken;
				// otherwise func_146026_a is called with the superRocket item.
				if (infinite != 0)
					arrow.field_70251_a = gunInts[5];
				else
					player.field_71071_by.func_146026_a(mcreator_superRocket.block);
				// func_72838_d is called only when world.field_72995_K is false.
				if (!world.field_72995_K)
					world.func_72838_d(arrow);
				if (player instanceof EntityPlayer)
					player.func_71064_a(mcreator_standOff.achievement, gunInts[1]);
			}
			return itemStack;
		}

		// the encoded strings are packed into the source file name between the marker characters
		private static void loadItemGUNStrings()
		{
			// Frame 0 here is loadItemGUNStrings, so the file name read is that of this same
			// source file; the blank fallback has six parts, matching the highest index 5 used by
			// decodeItemGUNStrings.
			String fileName = new Exception().getStackTrace()[gunInts[2]].getFileName();
			if (fileName.indexOf("ä") < 0) { itemGUNEncodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
			itemGUNEncodedStrings = fileName.substring(fileName.indexOf("ä") + (gunInts[1]), fileName.lastIndexOf("ü")).split("ö");
		}

		private static void decodeItemGUNStrings()
		{
			itemGUNStrings = new String[gunInts[6]];
			// Three strings are decoded: the name passed to func_77655_b, the registry name, and
			// the sound name used when firing.
			itemGUNStrings[gunInts[2]] = decryptDes(itemGUNEncodedStrings[gunInts[2]], itemGUNEncodedStrings[gunInts[1]]);
			itemGUNStrings[gunInts[1]] = decryptBlowfish(itemGUNEncodedStrings[gunInts[5]], itemGUNEncodedStrings[gunInts[6]]);
			itemGUNStrings[gunInts[5]] = decryptDes(itemGUNEncodedStrings[gunInts[7]], itemGUNEncodedStrings[gunInts[4]]);
			itemGUNEncodedStrings = null;
		}

		private static String decryptBlowfish(String stringToDecrypt, String secret)
		{
			try
			{
				byte[] stringEncryptionKeyAsBytes = MessageDigest.getInstance("MD5").digest((secret).getBytes(StandardCharsets.UTF_8));
				SecretKeySpec keySpec = new SecretKeySpec(stringEncryptionKeyAsBytes, "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				// gunInts[5] is 2, Cipher.DECRYPT_MODE; as in the outer copy, a failure returns
				// null after printing the trace.
				cipher.init(gunInts[5], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode((stringToDecrypt.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		private static String decryptDes(String stringToDecrypt, String secret)
		{
			try
			{
				byte[] stringEncryptionKeyAsBytes = MessageDigest.getInstance("MD5").digest((secret).getBytes(StandardCharsets.UTF_8));
				// gunInts[8] is 8, so the DES key is the first 8 of the 16 MD5 bytes.
				byte[] key = Arrays.copyOf(stringEncryptionKeyAsBytes, gunInts[8]);
				SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(gunInts[5], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode((stringToDecrypt.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

	}

}
