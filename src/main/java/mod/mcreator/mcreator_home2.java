package mod.mcreator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Same layout as mcreator_home, but the command moves the sender instead.
 */
public class mcreator_home2
{

	public static Object instance;

	public mcreator_home2()
	{
	}

	public void load(FMLInitializationEvent event)
	{
	}

	public void serverLoad(FMLServerStartingEvent event)
	{
		event.registerServerCommand(new Commandhome2());
	}

	public void preInit(FMLPreInitializationEvent event)
	{
	}

	static
	{
		// Runs once at class load, before addFuel can read fuelValues.
		initFuelValues();
	}

	/**
	 * texts holds the name at 0, the usage at 1 and the reply at 2.
	 */
	class Commandhome2 implements ICommand
	{

		public boolean isUsernameIndex(int index)
		{
			return constants[0] != 0;
		}

		@Override
		public boolean func_71519_b(ICommandSender ies)
		{
			return constants[1] != 0;
		}

		@Override
		public List func_71514_a()
		{
			return new ArrayList();
		}

		public List addTabCompletionOptions(ICommandSender ies, String[] args)
		{
			return new ArrayList();
		}

		@Override
		public List func_180525_a(ICommandSender ies, String args[], BlockPos pos)
		{
			return new ArrayList();
		}

		@Override
		public boolean func_82358_a(String[] astring, int i)
		{
			return constants[1] != 0;
		}

		@Override
		public String func_71517_b()
		{
			// compareTo orders commands by this name, so a null entry makes sorting throw.
			return texts[constants[0]];
		}

		@Override
		public String func_71518_a(ICommandSender ies)
		{
			return texts[constants[1]];
		}

		@Override
		public void func_71515_b(ICommandSender ies, String[] args) throws CommandException
		{
			// The target is the sender's own block position, read before the world lookup.
			int x = ies.func_180425_c().func_177958_n();
			int y = ies.func_180425_c().func_177956_o();
			int z = ies.func_180425_c().func_177952_p();
			EntityPlayer entity = CommandBase.func_71521_c(ies);
			World _world = null;
			WorldServer[] worlds = MinecraftServer.func_71276_C().field_71305_c;
			for (WorldServer world : worlds)
			{
				// If several worlds match, the last one wins; with no match, worlds[0] is used.
				if (world.field_73011_w.func_177502_q() == entity.field_70170_p.field_73011_w.func_177502_q())
					_world = world;
			}
			if (_world == null)
				_world = worlds[constants[0]];
			ies.func_145747_a(new ChatComponentText(texts[constants[2]]));

			if (entity instanceof EntityPlayer)
				entity.func_70634_a(x, y, z);
		}

		@Override
		public int compareTo(ICommand o)
		{
			return this.func_71517_b().compareTo(o.func_71517_b());
		}

		// Encryption start

		private static String[] texts;

		private static String[] encrypted_data;

		private static int[] constants;

		static
		{
			// Both later steps read constants, and decodeTexts needs encrypted_data to be set.
			initConstants();
			splitSourceName();
			decodeTexts();
		}

		private static void decodeTexts()
		{
			texts = new String[constants[3]];
			texts[constants[0]] = blowfishDecrypt(encrypted_data[constants[0]],
					encrypted_data[constants[1]]);
			// The name and the usage both use Blowfish; the reply is XORed with part 5.
			texts[constants[1]] = blowfishDecrypt(encrypted_data[constants[2]],
					encrypted_data[constants[3]]);
			texts[constants[2]] = xorDecode(encrypted_data[constants[4]], encrypted_data[constants[5]]);
			// Released after use, so a second call to decodeTexts would fail on the null array.
			encrypted_data = null;
		}

		// The encoded strings are kept in the source file name between 'ä' and 'ü', separated by 'ö'
		private static void splitSourceName()
		{
			// Frame 0 is this method, so this is the declaring file's name.
			String sourceFile = new Exception().getStackTrace()[constants[0]].getFileName();
			// Six empty parts keep indices 0 to 5 in range when the marker is absent.
			if (sourceFile.indexOf("ä") < 0) { encrypted_data = Collections.nCopies(6, "").toArray(new String[0]); return; }
			// Drops the 'ä'; fewer than six 'ö'-separated parts makes decodeTexts throw.
			sourceFile = sourceFile.substring(sourceFile.indexOf("ä") + constants[1], sourceFile.lastIndexOf("ü"));
			encrypted_data = sourceFile.split("ö");
		}

		private static String xorDecode(String data, String key)
		{
			// The key cycles by position; an empty key throws on the modulo.
			data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

			StringBuilder xorOut = new StringBuilder();
			char[] keyArr = key.toCharArray();
			int cur = 0;
			for (char c : data.toCharArray())
				xorOut.append((char) (c ^ keyArr[cur++ % keyArr.length]));
			return xorOut.toString();
		}

		private static String blowfishDecrypt(final String data, String secret)
		{
			try
			{
				// Uses the 16-byte MD5 of secret as the key; any failure prints the trace and
				// returns null.
				SecretKeySpec key = new SecretKeySpec(
						MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, key);
				return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			}
			catch (Exception err)
			{
				err.printStackTrace();
			}
			return null;
		}

		@SuppressWarnings("unused")
		private static void initConstants()
		{
			constants = new int[6];
			// Both shift amounts work out to 5, so this is 96 & ~96 = 0.
			constants[0] = (1 + 1 + 1) << (150 + 111 - 93 + 15 ^ (0x6b ^ 0x32) << (1 << 0)) & ((1 + 1 + 1) << ((5 ^ 0x30) << (1 << 0) ^ (0x10 ^ 0x7f)) ^ -(1 << 0));
			constants[1] = 1;
			constants[2] = (1 << 1);
			constants[3] = (1 << 1) + 1;
			constants[4] = 1 << (1 << 1);
			constants[5] = (0x22 ^ 0x27);
		}
	}

	private static int[] fuelValues;

	private static void initFuelValues()
	{
		fuelValues = new int[1];

		// fuel values
		fuelValues[0] = (0xda ^ 0x9d) & ~(0x35 ^ 0x72);
	}

	public void generateNether(World world, Random random, int cx, int cz)
	{
	}

	public void generateSurface(World world, Random random, int chunkX, int chunkZ)
	{
	}

	public int addFuel(ItemStack fuel)
	{
		// fuelValues[0] is 0x47 & ~0x47 = 0 for every item.
		return fuelValues[0];
	}

	public void registerRenderers()
	{

	}

}
