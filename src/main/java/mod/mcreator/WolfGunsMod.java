/*
 * Registers a Forge game mod and passes each lifecycle callback on to 35 element objects, held in
 * the fields mcreator_0 to mcreator_34. Forge calls preInit, then load, then serverLoad. The same
 * object is also the fuel handler and world generator that load registers, so fuel lookups and
 * chunk generation reach the same elements. A static initialiser runs before any of this. It fills
 * an int table of small constants, reads ciphertext and key strings from the class's own source
 * file name, and decrypts three strings with DES or Blowfish. From those strings it sets VERSION,
 * MODID and the model domain used on the client.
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

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.IFuelHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The annotation carries literal id and version strings. The MODID and VERSION fields below are
 * separate values, filled from decrypted text when the class initialises, and nothing in this
 * class ties the two together.
 */
@Mod(modid = "WolfGunsMod", version = "3.0.0", acceptedMinecraftVersions = "[1.8.9]")
public class WolfGunsMod implements IFuelHandler, IWorldGenerator {
	/**
	 * Assigned only in the static block. It is null if its decryption failed.
	 */
	public static final String MODID;
	/**
	 * Assigned only in the static block. It is null if the Blowfish decryption failed.
	 */
	public static final String VERSION;
	/**
	 * FML fills this with an instance of the client class or the server class named here,
	 * depending on the side. preInit calls its registerRenderers as its last step.
	 */
	@SidedProxy(clientSide = "mod.mcreator.ClientProxyWolfGunsMod", serverSide = "mod.mcreator.CommonProxyWolfGunsMod")
	public static CommonProxyWolfGunsMod proxy;
	/**
	 * FML fills this with the mod object before preInit runs. preInit then copies it into every
	 * element so their own code can reach the mod.
	 */
	@Mod.Instance("WolfGunsMod")
	public static WolfGunsMod instance;

