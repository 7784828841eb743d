/*
 * Defines a mob that extends EntityZombie, the mob's client renderer, and its Forge registration:
 * global and mod ids, a spawn egg, spawn entries and a dungeon mob weight. The outer class, the
 * renderer and the entity each have their own constant table and a static initializer. Each
 * initializer fills its table, splits the source file name between the "ä" and "ü" markers into
 * "ö"-separated parts, and decrypts pairs of parts (text, key) into a name array before dropping
 * the raw parts. preInit uses the entity names, the renderer's texture lookup uses its decrypted
 * path, and the entity's sound overrides use its sound names.
 */
package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class mcreator_assassin {
	
	/**
	 * Starts at intConstants[0], which is 0, and preInit overwrites it with the id it finds; that
	 * one id then keys the global registration, the mod registration and the egg table entry.
	 */
	public static int mobid = 0;
	/**
	 * Passed to registerModEntity as the mod object; nothing in this class assigns it.
	 */
	public Object instance;
	/**
	 * Three decrypted names: index 0 goes to the global registration, index 1 to the mod
	 * registration and index 2 to the dungeon mob entry.
	 */
	private static String[] entityNames;
	/**
	 * Raw parts from the file name, in (ciphertext, key) pairs; set to null once initEntityNames
	 * has used them.
	 */
	private static String[] encryptedStrings;
	/**
	 * Index table used throughout, with worked values such as [0]=0, [1]=1, [2]=64, [7]=2, [9]=3
	 * and [12]=8.
	 */
	private static int[] intConstants;
	
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	// Static
	////////////////////////////////////////////////////
	static {
		// Has to run first, because both later steps index intConstants and would otherwise read a
		// null array.
		initIntConstants();
		loadStringData();
		// Runs after loadStringData because it reads encryptedStrings and then discards them.
		initEntityNames();
		
		mobid=intConstants[0];
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	// Private
	////////////////////////////////////////////////////
	
	private static void initEntityNames(){
		// intConstants[9] is 3, so there are three names; the part pairs used are 0/1, 2/3 (since
		// [7]=2 and [9]=3) and 4/5 (since [10]=4 and [11]=5).
		entityNames = new String[intConstants[9]];
		entityNames[intConstants[0]] = decryptBlowfish(encryptedStrings[intConstants[0]], encryptedStrings[intConstants[1]]);
		entityNames[intConstants[1]] = decryptDes(encryptedStrings[intConstants[7]], encryptedStrings[intConstants[9]]);
		entityNames[intConstants[7]] = decryptBlowfish(encryptedStrings[intConstants[10]], encryptedStrings[intConstants[11]]);
		
		// After this, any further read of encryptedStrings would fail.
		encryptedStrings = null;
	}
	
	// The encrypted strings and their keys are carried in the source file name, between the "ä" and "ü" markers
	private static void loadStringData() {
		// This takes the source file name recorded in the stack trace. A name without the
		// markers gives every part blank.
		String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
		if (fileName.indexOf("ä") < 0) { encryptedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
		// intConstants[1] is 1, which skips the single "ä" character; the end is the last "ü" in
		// the name.
		String baseName = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü"));
		// String.split drops trailing empty parts, so a blank final part makes the array shorter.
		encryptedStrings = baseName.split("ö");
	}
	
	@SuppressWarnings("unused")
	private static String decryptBlowfish(String strToDecrypt, String secret) {
		try {
			// The key is the whole 16-byte MD5 digest of the UTF-8 secret.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			// The input is Base64 text, and the decrypted bytes are read as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64, a wrong key or bad padding, prints the trace and
			// falls through to return null, so a caller can receive a null name.
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // DES takes an 8-byte key, so the MD5 digest is cut to its first intConstants[12] = 8
            // bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
	private static void initIntConstants() {
		intConstants = new int[13];
		// 0xf6^0xc1 and 0x57^0x60 are both 0x37, so this is 0x37 & ~0x37 = 0.
		intConstants[0] = (0xf6 ^ 0xc1) & ~(0x57 ^ 0x60);
		intConstants[1] = "a".length();
		// 1 << (3 << 1) = 1 << 6 = 64.
		intConstants[2] = " ".length() << ("   ".length() << " ".length());
		// In the low 12 bits, 0xfb7 & ~0xc84 = 0x333, so this is 0x333333 << 2 = 0xcccccc.
		intConstants[3] = (~0xc84 & 0x333fb7) << (" ".length() << " ".length());
		// 0x7f7f & ~0x4c4c = 0x3333, which gives 0x333333.
		intConstants[4] = ~0x4c4c & 0x337f7f;
		// 0x13 ^ 0x36 = 0x25 = 37.
		intConstants[5] = 0x13 ^ 0x36;
		// 0x48 ^ 0x7b = 0x33 = 51.
		intConstants[6] = 0x48 ^ 0x7b;
		intConstants[7] = "a".length() << "a".length();
		// Shift binds tighter than xor, and addition binds tighter than shift, so this is (0x59 <<
		// 1) ^ 159 = 178 ^ 159 = 45, and then 45 << 2 = 180.
		intConstants[8] = ((0x6f ^ 0x36) << " ".length() ^ 15 + 43 - -28 + 73) << (" ".length() << " ".length());
		intConstants[9] = "   ".length();
		intConstants[10] = "a".length() << "a".length() << "a".length();
		intConstants[11] = 0x2f ^ 0x2a;
		// 1 << 3 = 8.
		intConstants[12] = "a".length() << "   ".length();
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	// Public
	////////////////////////////////////////////////////
	
	@SuppressWarnings("unchecked")
	public void load(FMLInitializationEvent event) {
		// The renderer has its own static tables. They are filled the first time this anonymous
		// class is loaded, not when load is called. Only the client has renderers.
		if (event.getSide() == Side.CLIENT)
		RenderingRegistry.registerEntityRenderingHandler(mcreator_assassin.Entityassassin.class,
				new RenderBiped(Minecraft.func_71410_x().func_175598_ae(), new ModelBiped(), 0.0F, 0.0F) {
					// Holds one decrypted texture path, which is returned for every entity.
					private static String[] textures;
					private static String[] encryptedTextures;
					// A table separate from the outer one, with [0]=0, [1]=1, [2]=8 and [3]=2.
					private static int[] intConstants;
					
					
					
					//////////////////////////////////////////////////////////////////////////////////////////
					// Static
					////////////////////////////////////////////////////
					static {
						// Follows the same order as the outer initializer: constants first, then
						// raw parts, then decryption.
						initIntConstants();
						loadTextureData();
						initTextures();
					}
					
					
					//////////////////////////////////////////////////////////////////////////////////////////
					// Public
					////////////////////////////////////////////////////
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						// Builds a new ResourceLocation from textures[0] on each call and does not
						// read the entity argument.
						return new ResourceLocation(textures[intConstants[0]]);
					}
					
					
					
					//////////////////////////////////////////////////////////////////////////////////////////
					// Private
					////////////////////////////////////////////////////
					private static void initTextures() {
						textures = new String[intConstants[1]];
						// Decrypts part 0 with part 1 as the key; the fallback list has exactly
						// these two blanks.
						textures[intConstants[0]] = decryptDesString(encryptedTextures[intConstants[0]], encryptedTextures[intConstants[1]]);
						
						encryptedTextures = null;
					}
					
					private static void loadTextureData() {
						// Frame 0 is this method, so the name is that of the source file holding
						// the anonymous class.
						String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
						if (fileName.indexOf("ä") < 0) { encryptedTextures = Collections.nCopies(2, "").toArray(new String[0]); return; }
						String baseName = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü"));
						encryptedTextures = baseName.split("ö");
					}
					
					private static String decryptDesString(String strToDecrypt, String secret) {
						try {
							// Here intConstants[2] is 8, which trims the MD5 digest to a DES key.
							SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
							Cipher cipher = Cipher.getInstance("DES");
							cipher.init(Cipher.DECRYPT_MODE, secretKey);
							return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
					
					private static void initIntConstants() {
						intConstants = new int[4];
						// 0x3f^0x32 and 0xaa^0xa7 are both 0x0d, so the result is 0.
						intConstants[0] = (0x3f ^ 0x32) & ~(0xaa ^ 0xa7);
						intConstants[1] = "a".length();
						intConstants[2] = " ".length() << "   ".length();
						intConstants[3] = "a".length() << "a".length();
					}
				});
	}
	
	
	/**
	 * Empty, so it adds nothing to any chunk.
	 */
	@SuppressWarnings("unused")
	public void generateNether(World world, Random random, int chunkX, int chunkZ) {
	}
	
	
	@SuppressWarnings("unused")
	public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
	}
	
	@SuppressWarnings("unused")
	public int addFuel(ItemStack fuel) {
		// Returns 0 for every stack without reading the argument.
		return intConstants[0];
	}
	
	
	@SideOnly(Side.CLIENT)
	public void registerRenderers() {
	}
	
	
	public static class Entityassassin extends EntityZombie {
		/**
		 * Keeps the world that was passed to the constructor.
		 */
		World world = null;
		
		
		/**
		 * Three sound names, filled once when the class loads and returned by the three sound
		 * overrides.
		 */
		private static String[] soundNames;
		private static String[] encryptedSoundNames;
		/**
		 * The entity's table holds [0]=5, [1]=1, [2]=0, [3]=3, [4]=4, [5]=2 and [6]=8.
		 */
		private static int[] intConstants;
		
		
		
		
		
		//////////////////////////////////////////////////////////////////////////////////////////
		// Static
		////////////////////////////////////////////////////
		static {
			initIntConstants();
			loadSoundData();
			initSoundNames();
		}
		
		
		
		
		
		//////////////////////////////////////////////////////////////////////////////////////////
		// Public
		////////////////////////////////////////////////////
		public Entityassassin(World par1World) {
			super(par1World);
			this.world = par1World;
			// Set to intConstants[0], which is 5.
			this.field_70728_aV = intConstants[0];
			// intConstants[1] is 1, so this flag is true; the same "!= 0" idiom turns 1 into true
			// and 0 into false below.
			this.field_70178_ae = intConstants[1] != 0;
			this.addRandomArmor();
			// intConstants[2] is 0, so this passes false.
			this.func_94061_f(intConstants[2] != 0);
			// The first argument is the priority: 5 for wandering and 3 for each of the other two
			// tasks.
			this.field_70714_bg.func_75776_a(intConstants[0], new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(intConstants[3], new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(intConstants[3], new EntityAISwimming(this));
		}
		
		public boolean hasCustomNameTag() {
			// Returns true whatever name is set.
			return intConstants[1] != 0;
		}
		
		protected void addRandomArmor() {
			// Slots 0, 4 and 3 each get their own new stack of the same item, so the slots share
			// no stack.
			this.func_70062_b(intConstants[2], new ItemStack(Items.field_151040_l));
			this.func_70062_b(intConstants[4], new ItemStack(Items.field_151040_l));
			this.func_70062_b(intConstants[3], new ItemStack(Items.field_151040_l));
		}
		
		protected void dropRareDrop(int par1) {
			// Ignores par1 and drops one of the item.
			this.func_145779_a(Items.field_151016_H, intConstants[1]);
		}
		
		@Override
		protected Item func_146068_u() {
			// Builds a stack only to read its item back.
			return (new ItemStack(Items.field_151042_j)).func_77973_b();
		}
		
		@Override
		protected String func_70639_aQ() {
			// The three sound overrides read indices 0, 1 and 2; a null left by a failed decrypt
			// is returned unchanged.
			return soundNames[intConstants[2]];
		}
		
		@Override
		protected String func_70621_aR() {
			return soundNames[intConstants[1]];
		}
		
		@Override
		protected String func_70673_aS() {
			return soundNames[intConstants[5]];
		}
		@Override
		public void func_70077_a(EntityLightningBolt par1EntityLightningBolt) {
			// Only defers to the superclass.
			super.func_70077_a(par1EntityLightningBolt);
		}
		@Override
		public void func_180430_e(float par1, float par2) {
			super.func_180430_e(par1, par2);
		}
		
		@Override
		public void func_70645_a(DamageSource par1DamageSource) {
			// entity is the killer, the damage source's entity; a player earns the achievement.
			super.func_70645_a(par1DamageSource);
			{
				Entity entity = par1DamageSource.func_76346_g();
				if (entity instanceof EntityPlayer) {
					((EntityPlayer) entity).func_71064_a(mcreator_assasin.achievement, intConstants[1]);
				}
			}
		}
		
		@Override
		public boolean func_70085_c(EntityPlayer par1EntityPlayer) {
			super.func_70085_c(par1EntityPlayer);
			{
				// The superclass result is discarded, and this returns true.
				return intConstants[1] != 0;
			}
		}
		
		@Override
		protected float func_70599_aP() {
			// Returns the same value whatever the entity's state.
			return 1.0F;
		}
		
		
		
		
		
		//////////////////////////////////////////////////////////////////////////////////////////
		// Private
		////////////////////////////////////////////////////
		private static void initSoundNames() {
			// Makes 3 entries from the part pairs 0/1 (xor), 2/3 (DES) and 4/5 (Blowfish), using
			// [2]=0, [1]=1, [5]=2, [3]=3, [4]=4 and [0]=5.
			soundNames = new String[intConstants[3]];
			soundNames[intConstants[2]] = decodeXorSound(encryptedSoundNames[intConstants[2]], encryptedSoundNames[intConstants[1]]);
			soundNames[intConstants[1]] = decryptDesString(encryptedSoundNames[intConstants[5]], encryptedSoundNames[intConstants[3]]);
			soundNames[intConstants[5]] = decryptBlowfishString(encryptedSoundNames[intConstants[4]], encryptedSoundNames[intConstants[0]]);
			encryptedSoundNames = null;
		}
		
		private static void loadSoundData() {
			// intConstants[2] is 0, so this reads the current frame.
			String fileName = new Exception().getStackTrace()[intConstants[2]].getFileName();
			if (fileName.indexOf("ä") < 0) { encryptedSoundNames = Collections.nCopies(6, "").toArray(new String[0]); return; }
			String baseName = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü"));
			encryptedSoundNames = baseName.split("ö");
		}
		
		private static String decodeXorSound(String encryptedString, String key) {
			// The Base64 is decoded and read as UTF-8 first, so the xor works on chars rather than
			// raw bytes.
			encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder decrypted = new StringBuilder();
            // i starts at intConstants[2] = 0, and j wraps over the key, so with a 3-char key the
            // char at index 4 is xored with key char 4 % 3 = 1. A non-empty text with an empty key
            // throws ArithmeticException from % 0.
            for (int i = intConstants[2], j = 0; i < encryptedString.toCharArray().length; i++, j++)
            {
                decrypted.append((char) (encryptedString.toCharArray()[i] ^ key.toCharArray()[j % key.toCharArray().length]));
            }
            return decrypted.toString();
		}
		
		
		@SuppressWarnings("unused")
		private static String decryptBlowfishString(String strToDecrypt, String secret) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		private static String decryptDesString(String strToDecrypt, String secret) {
			try {
				// The DES key is the first intConstants[6] = 8 bytes of the MD5 digest.
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		
		private static void initIntConstants() {
			intConstants = new int[7];
			// Xor ranks below shift, so this is 0 ^ (3 << 3) ^ 0xb7 ^ 0xaa = 24 ^ 0x1d = 5.
			intConstants[0] = 0x0000000000000000 ^ "   ".length() << "   ".length() ^ 0xb7 ^ 0xaa;
			intConstants[1] = "a".length();
			// Both xors give 0x15, so this is 0x2a & ~0x2a = 0.
			intConstants[2] = (0x5f ^ 0x4a) << " ".length() & ~((0x64 ^ 0x71) << " ".length());
			intConstants[3] = "   ".length();
			// 1 << (0 ^ (1 << 1)) = 1 << 2 = 4.
			intConstants[4] = "a".length() << (0x00000000000000 ^ "a".length() << "a".length());
			intConstants[5] = "a".length() << "a".length();
			intConstants[6] = "a".length() << "   ".length();
		}
	}
	
	
	public void serverLoad(FMLServerStartingEvent event) {
	}
	
	
	@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
	public void preInit(FMLPreInitializationEvent event) {
		// Replaces the static mobid before any of the registrations below use it.
		mobid = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(mcreator_assassin.Entityassassin.class, entityNames[intConstants[0]], mobid);
		// Uses entityNames[1]; the last three arguments are 64, 1 and true.
		EntityRegistry.registerModEntity(mcreator_assassin.Entityassassin.class, entityNames[intConstants[1]], mobid, instance,
				intConstants[2], intConstants[1], intConstants[1] != 0);
		// The egg colours come from intConstants[3] and [4], which are 0xcccccc and 0x333333.
		EntityList.field_75627_a.put(mobid, new EntityList.EntityEggInfo(mobid, intConstants[3], intConstants[4]));
		// Adds the spawn with weight 37 and a group size of 1 to 51, as a monster, in every biome
		// that clean keeps.
		EntityRegistry.addSpawn(mcreator_assassin.Entityassassin.class, intConstants[5], intConstants[1], intConstants[6], EnumCreatureType.MONSTER,
				clean(BiomeGenBase.func_150565_n()));
		// Uses entityNames[2] with weight 180.
		DungeonHooks.addDungeonMob(entityNames[intConstants[7]], intConstants[8]);
	}
	
	
	public static BiomeGenBase[] clean(BiomeGenBase[] biomes) {
	    // Arrays.asList returns a fixed-size list that would reject removal, so the biomes are
	    // copied into an ArrayList first.
	    List<BiomeGenBase> list = new ArrayList<BiomeGenBase>(Arrays.asList(biomes));
	    // Removes every null, not just the first, so [a, null, b, null] becomes [a, b].
	    list.removeAll(Collections.singleton(null));
	    // Returns a new array sized to the remaining biomes, so an all-null input gives an empty
	    // array.
	    return list.toArray(new BiomeGenBase[list.size()]);
	}
}
