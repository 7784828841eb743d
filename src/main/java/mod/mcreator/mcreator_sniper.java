/*
 * Defines a sniper item and its bullet entity, wired into the Forge mod lifecycle. The static
 * setup runs in a fixed order. It first builds an int table that supplies most indexes and small
 * values. It then splits encoded pieces out of the source file name reported by a stack trace and
 * decodes them with XOR, Blowfish or DES into decodedStrings. Last, it creates the item. preInit
 * registers the bullet entity, and load registers client rendering plus an 11-slot shaped recipe.
 * The nested item class repeats the same decoding with its own tables and fires a custom arrow
 * that removes itself next to any non-air block.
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

public class mcreator_sniper {

	/**
	 * Set once by the static block to the single ItemgGUN instance; the model registration and the
	 * recipe both refer to it.
	 */
	public static Item block;
	public static Object instance;
	
		//initialisation of all private field 
		private static String[] decodedStrings;
		/**
		 * Pieces split from the file name; they are needed only until decodeStrings has read them,
		 * after which the field is nulled.
		 */
		private static String[] encodedStrings;
		/**
		 * Index table read by every other static step, so initConstants has to run before the
		 * loaders and decoders.
		 */
		private static  int[] constants;
		
		
		static {
			// Order matters: loading reads constants, decoding needs the loaded pieces, and the
			// item is built only after the names exist.
			initConstants();
			loadEncodedStrings();
			decodeStrings();
			
			// First use of ItemgGUN runs its own static block, which decodes the item's names
			// before its constructor registers it.
			block = new ItemgGUN();
		}
		/**
		 * The model and entity renderer are registered only on the client side, while the recipe
		 * is added on every side.
		 */
		public void load(FMLInitializationEvent event) {
			
			// to render point 
			if (event.getSide() == Side.CLIENT)
				
				 //register the render item.
				Minecraft.func_71410_x().func_175599_af().func_175037_a()
						.func_178086_a(block, constants[0], new ModelResourceLocation(decodedStrings[constants[0]], decodedStrings[constants[1]]));
			
			//for entity bullet render
			if (event.getSide() == Side.CLIENT)
				
				 //entity-render-for-GUN-Bullet.
				RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class,
						new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), Items.field_179562_cC,
								Minecraft.func_71410_x().func_175599_af()));
			//Recipe
			ItemStack stack = new ItemStack(block, 1);
			// constants[2] is 11. Slots 0 to 2 hold pattern rows decodedStrings[2], [3] and [4].
			// They are followed by key/ingredient pairs built from chars 51, 52, 53 and 55: '3'
			// with the barrel, '4' with the cock, '5' with the stock and '7' with the trigger.
			Object[] recipe = new Object[constants[2]];
			recipe[constants[0]] = decodedStrings[constants[3]];
			recipe[constants[1]] = decodedStrings[constants[4]];
			recipe[constants[3]] = decodedStrings[constants[5]];
			recipe[constants[4]] = (char) constants[6];
			recipe[constants[5]] = new ItemStack(mcreator_sniperBarrel.block, 1);
			recipe[constants[7]] = (char) constants[8];
			recipe[constants[9]] = new ItemStack(mcreator_cock.block, 1);
			recipe[constants[10]] = (char) constants[11];
			recipe[constants[12]] = new ItemStack(mcreator_stock.block, 1);
			recipe[constants[13]] = (char) constants[14];
			recipe[constants[15]] = new ItemStack(mcreator_trigger.block, 1);
			GameRegistry.addRecipe(stack, recipe);
		}	
	public void serverLoad(FMLServerStartingEvent event) {
		
	}
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
		
	}
	/**
	 * Returns constants[0], which is 0, for any stack.
	 */
	public int addFuel(ItemStack fuel) {

		return constants[0];
	}
	public void preInit(FMLPreInitializationEvent event) {
		
		//Arrow final Enity
	
		int id = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(EntityArrowCustom.class, decodedStrings[constants[7]], id);
		// The global id is reused as the mod-local id; the trailing arguments give tracking range
		// 64 (constants[16]), update frequency 1, and velocity updates on, since 1 != 0.
		EntityRegistry.registerModEntity(EntityArrowCustom.class, decodedStrings[constants[9]], id, instance, constants[16],
				constants[1], constants[1] != 0);
	}
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}
	public void registerRenderers() {
	}

	/**
	 * Fills all seven slots (constants[10] is 7); each call pairs a text piece with a key piece,
	 * e.g. slot 0 from pieces 0 and 1, slot 6 by DES from pieces 12 and 13. A failed decryption
	 * leaves that slot null.
	 */
	private static void decodeStrings(){
		decodedStrings = new String[constants[10]];
		
		decodedStrings[constants[0]] = decryptBlowfish(encodedStrings[constants[0]], encodedStrings[constants[1]]);
		decodedStrings[constants[1]] = decryptBlowfish(encodedStrings[constants[3]], encodedStrings[constants[4]]);
		decodedStrings[constants[3]] = xorDecode(encodedStrings[constants[5]], encodedStrings[constants[7]]);
		decodedStrings[constants[4]] = xorDecode(encodedStrings[constants[9]], encodedStrings[constants[10]]);
		decodedStrings[constants[5]] = xorDecode(encodedStrings[constants[12]], encodedStrings[constants[13]]);
		decodedStrings[constants[7]] = decryptBlowfish(encodedStrings[constants[15]], encodedStrings[constants[2]]);
		decodedStrings[constants[9]] = decryptDes(encodedStrings[constants[17]], encodedStrings[constants[18]]);
		encodedStrings = null;
	}
	// the encoded strings are carried in the class's source file name
	private static void loadEncodedStrings(){
		// Frame 0 of a fresh stack trace is this method, so its file name is this class's source
		// file. The text after the first "ä" and before the last "ü" is split on "ö";
		// decodeStrings reads 14 pieces; without the markers each is blank.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		if (fileName.indexOf("ä") < 0) { encodedStrings = Collections.nCopies(14, "").toArray(new String[0]); return; }
		encodedStrings = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
	}
	/**
	 * The MD5 digest of the secret is 16 bytes, cut to the 8 (constants[12]) a DES key takes; the
	 * text is Base64-decoded, decrypted and read as UTF-8. Any exception is printed and null
	 * returned.
	 */
	private static String decryptDes(String toDecrypt, String secret) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * Base64-decodes, then XORs each char with the key, cycling from position 0; with a two-char
	 * key, chars 0, 2, 4 use key[0] and chars 1, 3, 5 use key[1]. The key must be non-empty, since
	 * the position is taken modulo its length.
	 */
	private static String xorDecode(String toDecode, String key){
		toDecode = new String(Base64.getDecoder().decode(toDecode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyAsArr = key.toCharArray();
		int keyPosition = constants[0];
		for(char c : toDecode.toCharArray()){
			sb.append((char)(c ^ keyAsArr[keyPosition % keyAsArr.length]));
			keyPosition++;
		}
		return sb.toString();
	}
	/**
	 * Uses the whole 16-byte MD5 digest as the key, unlike decryptDes; Base64, UTF-8 and
	 * null-on-failure handling are the same.
	 */
	private static String decryptBlowfish(String toDecrypt, String secret) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * Values 0 to 13 appear once each and serve as indexes, while 51, 52, 53 and 55 are recipe key
	 * chars and 64 is the tracking range.
	 */
	private static void initConstants(){
		constants = new int[19];
		
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 11;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 51;
		constants[7] = 5;
		constants[8] = 52;
		constants[9] = 6;
		constants[10] = 7;
		constants[11] = 53;
		constants[12] = 8;
		constants[13] = 9;
		constants[14] = 55;
		constants[15] = 10;
		constants[16] = 64;
		constants[17] = 12;
		constants[18] = 13;
	}
	
	 /**
	  * Registered in preInit and drawn with the snowball renderer in load; firing code adds tick
	  * and touch behaviour through an anonymous subclass.
	  */
	 public static class EntityArrowCustom extends
	  	   EntityArrow {
	  
	  	    public EntityArrowCustom(World par1World) {
	  	        super(par1World);
	  	    }
	  
	  	    public EntityArrowCustom(World par1World, EntityLivingBase par2EntityLivingBase, float par3) {
	  	        super(par1World, par2EntityLivingBase, par3);
	  	    }
	  	}

		/**
		 * Holds its own constants and string tables, filled by its static block before any
		 * constructor runs.
		 */
		static class ItemgGUN extends Item {
			
			
			//initialisation of all private field 
			private static String[] itemStrings;
			private static  int[] itemConstants;
			private static String[] encodedItemStrings;
			
			
			static {
				initItemConstants();
				loadItemEncodedStrings();
				decodeItemStrings();
			}
			
			/**
			 * itemStrings[0] names the item via func_77655_b and itemStrings[1] is the registry
			 * name; itemConstants[0] and [1] are 100 and 1.
			 */
			public ItemgGUN() {
				super();
				func_77656_e(itemConstants[0]);
				field_77777_bU = itemConstants[1];
				func_77664_n();
				func_77655_b(itemStrings[itemConstants[2]]);
				GameRegistry.registerItem(this, itemStrings[itemConstants[1]]);
				func_77637_a(CreativeTabs.field_78037_j);
			}

			/**
			 * itemConstants[3] is (0xe67 & ~0xa02) << 6, that is 0x465 << 6 = 1125 * 64 = 72000.
			 */
			public int func_77626_a(ItemStack par1ItemStack) {
				return itemConstants[3];
			}

			public EnumAction func_77661_b(ItemStack par1ItemStack) {
				return EnumAction.BOW;
			}

			public Block getBlock(World world, int x, int y, int z) {
				return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
			}

			/**
			 * useFlag is set by the player capability flag or by an enchantment level above zero.
			 * Without it, a magazine in the inventory is required. A shot with useFlag keeps the
			 * magazine and sets field_70251_a to 2, and any other shot removes one magazine. The
			 * same stack is returned in every case.
			 */
			public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entity) {

				int useFlag = 0;
				if ((entity.field_71075_bZ.field_75098_d)
						|| (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, itemstack) > 0)) {

					useFlag = itemConstants[1];
				}
				if ((useFlag != 0) || (entity.field_71071_by.func_146028_b(mcreator_sniperMagazine.block))) {

					float speed = 2.6F;
					EntityArrowCustom customArrow = new EntityArrowCustom(world, entity, speed * 2.0F) {
						private static int[] unit;
						static {
							initUnit();
						}

						@Override
						public void func_70100_b_(EntityPlayer player) {

							super.func_70100_b_(player);
							if ((player instanceof EntityPlayer)) {
								// Each touch by a player increases the achievement counter by
								// unit[0], which is 1.
								player.func_71064_a(mcreator_standOff.achievement, unit[0]);
							}
						}

						@Override
						public void func_70071_h_() {

							super.func_70071_h_();
							// The 0.001 nudge puts a box edge lying just below a boundary into the
							// next block, e.g. 4.9995 floors to 5.
							int x = MathHelper.func_76128_c(this.func_174813_aQ().field_72340_a + 0.001D);

							int y = MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b + 0.001D);

							int z = MathHelper.func_76128_c(this.func_174813_aQ().field_72339_c + 0.001D);

							// The arrow is removed as soon as its own block or any of the six
							// neighbours offset by unit[0] is not air, so it stops on contact
							// instead of sticking.
							if ((getBlock(this.field_70170_p, x, y, z) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x, y - unit[0], z) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x, y + unit[0], z) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x + unit[0], y, z) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x - unit[0], y, z) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x, y, z + unit[0]) != Blocks.field_150350_a)
									|| (getBlock(this.field_70170_p, x, y, z - unit[0]) != Blocks.field_150350_a)) {

								func_70076_C();
							}
						}
						
						// Runs from the anonymous class's static block, so unit[0] is 1 before the
						// first tick or touch reads it.
						private static void initUnit(){
							unit=new int[1];
							unit[0]= 1;
						}
					};
					// Arguments here are true, 3.1 and itemConstants[4] = 3, and the stack is then
					// passed 1 and the player through func_77972_a.
					customArrow.func_70243_d(itemConstants[1] != 0);
					customArrow.func_70239_b(3.1D);
					customArrow.func_70240_a(itemConstants[4]);
					itemstack.func_77972_a(itemConstants[1], entity);
					// Sound name is itemStrings[2]; the pitch is 1/(r*0.4+1.2)+1.3 for random r in
					// [0,1), so it ranges from about 1.925 (r near 1) to 2.133 (r = 0).
					world.func_72956_a(entity, itemStrings[itemConstants[5]], 1.0F,
							1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + speed * 0.5F);
					if (useFlag != 0) {
						customArrow.field_70251_a = itemConstants[5];
					} else {
						entity.field_71071_by.func_146026_a(mcreator_sniperMagazine.block);
					}
					// Damage and magazine removal above happen on both sides, but the entity is
					// added only where field_72995_K is false.
					if (!world.field_72995_K) {
						world.func_72838_d(customArrow);
					}
				}
				return itemstack;
			}
			
			/**
			 * Only slots 0, 1 and 2 are filled, and loadItemEncodedStrings must have supplied at
			 * least six pieces.
			 */
			private static void decodeItemStrings(){
				// Slots 0 and 1 come from XOR pairs (0,1) and (2,3), and slot 2 from Blowfish pair
				// (4,5).
				itemStrings= new String[itemConstants[4]];
				
				itemStrings[itemConstants[2]] = ItemgGUN.xorDecode(encodedItemStrings[itemConstants[2]], encodedItemStrings[itemConstants[1]]);
				itemStrings[itemConstants[1]] = ItemgGUN.xorDecode(encodedItemStrings[itemConstants[5]], encodedItemStrings[itemConstants[4]]);
				itemStrings[itemConstants[5]]=ItemgGUN.decryptBlowfish(encodedItemStrings[itemConstants[6]], encodedItemStrings[itemConstants[7]]);
				encodedItemStrings=null;
			}
			// the encoded strings are carried in the class's source file name
			private static void loadItemEncodedStrings(){
				// itemConstants[2] works out to 0 (0xcb masked by ~0xff), so frame 0 is this
				// method in the shared source file; adding itemConstants[1] skips the one-char
				// start marker.
				String fileName=new Exception().getStackTrace()[itemConstants[2]].getFileName();
				if (fileName.indexOf("ä") < 0) { encodedItemStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
				encodedItemStrings=fileName.substring(fileName.indexOf("ä")+itemConstants[1], fileName.lastIndexOf("ü")).split("ö");		
			}
			/**
			 * Same routine as the outer decryptBlowfish; it reads no class state, so it depends on
			 * nothing but its arguments.
			 */
			private static String decryptBlowfish(String toDecrypt, String secret) {
				try {
					final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5")
							.digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
					final Cipher cipher = Cipher.getInstance("Blowfish");
					cipher.init(Cipher.DECRYPT_MODE, key);
					return new String(cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
				} catch (Exception e) {	
					e.printStackTrace();
				}
		
				return null;
			}
			/**
			 * Starts at key position itemConstants[2], which is 0, matching the outer xorDecode.
			 */
			private static String xorDecode(String toDecode, String key){
				toDecode= new String(Base64.getDecoder().decode(toDecode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
				StringBuilder sb= new StringBuilder();
				char[] keyAsArr=key.toCharArray();
				int keyPosition=itemConstants[2];
				for(char c:toDecode.toCharArray()){
					sb.append((char)(c ^ keyAsArr[keyPosition % keyAsArr.length]));
					keyPosition++;
				}
				return sb.toString();
			}
			/**
			 * Values are 100, 1, 0, 72000, 3, 2, 4 and 5; entries 1, 2 and 4 to 7 also serve as
			 * indexes into the string tables.
			 */
			private static void initItemConstants(){
				itemConstants = new int[8];
				
				itemConstants[0] = 100;
				itemConstants[1] = 1;
				itemConstants[2] = (0x10 ^0xdb )&(~0xff );
				itemConstants[3] = (~0xa02 & 0xe67 )<<6;
				itemConstants[4] = 3;
				itemConstants[5] = 1<<1;
				itemConstants[6] = 1<<1<<1;
				itemConstants[7] = 5;

				
				
			}
		
		}
}