    /**
     * Each element is built together with the mod object, before any lifecycle event. The index in
     * the field name sets the order in which every method below visits the elements. getBurnTime
     * relies on that order to decide whose answer wins.
     */
    mcreator_pistolBullet mcreator_0 = new mcreator_pistolBullet();
    mcreator_pistol mcreator_1 = new mcreator_pistol();
    mcreator_magazine1 mcreator_2 = new mcreator_magazine1();
    mcreator_sniperMagazine mcreator_3 = new mcreator_sniperMagazine();
    mcreator_sniper mcreator_4 = new mcreator_sniper();
    mcreator_pistolBarrel mcreator_5 = new mcreator_pistolBarrel();
    mcreator_longBarrel mcreator_6 = new mcreator_longBarrel();
    mcreator_sniperBarrel mcreator_7 = new mcreator_sniperBarrel();
    mcreator_stock mcreator_8 = new mcreator_stock();
    mcreator_cock mcreator_9 = new mcreator_cock();
    mcreator_trigger mcreator_10 = new mcreator_trigger();
    mcreator_machineGun mcreator_11 = new mcreator_machineGun();
    mcreator_standOff mcreator_12 = new mcreator_standOff();
    mcreator_vest mcreator_13 = new mcreator_vest();
    mcreator_steelIngot mcreator_14 = new mcreator_steelIngot();
    mcreator_steelOre mcreator_15 = new mcreator_steelOre();
    mcreator_steelSword mcreator_16 = new mcreator_steelSword();
    mcreator_steelPick mcreator_17 = new mcreator_steelPick();
    mcreator_steelAxe mcreator_18 = new mcreator_steelAxe();
    mcreator_steelShovel mcreator_19 = new mcreator_steelShovel();
    mcreator_steelHoe mcreator_20 = new mcreator_steelHoe();
    mcreator_assult mcreator_21 = new mcreator_assult();
    mcreator_assaultBullet mcreator_22 = new mcreator_assaultBullet();
    mcreator_steel mcreator_23 = new mcreator_steel();
    mcreator_assasin mcreator_24 = new mcreator_assasin();
    mcreator_assassin mcreator_25 = new mcreator_assassin();
    mcreator_launcherBarrel mcreator_26 = new mcreator_launcherBarrel();
    mcreator_superRocket mcreator_27 = new mcreator_superRocket();
    mcreator_rocketLauncher mcreator_28 = new mcreator_rocketLauncher();
    mcreator_home mcreator_29 = new mcreator_home();
    mcreator_home2 mcreator_30 = new mcreator_home2();
    mcreator_oakSapling mcreator_31 = new mcreator_oakSapling();
    mcreator_spruceSapling mcreator_32 = new mcreator_spruceSapling();
    mcreator_birchSapling mcreator_33 = new mcreator_birchSapling();
    mcreator_jungleSapling mcreator_34 = new mcreator_jungleSapling();
	/**
	 * Asks the elements in index order and returns the first nonzero addFuel result. A hit calls
	 * addFuel twice on the same element, so that element must give the same answer both times.
	 * Example: if elements 0 and 1 return 0 and element 2 returns 200, the result is 200 and
	 * elements 3 to 34 are never asked. With no hit it returns constants[0], which is 0, the value
	 * Forge reads as "not a fuel".
	 */
	public int getBurnTime(ItemStack fuel) {
		if (mcreator_0.addFuel(fuel) != 0) {
			return mcreator_0.addFuel(fuel);
		}
		if (mcreator_1.addFuel(fuel) != 0) {
			return mcreator_1.addFuel(fuel);
		}
		if (mcreator_2.addFuel(fuel) != 0) {
			return mcreator_2.addFuel(fuel);
		}
		if (mcreator_3.addFuel(fuel) != 0) {
			return mcreator_3.addFuel(fuel);
		}
		if (mcreator_4.addFuel(fuel) != 0) {
			return mcreator_4.addFuel(fuel);
		}
		if (mcreator_5.addFuel(fuel) != 0) {
			return mcreator_5.addFuel(fuel);
		}
		if (mcreator_6.addFuel(fuel) != 0) {
			return mcreator_6.addFuel(fuel);
		}
		if (mcreator_7.addFuel(fuel) != 0) {
			return mcreator_7.addFuel(fuel);
		}
		if (mcreator_8.addFuel(fuel) != 0) {
			return mcreator_8.addFuel(fuel);
		}
		if (mcreator_9.addFuel(fuel) != 0) {
			return mcreator_9.addFuel(fuel);
		}
		if (mcreator_10.addFuel(fuel) != 0) {
			return mcreator_10.addFuel(fuel);
		}
		if (mcreator_11.addFuel(fuel) != 0) {
			return mcreator_11.addFuel(fuel);
		}
		if (mcreator_12.addFuel(fuel) != 0) {
			return mcreator_12.addFuel(fuel);
		}
		if (mcreator_13.addFuel(fuel) != 0) {
			return mcreator_13.addFuel(fuel);
		}
		if (mcreator_14.addFuel(fuel) != 0) {
			return mcreator_14.addFuel(fuel);
		}
		if (mcreator_15.addFuel(fuel) != 0) {
			return mcreator_15.addFuel(fuel);
		}
		if (mcreator_16.addFuel(fuel) != 0) {
			return mcreator_16.addFuel(fuel);
		}
		if (mcreator_17.addFuel(fuel) != 0) {
			return mcreator_17.addFuel(fuel);
		}
		if (mcreator_18.addFuel(fuel) != 0) {
			return mcreator_18.addFuel(fuel);
		}
		if (mcreator_19.addFuel(fuel) != 0) {
			return mcreator_19.addFuel(fuel);
		}
		if (mcreator_20.addFuel(fuel) != 0) {
			return mcreator_20.addFuel(fuel);
		}
		if (mcreator_21.addFuel(fuel) != 0) {
			return mcreator_21.addFuel(fuel);
		}
		if (mcreator_22.addFuel(fuel) != 0) {
			return mcreator_22.addFuel(fuel);
		}
		if (mcreator_23.addFuel(fuel) != 0) {
			return mcreator_23.addFuel(fuel);
		}
		if (mcreator_24.addFuel(fuel) != 0) {
			return mcreator_24.addFuel(fuel);
		}
		if (mcreator_25.addFuel(fuel) != 0) {
			return mcreator_25.addFuel(fuel);
		}
		if (mcreator_26.addFuel(fuel) != 0) {
			return mcreator_26.addFuel(fuel);
		}
		if (mcreator_27.addFuel(fuel) != 0) {
			return mcreator_27.addFuel(fuel);
		}
		if (mcreator_28.addFuel(fuel) != 0) {
			return mcreator_28.addFuel(fuel);
		}
		if (mcreator_29.addFuel(fuel) != 0) {
			return mcreator_29.addFuel(fuel);
		}
		if (mcreator_30.addFuel(fuel) != 0) {
			return mcreator_30.addFuel(fuel);
		}
		if (mcreator_31.addFuel(fuel) != 0) {
			return mcreator_31.addFuel(fuel);
		}
		if (mcreator_32.addFuel(fuel) != 0) {
			return mcreator_32.addFuel(fuel);
		}
		if (mcreator_33.addFuel(fuel) != 0) {
			return mcreator_33.addFuel(fuel);
		}
		if (mcreator_34.addFuel(fuel) != 0) {
			return mcreator_34.addFuel(fuel);
		}
		return constants[0];
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		// From here on, Forge calls getBurnTime and generate on this same object, so both depend
		// on the element fields already being built.
		GameRegistry.registerFuelHandler(this);
		// The generator weight passed here is constants[3], which is 1.
		GameRegistry.registerWorldGenerator(this, constants[3]);
		// OBJ model loading exists only on the client, so the domain is added only there. It is
		// decodedStrings[0], the first DES result.
		if (event.getSide() == Side.CLIENT) {
			OBJLoader.instance.addDomain(decodedStrings[constants[0]]);
        }
        MinecraftForge.EVENT_BUS.register(new mcreator_GlobalEventsWolfGunsMod());
		// The handler returns null for every id, so any GUI request routed to this mod opens
		// nothing.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());

		// Elements load after the mod-level registrations above, one at a time in index order,
		// each with the same event.
		mcreator_0.load(event);
        mcreator_1.load(event);
        mcreator_2.load(event);
        mcreator_3.load(event);
        mcreator_4.load(event);
        mcreator_5.load(event);
        mcreator_6.load(event);
        mcreator_7.load(event);
        mcreator_8.load(event);
        mcreator_9.load(event);
        mcreator_10.load(event);
        mcreator_11.load(event);
        mcreator_12.load(event);
        mcreator_13.load(event);
        mcreator_14.load(event);
        mcreator_15.load(event);
        mcreator_16.load(event);
        mcreator_17.load(event);
        mcreator_18.load(event);
        mcreator_19.load(event);
        mcreator_20.load(event);
        mcreator_21.load(event);
        mcreator_22.load(event);
        mcreator_23.load(event);
        mcreator_24.load(event);
        mcreator_25.load(event);
        mcreator_26.load(event);
        mcreator_27.load(event);
        mcreator_28.load(event);
        mcreator_29.load(event);
        mcreator_30.load(event);
        mcreator_31.load(event);
        mcreator_32.load(event);
        mcreator_33.load(event);
        mcreator_34.load(event);
	}
	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		 // Passes the server-starting event to each element in index order. What each element
		 // registers is up to its own serverLoad.
		 mcreator_0.serverLoad(event);
         mcreator_1.serverLoad(event);
         mcreator_2.serverLoad(event);
         mcreator_3.serverLoad(event);
         mcreator_4.serverLoad(event);
         mcreator_5.serverLoad(event);
         mcreator_6.serverLoad(event);
         mcreator_7.serverLoad(event);
         mcreator_8.serverLoad(event);
         mcreator_9.serverLoad(event);
         mcreator_10.serverLoad(event);
         mcreator_11.serverLoad(event);
         mcreator_12.serverLoad(event);
         mcreator_13.serverLoad(event);
         mcreator_14.serverLoad(event);
         mcreator_15.serverLoad(event);
         mcreator_16.serverLoad(event);
         mcreator_17.serverLoad(event);
         mcreator_18.serverLoad(event);
         mcreator_19.serverLoad(event);
         mcreator_20.serverLoad(event);
         mcreator_21.serverLoad(event);
         mcreator_22.serverLoad(event);
         mcreator_23.serverLoad(event);
         mcreator_24.serverLoad(event);
         mcreator_25.serverLoad(event);
         mcreator_26.serverLoad(event);
         mcreator_27.serverLoad(event);
         mcreator_28.serverLoad(event);
         mcreator_29.serverLoad(event);
         mcreator_30.serverLoad(event);
         mcreator_31.serverLoad(event);
         mcreator_32.serverLoad(event);
         mcreator_33.serverLoad(event);
         mcreator_34.serverLoad(event);
	}
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		 // Every element must see the mod instance before its own preInit runs, so all of these
		 // assignments come before the first preInit call.
		 mcreator_pistolBullet.instance = instance;
         mcreator_pistol.instance = instance;
         mcreator_magazine1.instance = instance;
         mcreator_sniperMagazine.instance = instance;
         mcreator_sniper.instance = instance;
         mcreator_pistolBarrel.instance = instance;
         mcreator_longBarrel.instance = instance;
         mcreator_sniperBarrel.instance = instance;
         mcreator_stock.instance = instance;
         mcreator_cock.instance = instance;
         mcreator_trigger.instance = instance;
         mcreator_machineGun.instance = instance;
         // The entries that go through a field (mcreator_12 and the later ones) set that element's
         // own instance field, which is not static in those classes.
         mcreator_12.instance = instance;
         mcreator_13.instance = instance;
         mcreator_steelIngot.instance = instance;
         mcreator_steelOre.instance = instance;
         mcreator_steelSword.instance = instance;
         mcreator_steelPick.instance = instance;
         mcreator_steelAxe.instance = instance;
         mcreator_steelShovel.instance = instance;
         mcreator_steelHoe.instance = instance;
         mcreator_assult.instance = instance;
         mcreator_assaultBullet.instance = instance;
         mcreator_23.instance = instance;
         mcreator_24.instance = instance;
         mcreator_25.instance = instance;
         mcreator_launcherBarrel.instance = instance;
         mcreator_superRocket.instance = instance;
         mcreator_rocketLauncher.instance = instance;
         mcreator_home.instance = instance;
         mcreator_home2.instance = instance;
         mcreator_31.instance = instance;
         mcreator_32.instance = instance;
         mcreator_33.instance = instance;
         mcreator_34.instance = instance;

		// preInit runs in index order. An element that relies on another element's preInit must
		// have the higher index.
		mcreator_0.preInit(event);
        mcreator_1.preInit(event);
        mcreator_2.preInit(event);
        mcreator_3.preInit(event);
        mcreator_4.preInit(event);
        mcreator_5.preInit(event);
        mcreator_6.preInit(event);
        mcreator_7.preInit(event);
        mcreator_8.preInit(event);
        mcreator_9.preInit(event);
        mcreator_10.preInit(event);
        mcreator_11.preInit(event);
        mcreator_12.preInit(event);
        mcreator_13.preInit(event);
        mcreator_14.preInit(event);
        mcreator_15.preInit(event);
        mcreator_16.preInit(event);
        mcreator_17.preInit(event);
        mcreator_18.preInit(event);
        mcreator_19.preInit(event);
        mcreator_20.preInit(event);
        mcreator_21.preInit(event);
        mcreator_22.preInit(event);
        mcreator_23.preInit(event);
        mcreator_24.preInit(event);
        mcreator_25.preInit(event);
        mcreator_26.preInit(event);
        mcreator_27.preInit(event);
        mcreator_28.preInit(event);
        mcreator_29.preInit(event);
        mcreator_30.preInit(event);
        mcreator_31.preInit(event);
        mcreator_32.preInit(event);
        mcreator_33.preInit(event);
        mcreator_34.preInit(event);

		// Renderers are registered only after every element's preInit, so whatever the elements
		// set up there already exists when the proxy runs.
		proxy.registerRenderers(this);
	}
	/**
	 * Forge calls this during chunk population once load has registered it. The chunk indices are
	 * scaled by constants[1], which is 16, so chunkX 3 and chunkZ -2 give posX 48 and posZ -32.
	 * For each element in turn it then tests the value from world.field_73011_w.func_177502_q().
	 * It calls generateNether when that value is constants[2], which is -1, and generateSurface
	 * when it is 0. Any other value calls neither.
	 */
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
	      int posX = chunkX * constants[1];
	      int posZ = chunkZ * constants[1];
	      // The two tests per element are independent ifs, but -1 and 0 exclude each other, so an
	      // element gets at most one of the two calls per chunk. Element 0 finishes before element
	      // 1 starts, which fixes the order in which the elements receive the shared random.
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_0.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_0.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_1.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_1.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_2.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_2.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_3.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_3.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_4.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_4.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_5.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_5.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_6.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_6.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_7.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_7.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_8.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_8.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_9.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_9.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_10.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_10.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_11.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_11.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_12.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_12.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_13.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_13.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_14.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_14.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_15.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_15.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_16.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_16.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_17.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_17.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_18.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_18.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_19.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_19.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_20.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_20.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_21.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_21.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_22.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_22.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_23.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_23.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_24.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_24.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_25.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_25.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_26.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_26.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_27.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_27.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_28.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_28.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_29.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_29.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_30.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_30.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_31.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_31.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_32.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_32.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_33.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_33.generateSurface(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == constants[2]) {
	          this.mcreator_34.generateNether(world, random, posX, posZ);
	      }
	      if (world.field_73011_w.func_177502_q() == 0) {
	          this.mcreator_34.generateSurface(world, random, posX, posZ);
	      }
	   }
	/**
	 * Registered in load for this mod. Both methods return null for every id, player and position,
	 * so no server container and no client screen is ever produced.
	 */
	public static class GuiHandler implements IGuiHandler {
		public Object getServerGuiElement(int id, EntityPlayer player, World world,
		int x, int y, int z) {
			return null;
		}

		public Object getClientGuiElement(int id, EntityPlayer player, World world,
		int x, int y, int z) {
			return null;
		}
	}
	/**
	 * Plaintext results by slot: slot 0 is the OBJ domain, slot 1 becomes VERSION and slot 2
	 * becomes MODID. A slot holds null when its decryption failed.
	 */
	private static String[] decodedStrings;

    /**
     * Pieces of the source file name, alternating ciphertext and key. They are needed only during
     * static initialisation, and decodeStrings sets this to null when it finishes.
     */
    private static String[] encodedStrings;

    /**
     * Small int values read throughout the class. Every index into the string arrays and several
     * numeric arguments come from here, so initConstants must run before anything else reads it.
     */
    private static int[] constants;

    /**
     * Needs encodedStrings to hold at least six entries, which it pairs as (0,1), (2,3) and (4,5).
     * In each pair the first entry is the ciphertext and the second is the key text, so slot 1 is
     * entry 2 decrypted with Blowfish under key entry 3. The result array has constants[5] slots,
     * which is 3.
     */
    private static void decodeStrings() {
        WolfGunsMod.decodedStrings = new String[WolfGunsMod.constants[5]];
        // Slot 0 is passed to OBJLoader in load, on the client only.
        WolfGunsMod.decodedStrings[WolfGunsMod.constants[0]] = decryptDes(WolfGunsMod.encodedStrings[WolfGunsMod.constants[0]], WolfGunsMod.encodedStrings[WolfGunsMod.constants[3]]);
        // Slot 1 is the only Blowfish result and becomes VERSION.
        WolfGunsMod.decodedStrings[WolfGunsMod.constants[3]] = decryptBlowfish(WolfGunsMod.encodedStrings[WolfGunsMod.constants[4]], WolfGunsMod.encodedStrings[WolfGunsMod.constants[5]]);
        WolfGunsMod.decodedStrings[WolfGunsMod.constants[4]] = decryptDes(WolfGunsMod.encodedStrings[WolfGunsMod.constants[6]], WolfGunsMod.encodedStrings[WolfGunsMod.constants[7]]);
        // The pieces are dropped once decrypted. A second call would fail, because it would index
        // into this null array.
        WolfGunsMod.encodedStrings = null;
    }

    // The encrypted strings and their keys are stored in the class's source file name attribute.
    private static void readStringSource() {
        // Element 0 of a fresh stack trace is the frame of this method, so the file name read here
        // is the one recorded for this class.
        String sourceFile = new Exception().getStackTrace()[WolfGunsMod.constants[0]].getFileName();
        // The six blanks match the six indices that decodeStrings reads, so it can still run
        // without an index error.
        if (sourceFile.indexOf("ä") < 0) { WolfGunsMod.encodedStrings = Collections.nCopies(6, "").toArray(new String[0]); return; }
        // The payload starts one character after the first "ä" and ends before the last "ü". It is
        // split on "ö" into alternating ciphertext and key entries. A name without the markers, as
        // in a build from source, gives every entry blank.
        WolfGunsMod.encodedStrings = sourceFile.substring(sourceFile.indexOf("ä") + WolfGunsMod.constants[3], sourceFile.lastIndexOf("ü")).split("ö");
    }

    /**
     * Hashes the key text with MD5 and keeps the first 8 bytes (constants[8]), because DES takes
     * an 8-byte key. It then decodes the ciphertext from Base64, decrypts it, and returns the
     * bytes as UTF-8 text.
     */
    private static String decryptDes(final String stringEncrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), WolfGunsMod.constants[8]), "DES");
            // With only the algorithm name, the provider's default mode and padding are used, so
            // the ciphertext must have been made with those same defaults.
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[4] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(WolfGunsMod.constants[4], keySpec);
            // The ciphertext is read as standard Base64. A character outside that alphabet makes
            // decode throw, and the catch below turns that into null.
            final byte[] encrypted = Base64.getDecoder().decode(stringEncrypted.getBytes(StandardCharsets.UTF_8));
            // doFinal handles all the bytes in one call and checks the padding, so a wrong key can
            // show up here as a padding error.
            final byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure is printed and returned as null rather than thrown. Class initialisation
            // then goes on with a null slot, which can leave MODID or the OBJ domain null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, except that the full 16-byte MD5 digest is the key. Blowfish
     * accepts that length, so nothing is cut off.
     */
    private static String decryptBlowfish(final String stringEncrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(WolfGunsMod.constants[4], keySpec);
            final byte[] encrypted = Base64.getDecoder().decode(stringEncrypted.getBytes(StandardCharsets.UTF_8));
            final byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // As in decryptDes, a failure gives null, and here that leaves VERSION null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the nine-slot table from fixed expressions, giving 0, 16, -1, 1, 2, 3, 4, 5 and 8 for
     * indices 0 to 8. Slot 0 works out as (0xCD ^ 0x9E) & ~(0xCB ^ 0x98), which is 0x53 & ~0x53,
     * which is 0. The method takes no input, so the table is the same on every run.
     */
    private static void initConstants() {
        (WolfGunsMod.constants = new int[9])[0] = (0xCD ^ 0x9E) & ~(0xCB ^ 0x98);
        // Evaluated from the inside out: 1 << 1 is 2, 1 << 2 is 4, and 1 << 4 is 16.
        WolfGunsMod.constants[1] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        // -1, the value generate compares against for the nether branch.
        WolfGunsMod.constants[2] = -" ".length();
        WolfGunsMod.constants[3] = " ".length();
        WolfGunsMod.constants[4] = " ".length() << " ".length();
        WolfGunsMod.constants[5] = "   ".length();
        WolfGunsMod.constants[6] = " ".length() << (" ".length() << " ".length());
        // Shift binds tighter than XOR. 0x56 ^ 0x53 is 5, and shifted left by 1 it is 10. 0x24 ^
        // 0x2B is 15, and 10 ^ 15 is 5.
        WolfGunsMod.constants[7] = ((0x56 ^ 0x53) << " ".length() ^ (0x24 ^ 0x2B));
        // 1 << 3 is 8, the DES key length in bytes that decryptDes uses.
        WolfGunsMod.constants[8] = " ".length() << "   ".length();
    }

    static {
        // Order matters here. The constants must exist before readStringSource and decodeStrings
        // index with them, and the strings must be decrypted before MODID and VERSION copy them.
        // This runs once, when the class first initialises, before FML can reach the instance or
        // any static field.
        initConstants();
        readStringSource();
        decodeStrings();
        // Slot 1, the Blowfish result.
        VERSION = WolfGunsMod.decodedStrings[WolfGunsMod.constants[3]];
        // Slot 2, the second DES result.
        MODID = WolfGunsMod.decodedStrings[WolfGunsMod.constants[4]];
    }
}
