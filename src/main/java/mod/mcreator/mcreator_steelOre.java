/*
 * Defines a steel ore block and hooks for registering it, rendering it on the client and
 * scattering it through the overworld. A static initializer runs on first use and builds an
 * integer table, then reads encoded text from this class's recorded source file name and decodes
 * it into a string table. It then creates the single shared block, whose registry, model and
 * harvest strings come from that table. The nested block class keeps its own separate tables with
 * the same names, which hide the outer ones inside it. The event methods read the shared block, so
 * they rely on that initializer having run.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class mcreator_steelOre {
	
	public static BlockSteelOre block;

	public static Object instance;
	
	private static String[] decodedStrings;
	private static String[] encodedStrings;
	private static int[] intConstants;
	
	public void preInit(FMLPreInitializationEvent event) {
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
	}
	
	public void load(FMLInitializationEvent event) {
		if(event.getSide() == Side.CLIENT) {
			// Model registration touches the client-side game instance, so it is limited to the
			// client side; metadata 0 maps to a model location built from decoded entries 0 and 1.
			Minecraft.func_71410_x().func_175599_af().func_175037_a()
					.func_178086_a(Item.func_150898_a(block), intConstants[0], new ModelResourceLocation(decodedStrings[intConstants[0]], decodedStrings[intConstants[1]]));
		}
	}
	
	public int addFuel(ItemStack fuel) {
		// Returns 0 for any stack.
		return intConstants[0];
	}
	
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
		// Three attempts per chunk: i runs from 0 up to 3, each placing a vein of size 5.
		for(int i = intConstants[0]; i < intConstants[2]; i++) {
			// A nextInt(16) offset keeps x within the 16 columns after chunkX; for example, chunkX
			// 32 gives 32 to 47.
			int x = chunkX + random.nextInt(intConstants[3]);
			// Heights fall in 0 to 127, because nextInt(128) plus 0 never reaches 128.
			int y = random.nextInt(intConstants[4]) + intConstants[0];
			int z = chunkZ + random.nextInt(intConstants[3]);
			(new WorldGenMinable(block.func_176223_P(), intConstants[5])).func_180709_b(world, random, new BlockPos(x, y, z));
		}
	}
	
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
		 
	}
	
	public void registerRenderers() {
	}

	static class BlockSteelOre extends Block {

		/**
		 * Inside this class these read its own 4-entry table, so each int field starts at 0 and
		 * red starts false.
		 */
		int a1 = intConstants[0];
		int a2 = intConstants[0];
		int a3 = intConstants[0];
		int a4 = intConstants[0];
		int a5 = intConstants[0];
		int a6 = intConstants[0];
		boolean red = intConstants[0] != 0;

		/**
		 * These fields hide the outer class's tables, so every intConstants use in this class
		 * means the values set below: 0, 15, 1, 10.
		 */
		private static String[] decodedStrings;
		private static String[] encodedStrings;
		private static int[] intConstants;
		
		static {
			// The int table is filled first because the other two steps index into it.
			initIntTable();
			loadEncodedStrings();
			initStringTable();
		}
		
		protected BlockSteelOre() {
			super(Material.field_151578_c);
			// Registers under decoded entry 0 of this class's own table.
			GameRegistry.registerBlock(this, decodedStrings[intConstants[0]]);
		}

		@SideOnly(Side.CLIENT)
		@Override
		public EnumWorldBlockLayer func_180664_k() {
			return EnumWorldBlockLayer.SOLID;
		}

		@Override
		public int func_149738_a(World world) {
			// Returns 10, which the block-added hook below uses as its scheduling delay.
			return intConstants[3];
		}

		@Override
		public int func_149745_a(Random random) {
			// Returns 1.
			return intConstants[2];
		}

		public int isProvidingWeakPower(IBlockAccess blockAccess, BlockPos blockPos, IBlockState blockState,
				EnumFacing direction) {
			// Gives 15 when red is set and 0 otherwise; red starts false and nothing shown changes
			// it.
			if (this.red) {
				return intConstants[1];
			}
			return intConstants[0];
		}

		public int isProvidingStrongPower(IBlockAccess blockAccess, BlockPos blockPos, IBlockState blockState,
				EnumFacing direction) {
			if (this.red) {
				return intConstants[1];
			}
			return intConstants[0];
		}

		@Override
		public void func_176213_c(World world, BlockPos pos, IBlockState state) {
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			// Schedules an update for this block at its own position, 10 ticks later.
			world.func_175684_a(new BlockPos(x, y, z), this, this.func_149738_a(world));
		}

		@Override
		public boolean removedByPlayer(World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
			// instanceof also rejects a null player, so nothing is granted when no player exists.
			if (player instanceof EntityPlayer) {
				// Passes the achievement from mcreator_steel with a count of 1.
				player.func_71064_a(mcreator_steel.achievement, intConstants[2]);
			}
			return super.removedByPlayer(world, pos, player, willHarvest);
		}
		
		private static void initStringTable() {
			decodedStrings = new String[intConstants[2]];
			// Index 1 makes this xor(encoded[0], encoded[1]) into the single slot.
			decodedStrings[intConstants[0]] = xorDecode(encodedStrings[intConstants[0]], encodedStrings[intConstants[2]]);
			encodedStrings = null;
		}
		
		// The encoded strings are carried in the source file name of this class.
		private static void loadEncodedStrings() {
			// After the marker, the start moves forward by 1 to skip the marker itself.
			String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
			if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(2, "").toArray(new String[0]); return; }
			encodedStrings = fileName.substring(fileName.indexOf("ä") + intConstants[2], fileName.lastIndexOf("ü")).split("ö");
		}
		
		private static String xorDecode(String data, String key) {
			// The data is Base64-decoded before the XOR, so the key works on decoded characters.
			data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			StringBuilder sb = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = intConstants[0];
			for (char c : data.toCharArray()) {
				// The key repeats cyclically; with a 3-character key, the fifth character (index
				// 4) uses key character 1.
				sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
				keyIndex++;
			}
			return sb.toString();
		}
		
		private static void initIntTable() {
			intConstants = new int[4];
			intConstants[0] = 0;
			intConstants[1] = 15;
			intConstants[2] = 1;
			intConstants[3] = 10;
		}
		
	}

	static {
		// The int table must exist before the strings are loaded and decoded, and both tables must
		// exist before the block is built.
		initIntTable();
		loadEncodedStrings();
		initStringTable();
		// Each chained setter returns the block, which the final cast relies on; decoded entry 2
		// is passed as its name.
		block = (BlockSteelOre) new BlockSteelOre().func_149711_c(6.4f).func_149752_b(15F)
				.func_149715_a(0.0F).func_149663_c(decodedStrings[intConstants[6]]).func_149713_g(intConstants[0])
				.func_149672_a(Block.field_149769_e).func_149647_a(CreativeTabs.field_78030_b);
		// Passes bounds from 0 to 1 on each axis, a full cube.
		block.func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
		// Decoded entry 3 names the harvest tool, at level 3.
		block.setHarvestLevel(decodedStrings[intConstants[2]], intConstants[2]);
	}
	
	private static void initStringTable() {
		// Four slots, filled at indices 0, 1, 2 and 3; every encodedStrings index used below (0 to
		// 7) must exist after the split.
		decodedStrings = new String[intConstants[7]];
		// Entry 0 uses a plain XOR; entries 1 to 3 are decrypted in pairs of data and key, at
		// encoded indices 2 and 3, 4 and 5, and 6 and 7.
		decodedStrings[intConstants[0]] = xorDecode(encodedStrings[intConstants[0]], encodedStrings[intConstants[1]]);
		decodedStrings[intConstants[1]] = decryptBlowfish(encodedStrings[intConstants[6]], encodedStrings[intConstants[2]]);
		decodedStrings[intConstants[6]] = decryptBlowfish(encodedStrings[intConstants[7]], encodedStrings[intConstants[5]]);
		decodedStrings[intConstants[2]] = decryptBlowfish(encodedStrings[intConstants[8]], encodedStrings[intConstants[9]]);
		// Dropping the encoded parts leaves only the decoded table reachable.
		encodedStrings = null;
	}
	
	// The encoded strings are carried in the source file name of this class.
	private static void loadEncodedStrings() {
		// Frame 0 is this method itself, so the file name read is the one recorded for this class;
		// if it lacks the markers, every part is blank.
		String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
		// Eight blank parts keep indices 0 to 7 valid when the marker is absent.
		if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(8, "").toArray(new String[0]); return; }
		// The text runs from just after the first "ä" up to the last "ü" and is split on "ö" into
		// data and key parts.
		encodedStrings = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü")).split("ö");
	}
	
	private static String decryptBlowfish(String data, String key) {
		try {
			// The key is the 16-byte MD5 digest of the key text, so a key of any length produces a
			// fixed-size Blowfish key.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// The value 2 is Cipher.DECRYPT_MODE.
			cipher.init(intConstants[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as bad Base64 or bad padding, yields null, and the caller stores
			// that null in the table.
			return null;
		}
	}
	
	private static String xorDecode(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		for (char c : data.toCharArray()) {
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return sb.toString();
	}
	
	private static void initIntTable() {
		// Ten slots; index 6 (value 2) also serves as the decrypt mode and index 7 (value 4) as
		// the string table size.
		intConstants = new int[10];
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 3;
		intConstants[3] = 16;
		intConstants[4] = 128;
		intConstants[5] = 5;
		intConstants[6] = 2;
		intConstants[7] = 4;
		intConstants[8] = 6;
		intConstants[9] = 7;
	}

}
